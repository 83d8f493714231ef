// Stand-in for Minecraft 1.21.1's class_1661 (PlayerInventory): 36 main slots (0-8 the hotbar),
// four armor slots at 36-39 and the off hand at 40.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.ofSize(36, class_1799.field_8037);
    public final class_2371<class_1799> armor = class_2371.ofSize(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.ofSize(1, class_1799.field_8037);
    public final class_1657 field_7546;
    public int field_7545;
    private final List<class_2371<class_1799>> lists = List.of(field_7547, armor, field_7544);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    @Override
    public int method_5439() {
        return 41;
    }

    /** Any index outside 0-40 holds nothing. */
    @Override
    public class_1799 method_5438(int slot) {
        // A negative slot gives the empty stack here; Minecraft's PlayerInventory throws on it.
        for (class_2371<class_1799> list : lists) {
            if (slot >= 0 && slot < list.size()) {
                return list.get(slot);
            }
            slot -= list.size();
        }
        return class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        for (class_2371<class_1799> list : lists) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    @Override
    public void method_5448() {
        lists.forEach(List::clear);
    }

    /**
     * Does nothing here; Minecraft's PlayerInventory counts the change.
     */
    @Override
    public void method_5431() {
    }
}
