// Stand-in for Minecraft 1.21.1's class_1703 (ScreenHandler): a menu's slots and the stack on the
// cursor, with the clicks a player makes on them.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.of();
    public final int syncId;
    private final class_3917<?> type;
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    public class_3917<?> getType() {
        return type;
    }

    public class_1799 getCursorStack() {
        return cursor;
    }

    public void setCursorStack(class_1799 stack) {
        cursor = stack;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** Gives the cursor stack back to the player's inventory. */
    public void method_7595(class_1657 player) {
        class_1661 inventory = player.method_31548();
        for (int i = 0; i < inventory.field_7547.size() && !cursor.method_7960(); i++) {
            if (inventory.field_7547.get(i).method_7960()) {
                inventory.field_7547.set(i, cursor);
                cursor = class_1799.field_8037;
            }
        }
    }

    /**
     * Moves stack into slots start..end-1 (from the end when fromLast): first onto equal stacks,
     * then into the first empty slot that takes it, each up to that slot's limit. Returns whether
     * anything moved.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.method_7960(); n++) {
            class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
            if (slot.method_7681() && class_1799.canStack(stack, slot.method_7677()) && mergeInto(slot, stack)) {
                moved = true;
            }
        }
        for (int n = 0; n < end - start && !stack.method_7960(); n++) {
            class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
            if (!slot.method_7681() && slot.method_7680(stack)) {
                slot.method_53512(stack.split(slot.method_7676(stack)));
                return true;
            }
        }
        return moved;
    }

    /**
     * A left click: picks the slot's stack up onto an empty cursor, or puts the cursor stack down
     * as far as the slot takes it, swapping when the slot holds another item.
     */
    public void click(int slotId, class_1657 player) {
        class_1735 slot = field_7761.get(slotId);
        class_1799 inSlot = slot.method_7677();
        if (cursor.method_7960()) {
            if (slot.method_7681() && slot.method_7674(player)) {
                cursor = inSlot;
                slot.method_53512(class_1799.field_8037);
                slot.method_7667(player, cursor);
            }
        } else if (slot.method_7680(cursor)) {
            if (inSlot.method_7960()) {
                slot.method_53512(cursor.split(slot.method_7676(cursor)));
            } else if (class_1799.canStack(cursor, inSlot)) {
                mergeInto(slot, cursor);
            } else if (slot.method_7674(player) && cursor.method_7947() <= slot.method_7676(cursor)) {
                slot.method_53512(cursor);
                cursor = inSlot;
            }
        }
    }

    /** Moves as many of from onto the slot's equal stack as the slot's limit allows; whether any moved. */
    private static boolean mergeInto(class_1735 slot, class_1799 from) {
        class_1799 target = slot.method_7677();
        int amount = Math.min(from.method_7947(), slot.method_7676(target) - target.method_7947());
        if (amount <= 0) {
            return false;
        }
        target.setCount(target.method_7947() + amount);
        from.setCount(from.method_7947() - amount);
        slot.method_7668();
        return true;
    }

    /**
     * A hotbar-number or off-hand key over a slot: swaps the slot's stack with the player
     * inventory's index button (0-8, or 40 the off hand). Only the slot under the mouse is asked.
     */
    public void swap(int slotId, int button, class_1657 player) {
        class_1735 slot = field_7761.get(slotId);
        class_1799 inSlot = slot.method_7677();
        class_1799 other = player.method_31548().method_5438(button);
        if ((inSlot.method_7960() || slot.method_7674(player)) && (other.method_7960() || slot.method_7680(other))) {
            player.method_31548().method_5447(button, inSlot);
            slot.method_53512(other);
        }
    }

    /** A shift-click: runs quickMove while it keeps moving the same item, if the slot gives it up. */
    public void shiftClick(int slotId, class_1657 player) {
        class_1735 slot = field_7761.get(slotId);
        if (!slot.method_7674(player)) {
            return;
        }
        class_1799 moved = method_7601(player, slotId);
        while (!moved.method_7960() && slot.method_7677().method_7909() == moved.method_7909()) {
            moved = method_7601(player, slotId);
        }
    }
}
