/*
 * Backs the Hoenn badge box menu. The constructor copies contents saved in the box stack's custom
 * data into a nine-slot inventory, shows it above the player's inventory and locks the player slot
 * holding the box. Closing writes the contents back into that same stack object. Each box slot
 * takes only its own item, one at a time. The menu stays usable only while the locked slot still
 * holds a Hoenn box, and shift-clicks move stacks between box and player.
 */
package com.welvadex.cobbleversebadges.screen.custom;

import com.welvadex.cobbleversebadges.item.ModItems;
import com.welvadex.cobbleversebadges.item.custom.HoennBadgeBox;
import com.welvadex.cobbleversebadges.screen.ModScreenHandlers;
import com.mojang.serialization.DataResult;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_7225;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class HoennBadgeBoxScreenHandler extends class_1703 {
    /**
     * Saving on close writes into this object, and the close logic checks by identity whether the
     * hand or slot still holds it.
     */
    private final class_1799 badgeBoxStack; 
    private final class_1263 inventory; 
    private final class_7225.class_7874 registryLookup;
    private final class_1268 handUsed; 
    /**
     * Player inventory index of the box: the selected hotbar slot for the main hand, a searched
     * index or 40 for the off hand, or -1 if the search fails.
     */
    private final int stackSlotIndex; 

    private static final int BADGE_TROPHY_X = 19;
    private static final int BADGE_TROPHY_Y = 35;
    private static final int BADGE_ROW_X_START = 48;
    private static final int BADGE_ROW_1_Y = 22;
    private static final int BADGE_ROW_2_Y = 50;
    private static final int PLAYER_INVENTORY_X = 8;
    private static final int PLAYER_INVENTORY_Y = 86;
    private static final int HOTBAR_OFFSET_Y = 58; 
    private static final int SLOT_SIZE_PX = 18;
    private static final int BADGE_SLOT_SPACING_X = 28;
    private static final String INVENTORY_KEY = "BadgeBoxInventory";
    private static final String SLOT_KEY = "Slot";

    /**
     * Caps each box slot at one item and accepts only the item assigned to its index.
     */
    private class BadgeBoxSlot extends class_1735 {
        private final int slotIndex;
        public BadgeBoxSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
            this.slotIndex = index;
        }
        @Override public boolean method_7680(class_1799 stack) { return isValidForSlot(this.slotIndex, stack); }
        @Override public int method_7675() { return 1; }
        @Override public int method_7676(class_1799 stack) { return 1; }
    }

    /**
     * Put on the player slot holding the open box: nothing goes in or out, so the box can't be
     * moved while its contents are loaded.
     */
    private static class LockedSlot extends class_1735 {
        public LockedSlot(class_1263 inventory, int index, int x, int y) { super(inventory, index, x, y); }
        @Override public boolean method_7680(class_1799 stack) { return false; }
        @Override public boolean method_7674(class_1657 playerEntity) { return false; }
    }

    /**
     * Used by the registered factory; the empty stack makes the main constructor take the
     * main-hand stack instead.
     */
    public HoennBadgeBoxScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, class_1799.field_8037, class_1268.field_5808); 
    }

    public HoennBadgeBoxScreenHandler(int syncId, class_1661 playerInventory, class_1799 badgeBoxStack) {
         this(syncId, playerInventory, badgeBoxStack, class_1268.field_5808); 
    }

    public HoennBadgeBoxScreenHandler(int syncId, class_1661 playerInventory, class_1799 badgeBoxStack, class_1268 hand) {
        super(ModScreenHandlers.HOENN_BADGE_BOX_SCREEN_HANDLER, syncId);
        this.handUsed = hand; 
        this.badgeBoxStack = badgeBoxStack.method_7960() ? playerInventory.field_7546.method_5998(hand) : badgeBoxStack;
        this.stackSlotIndex = calculateStackSlot(playerInventory, this.badgeBoxStack, hand); 
        class_1937 world = playerInventory.field_7546.method_37908(); 
        this.registryLookup = world.method_30349(); 

        // Applies the same per-index check as the slots, so stacks set through the inventory
        // itself meet the same rule.
        this.inventory = new class_1277(HoennBadgeBox.INVENTORY_SIZE) {
             @Override public boolean method_5437(int slot, class_1799 stack) { return isValidForSlot(slot, stack); } 
        };
        // Contents load before any slot exists, so the slots show the stored items from the start.
        loadInventoryFromNbt(this.registryLookup, this.badgeBoxStack, this.inventory);

        this.method_7621(new BadgeBoxSlot(this.inventory, 0, BADGE_TROPHY_X, BADGE_TROPHY_Y));

        // Two rows of four: x is 48 + i*28, plus 5 for the last two, giving 48, 76, 109 and 137;
        // row one holds indices 1 to 4, row two 5 to 8.
        for (int i = 0; i < 4; i++) { 
            int offsetX = (i >= 2) ? 5 : 0; 
            this.method_7621(new BadgeBoxSlot(this.inventory, i + 1, BADGE_ROW_X_START + i * BADGE_SLOT_SPACING_X + offsetX, BADGE_ROW_1_Y));
        }
        for (int i = 0; i < 4; i++) { 
            int offsetX = (i >= 2) ? 5 : 0; 
            this.method_7621(new BadgeBoxSlot(this.inventory, i + 5, BADGE_ROW_X_START + i * BADGE_SLOT_SPACING_X + offsetX, BADGE_ROW_2_Y));
        }

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Main inventory indices follow the hotbar: row 0 col 0 is 9, row 2 col 8 is 35;
                // these become menu slots 9 to 35 and the hotbar menu slots 36 to 44.
                int index = col + row * 9 + 9; 
                int x = PLAYER_INVENTORY_X + col * SLOT_SIZE_PX;
                int y = PLAYER_INVENTORY_Y + row * SLOT_SIZE_PX;
                addPlayerSlot(playerInventory, index, x, y); 
            }
        }
        for (int i = 0; i < 9; ++i) {
            int x = PLAYER_INVENTORY_X + i * SLOT_SIZE_PX;
            int y = PLAYER_INVENTORY_Y + HOTBAR_OFFSET_Y; 
            addPlayerSlot(playerInventory, i, x, y); 
        }
    }

    private void addPlayerSlot(class_1661 playerInventory, int index, int x, int y) {
        // Locks only the slot matching the box's index; with -1 no slot is locked.
        if (index == stackSlotIndex) { this.method_7621(new LockedSlot(playerInventory, index, x, y)); }
        else { this.method_7621(new class_1735(playerInventory, index, x, y)); }
    }

    // Finds the player inventory index holding the badge box; 40 is the off-hand slot.
    private static int calculateStackSlot(class_1661 playerInventory, class_1799 stack, class_1268 hand) {
         if (hand == class_1268.field_5808) { return playerInventory.field_7545; }
         class_2371<class_1799> mainInventory = playerInventory.field_7547; 
         for (int i = 0; i < mainInventory.size(); i++) {
             // Matches by object identity, so an equal-looking stack elsewhere is not taken for
             // the box.
             if (mainInventory.get(i) == stack) { return i; }
         }
         if (playerInventory.field_7544.getFirst() == stack) {
             return 40;
         }
         return -1;
    }

    private boolean isValidForSlot(int slot, class_1799 stack) {
        class_1792 item = stack.method_7909();
        if (item instanceof HoennBadgeBox) { return false; }
        // An item fits only where it equals the expected item; indices outside 0 to 8 expect null
        // and accept nothing.
        return getExpectedItemForSlot(slot) == item; 
    }

    public static class_1792 getExpectedItemForSlot(int slot) {
        return switch (slot) {
            case 0 -> ModItems.HOENN_LEAGUE_TROPHY;
            case 1 -> ModItems.HOENN_STONE_BADGE;
            case 2 -> ModItems.HOENN_KNUCKLE_BADGE;
            case 3 -> ModItems.HOENN_DYNAMO_BADGE;
            case 4 -> ModItems.HOENN_HEAT_BADGE;
            case 5 -> ModItems.HOENN_BALANCE_BADGE;
            case 6 -> ModItems.HOENN_FEATHER_BADGE;
            case 7 -> ModItems.HOENN_MIND_BADGE;
            case 8 -> ModItems.HOENN_RAIN_BADGE;
            default -> null;
        };
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Reads whatever now sits at the box's player slot, so moving or replacing the box ends
        // the menu.
        class_1799 stackAtSlot = player.method_31548().method_5438(stackSlotIndex); 
        return !stackAtSlot.method_7960() && stackAtSlot.method_7909() instanceof HoennBadgeBox;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Saving first writes the contents into the box stack, before any copy of it is taken.
        saveInventoryToNbt(this.registryLookup, this.badgeBoxStack, this.inventory);
        class_1799 stackInHand = player.method_5998(this.handUsed);
        if (stackInHand == this.badgeBoxStack) {
             // If the hand still holds the same object, it is replaced by a copy carrying the
             // saved data, so the hand gets a new stack object.
             player.method_6122(this.handUsed, this.badgeBoxStack.method_7972());
        } else if (this.stackSlotIndex >= 0) {
            // When the hand no longer holds the open box, write to the original slot. That happens
            // only if it still holds that box.
            class_1735 targetSlot = this.field_7761.stream()
                .filter(s -> s.field_7871 == player.method_31548() && s.method_34266() == this.stackSlotIndex)
                .findFirst().orElse(null);
             // The identity check keeps an item that took the slot after the box from being
             // overwritten.
             if (targetSlot != null && targetSlot.method_7677() == this.badgeBoxStack) {
                 targetSlot.method_53512(this.badgeBoxStack.method_7972());
             }
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 originalStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);

        if (slot.method_7681()) {
            class_1799 stackInSlot = slot.method_7677();
            originalStack = stackInSlot.method_7972();
            // Menu slots 0 to 8 are the box, then the main inventory, then the last 9 the hotbar;
            // with 45 slots, hotbarStart is 36.
            int playerInvStart = 9;
            int playerInvEnd = this.field_7761.size();
            int hotbarStart = playerInvEnd - 9;

            if (slotIndex < 9) {
                // From the box, items go to the player slots, filling from the end first.
                if (!this.method_7616(stackInSlot, playerInvStart, playerInvEnd, true)) { return class_1799.field_8037; }
            } else {
                if (slot instanceof LockedSlot) { return class_1799.field_8037; }
                // Each box slot accepts only its own item, one at a time, so usually just one item
                // moves there.
                if (!this.method_7616(stackInSlot, 0, 9, false)) { // Try badge slots
                    // Try main inventory, then hotbar
                    if (slotIndex < hotbarStart) { // If in main inventory part of player
                         if (!this.method_7616(stackInSlot, hotbarStart, playerInvEnd, false)) return class_1799.field_8037; // to Hotbar
                    } else if (slotIndex < playerInvEnd) { // If in Hotbar part of player
                        if (!this.method_7616(stackInSlot, playerInvStart, hotbarStart, false)) return class_1799.field_8037; // to Main inventory
                    }
                }
            }
            // An emptied slot is cleared; otherwise it is marked dirty so the reduced count is
            // kept.
            if (stackInSlot.method_7960()) { slot.method_53512(class_1799.field_8037); } else { slot.method_7668(); }
            if (stackInSlot.method_7947() == originalStack.method_7947()) { return class_1799.field_8037; }
            this.inventory.method_5431(); 
            slot.method_7667(player, stackInSlot); 
        }
        return originalStack;
    }

     public static void saveInventoryToNbt(class_7225.class_7874 registryLookup, class_1799 stack, class_1263 inventory) {
        class_2499 nbtList = new class_2499();
        for (int i = 0; i < inventory.method_5439(); ++i) { 
            class_1799 itemStack = inventory.method_5438(i);
            if (!itemStack.method_7960()) {
                // Each non-empty stack is encoded with the registry-aware codec; a failed or
                // non-compound result is dropped, so that slot saves as empty.
                DataResult<class_2520> result = class_1799.field_24671.encodeStart(registryLookup.method_57093(class_2509.field_11560), itemStack);
                int currentSlotIndex = i;
                result.result().filter(class_2487.class::isInstance).map(class_2487.class::cast).ifPresent(nbtCompound -> {
                    // Stored as a byte; indices 0 to 8 all fit.
                    nbtCompound.method_10567(SLOT_KEY, (byte) currentSlotIndex);
                    nbtList.add(nbtCompound);
                });
            }
        }
         class_2487 customNbt = new class_2487();
         customNbt.method_10566(INVENTORY_KEY, nbtList);
         // Replaces the stack's custom data with a compound holding only this list, so any other
         // custom-data keys are gone.
         stack.method_57379(class_9334.field_49628, class_9279.method_57456(customNbt));
    }

    public static void loadInventoryFromNbt(class_7225.class_7874 registryLookup, class_1799 stack, class_1263 inventory) {
         class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
         if (nbtComponent != null) {
             class_2487 nbt = nbtComponent.method_57461(); // Get the NBT compound
             if (nbt.method_10545(INVENTORY_KEY)) {
                 class_2499 nbtList = nbt.method_10554(INVENTORY_KEY, 10);
                 // Clears only when a saved list exists; a stack without one leaves the newly
                 // built inventory empty.
                 inventory.method_5448(); 
                 for (int i = 0; i < nbtList.size(); i++) {
                     class_2487 nbtCompound = nbtList.method_10602(i);
                     if (nbtCompound.method_10545(SLOT_KEY)) {
                         // & 255 reads the byte as unsigned, e.g. a stored -1 becomes 255 and
                         // fails the size check rather than giving a negative index.
                         int slot = nbtCompound.method_10571(SLOT_KEY) & 255;
                         if (slot < inventory.method_5439()) {
                             // Entries that fail to decode are skipped, leaving their slot empty.
                             class_1799.method_57360(registryLookup, nbtCompound)
                                 .ifPresent(loadedStack -> inventory.method_5447(slot, loadedStack));
                         }
                     }
                 }
             }
         }
    }
}
