// Stand-in for Minecraft 1.21.1's class_2371 (DefaultedList): a fixed-size list whose free
// places hold a default value, or a growing list from of().
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E defaultValue;

    private class_2371(List<E> delegate, E defaultValue) {
        this.delegate = delegate;
        this.defaultValue = defaultValue;
    }

    public static <E> class_2371<E> of() {
        return new class_2371<>(new ArrayList<>(), null);
    }

    public static <E> class_2371<E> ofSize(int size, E defaultValue) {
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)), defaultValue);
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        // Takes null; Minecraft's DefaultedList rejects a null element here and in add, and a null
        // default in ofSize.
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        if (defaultValue != null) {
            throw new UnsupportedOperationException("fixed-size list");
        }
        delegate.add(index, element);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public void clear() {
        if (defaultValue == null) {
            delegate.clear();
        } else {
            Collections.fill(delegate, defaultValue);
        }
    }
}
