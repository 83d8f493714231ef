// Stand-in for Minecraft 1.21.1's class_7922 (DefaultedRegistry), kept as a map both ways.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public interface class_7922<T> extends class_2378<T> {
    /** The stand-in's one registry implementation; a later value under the same id replaces the first. */
    class MapRegistry<T> implements class_7922<T> {
        private final Map<class_2960, T> byId = new HashMap<>();
        private final Map<T, class_2960> ids = new IdentityHashMap<>();

        @Override
        public void add(class_2960 id, T value) {
            T old = byId.put(id, value);
            if (old != null) {
                ids.remove(old);
            }
            ids.put(value, id);
        }

        @Override
        public T get(class_2960 id) {
            return byId.get(id);
        }

        @Override
        public class_2960 getId(T value) {
            return ids.get(value);
        }
    }
}
