package com.welvadex.cobbleversebadges.screen.custom;

import com.welvadex.cobbleversebadges.item.ModItems;
import com.welvadex.cobbleversebadges.item.custom.SinnohBadgeBox;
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

public class SinnohBadgeBoxScreenHandler extends class_1703 {

    private final class_1263 inventory;
    private final class_1799 badgeBoxStack;
    private final class_7225.class_7874 registryLookup;
    private final class_1268 handUsed;
    private final int stackSlotIndex;

    // UI layout constants
    private static final int BADGE_TROPHY_X = 20;
    private static final int BADGE_TROPHY_Y = 34;
    private static final int BADGE_ROW_X_START = 54;
    private static final int BADGE_ROW_1_Y = 23;
    private static final int BADGE_ROW_2_Y = 47;

    private static final int PLAYER_INVENTORY_X = 8;
    private static final int PLAYER_INVENTORY_Y = 86;
    private static final int HOTBAR_OFFSET_Y = 58;
    private static final int SLOT_SIZE_PX = 18;
    private static final int BADGE_SLOT_SPACING_X = 27;

    private static final String INVENTORY_KEY = "BadgeBoxInventory";
    private static final String SLOT_KEY = "Slot";

    /** Badge-specific slot that accepts only its matching item, one at a time. */
    private class BadgeBoxSlot extends class_1735 {
        private final int slotIndex;

        public BadgeBoxSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
            this.slotIndex = index;
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return SinnohBadgeBoxScreenHandler.this.isValidForSlot(slotIndex, stack);
        }

        @Override
        public int method_7675() {
            // Together with the next override, this caps every badge slot at a single item
            // whatever stack is offered.
            return 1; // Only one item allowed per badge slot.
        }

        @Override
        public int method_7676(class_1799 stack) {
            return 1;
        }
    }

    /** Slot holding the Badge Box itself that prevents inserting or picking up. */
    private static class LockedSlot extends class_1735 {
        public LockedSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }
        @Override
        public boolean method_7680(class_1799 stack) {
            return false;
        }
        @Override
        public boolean method_7674(class_1657 playerEntity) {
            return false;
        }
    }

    // Client-side constructor (no stack)
    public SinnohBadgeBoxScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, class_1799.field_8037, class_1268.field_5808);
    }

    // Constructor with stack, defaults to Main Hand
    public SinnohBadgeBoxScreenHandler(int syncId, class_1661 playerInventory, class_1799 badgeBoxStack) {
        this(syncId, playerInventory, badgeBoxStack, class_1268.field_5808);
    }

    // Main Constructor
    public SinnohBadgeBoxScreenHandler(int syncId, class_1661 playerInventory, class_1799 badgeBoxStack, class_1268 hand) {
        super(ModScreenHandlers.SINNOH_BADGE_BOX_SCREEN_HANDLER, syncId);
        this.handUsed = hand;
        // The client constructor passes an empty stack, so the box is taken from the given hand
        // instead. On the server the stack passed in is used as is.
        this.badgeBoxStack = badgeBoxStack.method_7960() ? playerInventory.field_7546.method_5998(hand) : badgeBoxStack;
        // This must run before any player slots are added, because addPlayerSlot reads it to
        // decide which slot to lock.
        this.stackSlotIndex = calculateStackSlot(playerInventory, this.badgeBoxStack, hand);

        class_1937 world = playerInventory.field_7546.method_37908();
        this.registryLookup = world.method_30349();
        // Nine slots, one per badge item. The override makes direct inserts follow the same
        // per-slot rule as the UI slots.
        this.inventory = new class_1277(SinnohBadgeBox.INVENTORY_SIZE) {
            @Override
            public boolean method_5437(int slot, class_1799 stack) {
                return SinnohBadgeBoxScreenHandler.this.isValidForSlot(slot, stack);
            }
        };

        loadInventoryFromNbt(this.registryLookup, this.badgeBoxStack, this.inventory);

        // Badge Box Slots
        // Slot 0: Sinnoh League Trophy
        method_7621(new BadgeBoxSlot(inventory, 0, BADGE_TROPHY_X, BADGE_TROPHY_Y));

        // Slots 1-4: Sinnoh Badges Row 1 (Coal, Forest, Cobble, Fen)
        for (int i = 0; i < 4; ++i) {
            // Each step is 27 px, so the x positions are 54, 81, 108 and 135.
            method_7621(new BadgeBoxSlot(inventory, i + 1, BADGE_ROW_X_START + i * BADGE_SLOT_SPACING_X, BADGE_ROW_1_Y));
        }

        // Slots 5-8: Sinnoh Badges Row 2 (Relic, Mine, Icicle, Beacon)
        for (int i = 0; i < 4; ++i) {
            method_7621(new BadgeBoxSlot(inventory, i + 5, BADGE_ROW_X_START + i * BADGE_SLOT_SPACING_X, BADGE_ROW_2_Y));
        }

        // Player inventory slots (3x9 grid, at Y=86)
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                int index = col + row * 9 + 9; // slot indices 9-35
                int x = PLAYER_INVENTORY_X + col * SLOT_SIZE_PX;
                int y = PLAYER_INVENTORY_Y + row * SLOT_SIZE_PX;
                addPlayerSlot(playerInventory, index, x, y);
            }
        }

        // Hotbar slots (at Y=144)
        for (int i = 0; i < 9; ++i) {
            int x = PLAYER_INVENTORY_X + i * SLOT_SIZE_PX;
            int y = PLAYER_INVENTORY_Y + HOTBAR_OFFSET_Y; // Result: 86 + 58 = 144
            addPlayerSlot(playerInventory, i, x, y);
        }
    }

    /** Adds a player inventory slot, locking it if it's the Badge Box stack. */
    private void addPlayerSlot(class_1661 playerInventory, int index, int x, int y) {
        if (index == stackSlotIndex) {
            // The box's own slot is shown but can be neither taken from nor inserted into, so the
            // box cannot be moved while open.
            method_7621(new LockedSlot(playerInventory, index, x, y));
        } else {
            method_7621(new class_1735(playerInventory, index, x, y));
        }
    }

    /** Finds the actual slot index of the Badge Box stack. Returns -1 if not found in player's inventory. */
    private static int calculateStackSlot(class_1661 playerInventory, class_1799 stack, class_1268 hand) {
        if (hand == class_1268.field_5808) {
            // The main hand always maps to the selected hotbar slot, without checking that the
            // stack there is the box.
            return playerInventory.field_7545; // Hotbar slot
        }
        // Fallback for off-hand or other cases
        class_2371<class_1799> mainInventory = playerInventory.field_7547;
        for (int i = 0; i < mainInventory.size(); ++i) {
            // This compares by reference, so only the very same stack instance matches, not an
            // equal copy.
            if (mainInventory.get(i) == stack) {
                return i;
            }
        }
        if (playerInventory.field_7544.getFirst() == stack) {
            // The off hand is not part of the list searched above, so it is checked separately and
            // reported under its own index.
            return 40; // Offhand slot index
        }
        // -1 means no player slot gets locked.
        return -1;
    }

    /** Rejects the Badge Box and allows only the slot's expected item. */
    private boolean isValidForSlot(int slot, class_1799 stack) {
        class_1792 item = stack.method_7909();
        if (item instanceof SinnohBadgeBox) return false; // Box cannot be stored inside itself

        // Indices outside 0-8 map to null, so no item is valid there.
        return getExpectedItemForSlot(slot) == item;
    }

    /** Returns the expected item for a given slot index in the Badge Box. */
    public static class_1792 getExpectedItemForSlot(int slot) {
        return switch (slot) {
            case 0 -> ModItems.SINNOH_LEAGUE_TROPHY;
            case 1 -> ModItems.SINNOH_COAL_BADGE;
            case 2 -> ModItems.SINNOH_FOREST_BADGE;
            case 3 -> ModItems.SINNOH_COBBLE_BADGE;
            case 4 -> ModItems.SINNOH_FEN_BADGE;
            case 5 -> ModItems.SINNOH_RELIC_BADGE;
            case 6 -> ModItems.SINNOH_MINE_BADGE;
            case 7 -> ModItems.SINNOH_ICICLE_BADGE;
            case 8 -> ModItems.SINNOH_BEACON_BADGE;
            default -> null;
        };
    }

    // Standard overrides

    @Override
    public boolean method_7597(class_1657 player) {
        // The screen stays usable only while the tracked slot still holds a non-empty badge box.
        class_1799 stackAtSlot = player.method_31548().method_5438(stackSlotIndex);
        return !stackAtSlot.method_7960() && stackAtSlot.method_7909() instanceof SinnohBadgeBox;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Contents are written into the handler's stack first. The lines below then put a copy of
        // that stack back into the player's inventory.
        saveInventoryToNbt(registryLookup, this.badgeBoxStack, this.inventory);

        class_1799 stackInHand = player.method_5998(handUsed);
        if (stackInHand == this.badgeBoxStack) {
            // Commit the changes to the item in hand
            player.method_6122(handUsed, this.badgeBoxStack.method_7972());
        } else if (stackSlotIndex >= 0) {
            // Try to update the inventory slot (fallback for non-hand use)
            class_1735 targetSlot = field_7761.stream()
                    .filter(s -> s.field_7871 == player.method_31548() && s.method_34266() == stackSlotIndex)
                    .findFirst()
                    .orElse(null);

            // The slot is overwritten only if it still holds the open box, so another box or item
            // moved there is never replaced.
            if (targetSlot != null && targetSlot.method_7677() == this.badgeBoxStack) {
                targetSlot.method_53512(this.badgeBoxStack.method_7972());
            }
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 originalStack = class_1799.field_8037;
        class_1735 slot = field_7761.get(slotIndex);

        if (slot.method_7681()) {
            class_1799 stackInSlot = slot.method_7677();
            originalStack = stackInSlot.method_7972();

            // Handler slots 0-8 are the box, 9-35 the main inventory and 36-44 the hotbar.
            if (slotIndex < 9) {
                // Move from box to player inventory
                if (!method_7616(stackInSlot, 9, field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else {
                // Move from player inventory to box
                if (slot instanceof LockedSlot) {
                    return class_1799.field_8037; // Locked slot
                }

                // Try to insert into badge slots (index 0-8)
                if (!method_7616(stackInSlot, 0, 9, false)) {
                    // Try to move between main inventory and hotbar
                    if (slotIndex < field_7761.size() - 9) {
                        if (!method_7616(stackInSlot, field_7761.size() - 9, field_7761.size(), false)) {
                            return class_1799.field_8037;
                        }
                    } else if (slotIndex < field_7761.size()) {
                        if (!method_7616(stackInSlot, 9, field_7761.size() - 9, false)) {
                            return class_1799.field_8037;
                        }
                    }
                }
            }

            if (stackInSlot.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            // If the count did not change, nothing moved. Returning empty ends the repeated
            // quick-move loop.
            if (stackInSlot.method_7947() == originalStack.method_7947()) {
                return class_1799.field_8037;
            }

            this.inventory.method_5431();
            slot.method_7667(player, stackInSlot);
        }

        return originalStack;
    }

    // NBT helpers

    /** Saves the inventory contents to the Badge Box stack's custom NBT data. */
    public static void saveInventoryToNbt(class_7225.class_7874 registryLookup, class_1799 stack, class_1263 inventory) {
        class_2499 nbtList = new class_2499();
        for (int i = 0; i < inventory.method_5439(); ++i) {
            class_1799 itemStack = inventory.method_5438(i);
            if (!itemStack.method_7960()) {
                DataResult<class_2520> result = class_1799.field_24671.encodeStart(
                        registryLookup.method_57093(class_2509.field_11560), itemStack);

                // The lambda below needs an effectively final copy of the loop index.
                final int currentSlotIndex = i;

                // Only results that encode to a compound are kept. Stacks that fail to encode are
                // left out without any error.
                result.result()
                        .filter(class_2487.class::isInstance)
                        .map(class_2487.class::cast)
                        .ifPresent(nbtCompound -> {
                            // The slot is stored as a byte, and indices 0-8 fit easily.
                            nbtCompound.method_10567(SLOT_KEY, (byte) currentSlotIndex);
                            nbtList.add(nbtCompound);
                        });
            }
        }
        class_2487 customNbt = new class_2487();
        customNbt.method_10566(INVENTORY_KEY, nbtList);
        // This replaces the whole custom data value, so other keys on the stack are not kept.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(customNbt));
    }

    /** Loads the inventory contents from the Badge Box stack's custom NBT data. */
    public static void loadInventoryFromNbt(class_7225.class_7874 registryLookup, class_1799 stack, class_1263 inventory) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null) {
            class_2487 nbt = nbtComponent.method_57461();
            if (nbt.method_10545(INVENTORY_KEY)) {
                // Entries that are not compounds are not read.
                class_2499 nbtList = nbt.method_10554(INVENTORY_KEY, 10); // 10 = TAG_Compound
                // The inventory is cleared only when saved contents exist, so old items never mix
                // with the loaded ones.
                inventory.method_5448();
                for (int i = 0; i < nbtList.size(); ++i) {
                    class_2487 nbtCompound = nbtList.method_10602(i);
                    if (nbtCompound.method_10545(SLOT_KEY)) {
                        // The byte is read as unsigned, so a stored -1 becomes 255 and the range
                        // check drops it.
                        int slot = nbtCompound.method_10571(SLOT_KEY) & 255;
                        if (slot < inventory.method_5439()) {
                            class_1799.method_57360(registryLookup, nbtCompound)
                                    .ifPresent(loadedStack -> inventory.method_5447(slot, loadedStack));
                        }
                    }
                }
            }
        }
    }
}
