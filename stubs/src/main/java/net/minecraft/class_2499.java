// Stand-in for Minecraft 1.21.1's class_2499 (NbtList): a list of NBT elements of one type.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    /** The entry at index when it is a compound, else an empty compound. */
    public class_2487 method_10602(int index) {
        return elements.get(index) instanceof class_2487 compound ? compound : new class_2487();
    }

    public byte getElementType() {
        return elements.isEmpty() ? 0 : elements.get(0).getType();
    }

    @Override
    public class_2520 get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, class_2520 element) {
        if (!elements.isEmpty() && element.getType() != getElementType()) {
            throw new UnsupportedOperationException("an NBT list holds one element type");
        }
        elements.add(index, element);
    }

    @Override
    public byte getType() {
        return 9;
    }

    @Override
    public class_2499 copy() {
        class_2499 copy = new class_2499();
        elements.forEach(element -> copy.elements.add(element.copy()));
        return copy;
    }
}
