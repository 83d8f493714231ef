/*
 * Backs the menu for a held Johto badge box: nine single-item slots sit above the player's main
 * inventory and hotbar, and each one takes only one specific trophy or badge. The constructor
 * works out which stack is the box and finds its player inventory index. It then decodes the saved
 * contents from the stack's custom data into a local inventory and adds the slots, locking the
 * player slot that holds the box. The menu stays usable only while that index still holds a Johto
 * box. On close, the local contents are encoded back into the stack and a copy is put back where
 * the box was.
 */
package com.welvadex.cobbleversebadges.screen.custom;

import com.welvadex.cobbleversebadges.item.ModItems;
import com.welvadex.cobbleversebadges.item.custom.JohtoBadgeBox;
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

public class JohtoBadgeBoxScreenHandler extends class_1703 {
    /**
     * The same object the caller or hand supplied, not a copy; the close logic compares hands and
     * slots against it with ==, so it must never be swapped for a copy.
     */
    private final class_1799 badgeBoxStack;
    private final class_1263 inventory;
    private final class_7225.class_7874 registryLookup;
    private final class_1268 handUsed;
    /**
     * Player inventory index of the box, or -1 if it was not found; used to lock its slot, to
     * decide whether the menu stays open, and to find the box on close.
     */
    private final int stackSlotIndex;

    // GUI slot layout
    // Badge Slots
    private static final int BADGE_TROPHY_X = 27;
    private static final int BADGE_TROPHY_Y = 34;
    private static final int BADGE_ROW_X_START = 75;
    private static final int BADGE_ROW_1_Y = 25;
    private static final int BADGE_ROW_2_Y = 46;
    // Player Inventory
    private static final int PLAYER_INVENTORY_X = 8;
    private static final int PLAYER_INVENTORY_Y = 86;
    /**
     * Main inventory rows sit at y 86, 104 and 122 (18 px apart); the hotbar row is 58 px below
     * the first, at y 144.
     */
    private static final int HOTBAR_OFFSET_Y = 58;
    private static final int SLOT_SIZE_PX = 18; // Size of a standard Minecraft slot
    /**
     * Badge columns start at x 75 and step 22 px, giving x 75, 97, 119 and 141 in both rows.
     */
    private static final int BADGE_SLOT_SPACING_X = 22;

    // NBT Keys
    private static final String INVENTORY_KEY = "BadgeBoxInventory";
    private static final String SLOT_KEY = "Slot";

    /**
     * Box slot that applies the handler's per-index item rule and holds at most one item, so each
     * badge sits alone in its slot.
     */
    private class BadgeBoxSlot extends class_1735 {
        private final int slotIndex;

        public BadgeBoxSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
            this.slotIndex = index;
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            return JohtoBadgeBoxScreenHandler.this.isValidForSlot(slotIndex, stack);
        }

        @Override
        public int method_7675() {
            return 1;
        }

        @Override
        public int method_7676(class_1799 stack) {
            return 1;
        }
    }

    /**
     * Accepts nothing and refuses to give up its stack; it is used for the player slot holding the
     * open box, so the box cannot be moved while its contents are edited.
     */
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

    // Uses the stack held in the main hand
    public JohtoBadgeBoxScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, class_1799.field_8037, class_1268.field_5808);
    }
    // Defaults to the main hand
    public JohtoBadgeBoxScreenHandler(int syncId, class_1661 playerInventory, class_1799 badgeBoxStack) {
        this(syncId, playerInventory, badgeBoxStack, class_1268.field_5808);
    }

    public JohtoBadgeBoxScreenHandler(int syncId, class_1661 playerInventory, class_1799 badgeBoxStack, class_1268 hand) {
        super(ModScreenHandlers.JOHTO_BADGE_BOX_SCREEN_HANDLER, syncId);
        this.handUsed = hand;
        // Fall back to the stack in the player's hand when none is given
        this.badgeBoxStack = badgeBoxStack.method_7960() ? playerInventory.field_7546.method_5998(hand) : badgeBoxStack;
        this.stackSlotIndex = calculateStackSlot(playerInventory, this.badgeBoxStack, hand);

        class_1937 world = playerInventory.field_7546.method_37908();
        this.registryLookup = world.method_30349();

        // Its validity check uses the same per-index rule as the slots, so inserts made through
        // the inventory rather than a slot are held to it as well.
        this.inventory = new class_1277(JohtoBadgeBox.INVENTORY_SIZE) {
            @Override
            public boolean method_5437(int slot, class_1799 stack) {
                return JohtoBadgeBoxScreenHandler.this.isValidForSlot(slot, stack);
            }
        };

        // Contents are decoded before any slot is added, so the slots show the saved items from
        // the start.
        loadInventoryFromNbt(registryLookup, this.badgeBoxStack, this.inventory);

        // Add Badge Slots
        this.method_7621(new BadgeBoxSlot(this.inventory, 0, BADGE_TROPHY_X, BADGE_TROPHY_Y));
        // Index 0 is the trophy, 1–4 the top row and 5–8 the bottom row; because these slots are
        // added first, menu slots 0–8 equal inventory indices 0–8, which the shift-click code
        // relies on.
        for (int i = 0; i < 4; ++i) {
            this.method_7621(new BadgeBoxSlot(this.inventory, 1 + i, BADGE_ROW_X_START + i * BADGE_SLOT_SPACING_X, BADGE_ROW_1_Y));
        }
        for (int i = 0; i < 4; ++i) {
            this.method_7621(new BadgeBoxSlot(this.inventory, 5 + i, BADGE_ROW_X_START + i * BADGE_SLOT_SPACING_X, BADGE_ROW_2_Y));
        }

        // Add Player Inventory Slots
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                // Rows map to inventory indices 9–35; for example y 1, x 2 gives index 2 + 9 + 9 =
                // 20, drawn at 44, 104.
                int index = x + y * 9 + 9;
                int slotX = PLAYER_INVENTORY_X + x * SLOT_SIZE_PX;
                int slotY = PLAYER_INVENTORY_Y + y * SLOT_SIZE_PX;
                addPlayerSlot(playerInventory, index, slotX, slotY);
            }
        }

        // Add Hotbar Slots
        for (int x = 0; x < 9; ++x) {
            int slotX = PLAYER_INVENTORY_X + x * SLOT_SIZE_PX;
            int slotY = PLAYER_INVENTORY_Y + HOTBAR_OFFSET_Y;
            // Hotbar slots use inventory indices 0–8 and become menu slots 36–44, after the 9 box
            // slots and 27 main slots.
            addPlayerSlot(playerInventory, x, slotX, slotY);
        }
    }

    private void addPlayerSlot(class_1661 inventory, int index, int x, int y) {
        // Only the slot whose inventory index equals the box's index is locked; for -1 or 40 no
        // added slot matches, so every player slot stays normal.
        if (index == this.stackSlotIndex) {
            this.method_7621(new LockedSlot(inventory, index, x, y));
        } else {
            this.method_7621(new class_1735(inventory, index, x, y));
        }
    }

    /**
     * For the main hand, the selected hotbar index is returned without checking the stack.
     * Otherwise the main inventory is searched by identity, then the first offhand entry, and -1
     * means the stack was not found.
     */
    private static int calculateStackSlot(class_1661 inventory, class_1799 stack, class_1268 hand) {
        if (hand == class_1268.field_5808) {
            return inventory.field_7545;
        }
        class_2371<class_1799> mainInv = inventory.field_7547;
        for (int i = 0; i < mainInv.size(); i++) {
            if (mainInv.get(i) == stack) {
                return i;
            }
        }
        if (inventory.field_7544.getFirst() == stack) {
            return 40; // Vanilla index for offhand
        }
        return -1;
    }

    /**
     * A Johto box is rejected outright; anything else must be exactly the item mapped to the
     * index, and indices outside 0–8 map to null, so nothing matches them.
     */
    private boolean isValidForSlot(int slot, class_1799 stack) {
        class_1792 item = stack.method_7909();
        if (item instanceof JohtoBadgeBox) return false;
        return getExpectedItemForSlot(slot) == item;
    }

    public static class_1792 getExpectedItemForSlot(int slot) {
        return switch (slot) {
            case 0 -> ModItems.JOHTO_LEAGUE_TROPHY;
            case 1 -> ModItems.JOHTO_ZEPHYR_BADGE;
            case 2 -> ModItems.JOHTO_HIVE_BADGE;
            case 3 -> ModItems.JOHTO_PLAIN_BADGE;
            case 4 -> ModItems.JOHTO_FOG_BADGE;
            case 5 -> ModItems.JOHTO_STORM_BADGE;
            case 6 -> ModItems.JOHTO_MINERAL_BADGE;
            case 7 -> ModItems.JOHTO_GLACIER_BADGE;
            case 8 -> ModItems.JOHTO_RISING_BADGE;
            default -> null;
        };
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // True only while the recorded index holds a non-empty Johto box; moving the box away or
        // replacing it closes the menu.
        class_1799 stackAtSlot = player.method_31548().method_5438(this.stackSlotIndex);
        return !stackAtSlot.method_7960() && stackAtSlot.method_7909() instanceof JohtoBadgeBox;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        saveInventoryToNbt(this.registryLookup, this.badgeBoxStack, this.inventory);

        // Put the updated stack back in the player's hand or slot.
        class_1799 stackInHand = player.method_5998(this.handUsed);
        // The hand still holds the very stack this menu opened, so it is replaced with a copy that
        // carries the data just saved.
        if (stackInHand == this.badgeBoxStack) {
            player.method_6122(this.handUsed, this.badgeBoxStack.method_7972());
        } else if (this.stackSlotIndex >= 0) {
            // If that hand no longer holds the open box, the copy goes to the menu slot for the
            // box's inventory index, if the box is still there.
            class_1735 targetSlot = this.field_7761.stream()
                    .filter(slot -> slot.field_7871 == player.method_31548() && slot.method_34266() == this.stackSlotIndex)
                    .findFirst().orElse(null);
            // Writes only when the slot still holds the same stack object, so a different item now
            // at that index is never overwritten.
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

            // Case 1: Moving from Badge Box slots to Player's Inventory
            if (slotIndex < 9) {
                // From a box slot (0–8), the stack goes to player slots 9 to the end, filled from
                // the last backward so the hotbar is tried first.
                if (!this.method_7616(stackInSlot, 9, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            }
            // Case 2: Moving from Player's Inventory to Badge Box slots
            else {
                // Prevent moving the locked badge box stack itself
                if (slot instanceof LockedSlot) {
                    return class_1799.field_8037;
                }
                if (!this.method_7616(stackInSlot, 0, 9, false)) {
                    // If no box slot took it, main-inventory slots move to the hotbar (36–44) and
                    // hotbar slots move to 9–35. For example, a plain item in menu slot 40 fails
                    // the box insert, and since 40 is not below 36 it goes to slots 9–35.
                    if (slotIndex < this.field_7761.size() - 9) {
                        if (!this.method_7616(stackInSlot, this.field_7761.size() - 9, this.field_7761.size(), false)) {
                            return class_1799.field_8037;
                        }
                    } else if (slotIndex < this.field_7761.size()) {
                        if (!this.method_7616(stackInSlot, 9, this.field_7761.size() - 9, false)) {
                            return class_1799.field_8037;
                        }
                    }
                }
            }

            // An emptied source slot is cleared; a partly moved one is only marked changed.
            if (stackInSlot.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            // An unchanged count means nothing moved, and empty is returned to signal that.
            if (stackInSlot.method_7947() == originalStack.method_7947()) {
                return class_1799.field_8037;
            }
            this.inventory.method_5431();
            slot.method_7667(player, stackInSlot);
        }
        return originalStack;
    }

    /**
     * Encodes each non-empty stack and tags it with its index; empty indices are left out, and a
     * stack whose encoding fails or is not a compound is dropped. The list then replaces the
     * stack's whole custom-data component.
     */
    public static void saveInventoryToNbt(class_7225.class_7874 registryLookup, class_1799 stack, class_1263 inventory) {
        class_2499 nbtList = new class_2499();
        for (int i = 0; i < inventory.method_5439(); ++i) {
            class_1799 itemStack = inventory.method_5438(i);
            if (!itemStack.method_7960()) {
                DataResult<class_2520> result = class_1799.field_24671.encodeStart(registryLookup.method_57093(class_2509.field_11560), itemStack);
                int currentSlotIndex = i;
                result.result().filter(class_2487.class::isInstance).map(class_2487.class::cast)
                        .ifPresent(nbtCompound -> {
                            // The index is narrowed to a byte; loading masks it back with & 255.
                            nbtCompound.method_10567(SLOT_KEY, (byte) currentSlotIndex);
                            nbtList.add(nbtCompound);
                        });
            }
        }
        class_2487 customNbt = new class_2487();
        customNbt.method_10566(INVENTORY_KEY, nbtList);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(customNbt));
    }

    public static void loadInventoryFromNbt(class_7225.class_7874 registryLookup, class_1799 stack, class_1263 inventory) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null) {
            class_2487 nbt = nbtComponent.method_57461();
            if (nbt.method_10545(INVENTORY_KEY)) {
                class_2499 nbtList = nbt.method_10554(INVENTORY_KEY, 10);
                // The inventory is cleared only once a saved list exists, so the saved contents
                // fully replace it; with no list it is left as it was.
                inventory.method_5448();
                for (int i = 0; i < nbtList.size(); ++i) {
                    class_2487 nbtCompound = nbtList.method_10602(i);
                    if (nbtCompound.method_10545(SLOT_KEY)) {
                        // Masking gives back the unsigned value: index 8 stays 8, and a stored 200
                        // (byte -56) reads back as 200, then fails the size check.
                        int slot = nbtCompound.method_10571(SLOT_KEY) & 255;
                        if (slot < inventory.method_5439()) {
                            // Entries with no index, an index past the inventory size, or a stack
                            // that fails to decode are skipped, leaving that index empty.
                            class_1799.method_57360(registryLookup, nbtCompound).ifPresent(loadedStack -> {
                                inventory.method_5447(slot, loadedStack);
                            });
                        }
                    }
                }
            }
        }
    }
}
