// Stand-in for Minecraft 1.21.1's class_1799 (ItemStack): an item, a count and data components.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public final class class_1799 {
    /** The item of the empty stack; the game's is minecraft:air. */
    public static final class_1792 AIR = new class_1792(new class_1792.class_1793());
    public static final class_1799 field_8037 = new class_1799(AIR, 0);

    /**
     * Writes a stack as an NbtCompound {id, count, components: {minecraft:custom_data}} and reads
     * one back. The stand-in knows one format, NBT, so other formats are refused.
     */
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
            class_2960 id = class_7923.field_41178.getId(stack.item);
            if (!isNbt(ops) || stack.method_7960() || id == null) {
                return DataResult.error(() -> "Cannot encode " + stack);
            }
            class_2487 nbt = new class_2487();
            nbt.method_10566("id", NbtValue.ofString(id.toString()));
            nbt.method_10566("count", NbtValue.ofInt(stack.count));
            // Writes only custom_data; Minecraft's codec writes every component changed from the
            // item's defaults.
            class_9279 customData = stack.method_57824(class_9334.field_49628);
            if (customData != null) {
                class_2487 components = new class_2487();
                components.method_10566("minecraft:custom_data", customData.method_57461());
                nbt.method_10566("components", components);
            }
            return DataResult.success((T) nbt);
        }

        @Override
        public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
            if (!isNbt(ops) || !(input instanceof class_2487 nbt) || !(nbt.get("id") instanceof NbtValue id)) {
                return DataResult.error(() -> "Not a stack: " + input);
            }
            class_1792 item = class_7923.field_41178.get(class_2960.parse(String.valueOf(id.value())));
            if (item == null) {
                return DataResult.error(() -> "Unknown item: " + id.value());
            }
            // Takes any count, 0 or 500 alike; Minecraft's codec allows 1 to 99.
            int count = nbt.get("count") instanceof NbtValue v && v.value() instanceof Number n ? n.intValue() : 1;
            class_1799 stack = new class_1799(item, count);
            if (nbt.getCompound("components").get("minecraft:custom_data") instanceof class_2487 customData) {
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(customData));
            }
            return DataResult.success(stack);
        }
    };

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        // Starts with no components; a Minecraft stack starts from its item's default components.
        this.count = count;
    }

    private static boolean isNbt(DynamicOps<?> ops) {
        return (ops instanceof class_6903<?> registryOps ? registryOps.delegate : ops) == class_2509.field_11560;
    }

    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 nbt) {
        // Drops a parse error without a word; Minecraft's fromNbt logs it.
        return field_24671.parse(registries.method_57093(class_2509.field_11560), nbt).result();
    }

    public boolean method_7960() {
        return item == AIR || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? AIR : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxCount() {
        // Reads the item's setting; Minecraft's ItemStack reads the stack's max stack size
        // component.
        return item.getMaxCount();
    }

    /** Takes up to amount items off this stack into a new one. */
    public class_1799 split(int amount) {
        class_1799 part = method_7972();
        part.count = Math.min(amount, method_7947());
        count -= part.count;
        return part;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    /** Whether two stacks can merge: the same item with the same components. */
    public static boolean canStack(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.components.equals(b.components);
    }

    @Override
    public String toString() {
        return method_7947() + " " + Objects.requireNonNullElse(class_7923.field_41178.getId(method_7909()), "minecraft:air");
    }
}
