// Stand-in for Minecraft 1.21.1's class_1761 (ItemGroup): a creative tab's name, icon and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entryCollector;

    private class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entryCollector) {
        this.displayName = displayName;
        this.icon = icon;
        this.entryCollector = entryCollector;
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    public class_1799 getIcon() {
        // Calls the supplier each time; Minecraft's ItemGroup keeps the first stack.
        return icon.get();
    }

    /** Collects the tab's entries in the order they are added, as opening the tab does. */
    public List<class_1799> getEntries() {
        List<class_1799> entries = new ArrayList<>();
        // Keeps every item and duplicates; Minecraft throws on a stack added twice and skips items
        // not enabled.
        entryCollector.accept(new class_8128(class_7701.field_40182), item -> entries.add(new class_1799(item)));
        return entries;
    }

    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> {
        };

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, icon, entryCollector);
        }
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public record class_8128(class_7699 enabledFeatures) {
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }
}
