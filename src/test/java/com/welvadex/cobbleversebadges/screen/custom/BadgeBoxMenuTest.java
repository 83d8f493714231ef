/*
 * Drives each region's badge box menu through Region.use, which calls the held box item's use
 * method on a server player, and then through click, shiftClick and swap on the menu that opened.
 * All tests share one started game. They check the menu's layout of nine box slots followed by the
 * player's inventory, that each box slot takes one copy of only its own item, how shift-clicks are
 * routed, that the opened box stays locked in place, that closing writes the slots back onto that
 * box stack, and that malformed saved entries are skipped on load.
 */
package com.welvadex.cobbleversebadges.screen.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.NbtValue;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;
import standin.Game;

/** Jobs 3 to 6 of the badge boxes, driven as the game drives them, over the four regions. */
class BadgeBoxMenuTest {
    /**
     * The main and off hand; several tests run with the box in either one.
     */
    private static final class_1268 MAIN = class_1268.field_5808;
    private static final class_1268 OFF = class_1268.field_5810;

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    /**
     * The first nine menu slots are the box's own. Later tests compare this list's string form
     * across separate menus.
     */
    private static List<class_1799> boxSlots(class_1703 menu) {
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            stacks.add(menu.field_7761.get(i).method_7677());
        }
        return stacks;
    }

    @ParameterizedTest
    @EnumSource(Region.class)
    void usingTheBoxOpensItsMenuOnTheServerOnly(Region region) {
        class_3222 player = region.playerWithBox(MAIN);
        // Selected hotbar index 3, so the box set into the main hand sits at inventory index 3.
        player.method_31548().field_7545 = 3;
        player.method_6122(MAIN, new class_1799(region.box()));
        class_1703 menu = Region.use(player, MAIN);

        // The title capitalizes only the first letter of the region name: KANTO gives K plus anto,
        // so the title is Kanto Badge Box.
        assertEquals(region.name().charAt(0) + region.id().substring(1) + " Badge Box", player.currentScreenTitle.getString());
        assertEquals(45, menu.field_7761.size());
        for (int i = 0; i < 45; i++) {
            boolean isPlayerSlot = menu.field_7761.get(i).field_7871 instanceof class_1661;
            assertEquals(i >= 9, isPlayerSlot, "slot " + i);
            // Menu slots 9 to 35 show inventory indices 9 to 35 unchanged, and 36 to 44 show
            // hotbar indices 0 to 8. Menu slot 39, for example, is inventory index 3, which holds
            // the box.
            assertEquals(i < 9 ? i : i < 36 ? i : i - 36, menu.field_7761.get(i).method_34266(), "slot " + i);
        }
        // The slot holding the opened box refuses to let its item be taken, while its neighbour at
        // hotbar index 2 allows it.
        assertFalse(menu.field_7761.get(36 + 3).method_7674(player));
        assertTrue(menu.field_7761.get(36 + 2).method_7674(player));

        // A player whose world is built with the true flag, the client side here. Using the box
        // must still report an accepted result but open no menu.
        class_1657 clientPlayer = new class_1657(new class_1937(true)) {
        };
        clientPlayer.method_6122(MAIN, new class_1799(region.box()));
        assertTrue(clientPlayer.method_5998(MAIN).method_7909().method_7836(clientPlayer.method_37908(), clientPlayer, MAIN).isAccepted());
        assertNull(clientPlayer.currentScreenHandler);
    }

    @ParameterizedTest
    @EnumSource(Region.class)
    void clickPutsOneOfOnlyTheSlotsOwnItemIntoEachBoxSlot(Region region) {
        class_3222 player = region.playerWithBox(MAIN);
        class_1703 menu = Region.use(player, MAIN);
        for (int k = 0; k < 9; k++) {
            // Three wrong items per slot: the next region's item for the same slot, a box of this
            // region, and this region's item for slot k+1. The last wraps, so slot 8 is offered
            // slot 0's item.
            for (class_1792 refused : List.of(region.next().expected.apply(k), region.box(), region.expected.apply((k + 1) % 9))) {
                menu.setCursorStack(new class_1799(refused));
                menu.click(k, player);
                assertTrue(menu.field_7761.get(k).method_7677().method_7960(), refused + " in slot " + k);
            }
            // Five of the right item leave one in the slot and four on the cursor, so a box slot
            // never holds more than one.
            menu.setCursorStack(new class_1799(region.expected.apply(k), 5));
            menu.click(k, player);
            assertEquals(1, menu.field_7761.get(k).method_7677().method_7947());
            assertSame(region.expected.apply(k), menu.field_7761.get(k).method_7677().method_7909());
            assertEquals(4, menu.getCursorStack().method_7947());
        }
    }

    @ParameterizedTest
    @EnumSource(Region.class)
    void shiftClickMovesBetweenBoxAndInventoryAndElseBetweenMainAndHotbar(Region region) {
        class_3222 player = region.playerWithBox(MAIN);
        class_1661 inventory = player.method_31548();
        // Index 9 gets this region's slot-3 item, which fits the box. Index 10 gets the next
        // region's slot-3 item, which fits no box slot.
        inventory.method_5447(9, new class_1799(region.expected.apply(3)));
        inventory.method_5447(10, new class_1799(region.next().expected.apply(3)));
        class_1703 menu = Region.use(player, MAIN);

        menu.shiftClick(9, player);
        assertTrue(inventory.method_5438(9).method_7960());
        assertSame(region.expected.apply(3), menu.field_7761.get(3).method_7677().method_7909());

        // Out of the box, the badge lands at inventory index 8, menu slot 44, the last player
        // slot, even though menu slot 9 is free again.
        menu.shiftClick(3, player);
        assertTrue(menu.field_7761.get(3).method_7677().method_7960());
        assertSame(region.expected.apply(3), inventory.method_5438(8).method_7909());

        // Fits no box slot: main inventory to the first free hotbar slot (0 holds the box), and back.
        menu.shiftClick(10, player);
        assertSame(region.next().expected.apply(3), inventory.method_5438(1).method_7909());
        menu.shiftClick(36 + 1, player);
        // Index 9 emptied in the first move, so the item comes back to the first main-inventory
        // slot while the box never leaves index 0.
        assertSame(region.next().expected.apply(3), inventory.method_5438(9).method_7909());
        assertSame(region.box(), inventory.method_5438(0).method_7909());
    }

    @ParameterizedTest
    @EnumSource(Region.class)
    void shiftClickFromHotbarSlotFourFillsTheBoxHeldInTheOffHand(Region region) {
        class_3222 player = region.playerWithBox(OFF);
        player.method_31548().method_5447(4, new class_1799(region.expected.apply(1)));
        class_1703 menu = Region.use(player, OFF);

        // Menu slot 40 is hotbar index 4. The off hand is not among the menu's 36 player slots, so
        // no hotbar slot holds the open box here.
        menu.shiftClick(36 + 4, player);
        assertSame(region.expected.apply(1), menu.field_7761.get(1).method_7677().method_7909());
        assertTrue(player.method_31548().method_5438(4).method_7960());
    }

    @ParameterizedTest
    @EnumSource(Region.class)
    void theOpenBoxStaysInItsSlotAndTheMenuEndsWhenItLeaves(Region region) {
        class_3222 player = region.playerWithBox(MAIN);
        player.method_31548().field_7545 = 2;
        class_1799 box = new class_1799(region.box());
        player.method_6122(MAIN, box);
        class_1703 menu = Region.use(player, MAIN);
        int boxSlot = 36 + 2;

        // Clicking, shift-clicking and quick-moving the box's own slot must leave it alone: the
        // same stack object stays at index 2, and quick-move returns an empty stack.
        menu.click(boxSlot, player);
        menu.shiftClick(boxSlot, player);
        assertTrue(menu.method_7601(player, boxSlot).method_7960());
        // A stack dropped onto the box's slot neither swaps nor merges, so the badge stays on the
        // cursor.
        menu.setCursorStack(new class_1799(region.expected.apply(1)));
        menu.click(boxSlot, player);
        assertSame(box, player.method_31548().method_5438(2));
        assertSame(region.expected.apply(1), menu.getCursorStack().method_7909());
        assertTrue(menu.method_7597(player));

        // The menu stays usable only while the open box is in its slot. Emptying that slot or
        // putting a badge there both end it.
        player.method_31548().method_5447(2, class_1799.field_8037);
        assertFalse(menu.method_7597(player));
        player.method_31548().method_5447(2, new class_1799(region.expected.apply(1)));
        assertFalse(menu.method_7597(player));
    }

    @ParameterizedTest
    @EnumSource(Region.class)
    void closingKeepsTheContentsOnTheBoxInHand(Region region) {
        class_3222 player = region.playerWithBox(OFF);
        class_1703 menu = Region.use(player, OFF);
        assertTrue(boxSlots(menu).stream().allMatch(class_1799::method_7960));
        // Puts one item into each of slots 0, 2, 4, 6 and 8 and leaves the odd slots empty, so the
        // saved layout has gaps.
        for (int k = 0; k < 9; k += 2) {
            menu.setCursorStack(new class_1799(region.expected.apply(k)));
            menu.click(k, player);
        }
        // Stacks in different menus are separate objects, so the slots are compared through their
        // string forms instead.
        String filled = boxSlots(menu).toString();
        player.closeHandledScreen();

        class_1799 boxInHand = player.method_5998(OFF);
        assertSame(region.box(), boxInHand.method_7909());
        // Reopening from the same held stack must show the same slots, so the contents are kept on
        // the stack rather than in the menu.
        assertEquals(filled, boxSlots(Region.use(player, OFF)).toString());
        // Another player holding a copy of that stack sees the same.
        assertEquals(filled, boxSlots(Region.use(Region.playerHolding(MAIN, boxInHand.method_7972()), MAIN)).toString());
    }

    @ParameterizedTest
    @EnumSource(Region.class)
    void closingAfterTheBoxIsSwappedForAnotherBoxLeavesThatOneAsItWas(Region region) {
        // 0 and 40 are the swap buttons for hotbar index 0 and the off hand, which are also the
        // inventory indices that hold the box in each run.
        for (int button : new int[] {0, 40}) {
            class_3222 player = region.playerWithBox(button == 0 ? MAIN : OFF);
            class_1661 inventory = player.method_31548();
            class_1799 box = inventory.method_5438(button);
            class_1799 other = new class_1799(region.box());
            inventory.method_5447(9, other);
            class_1703 menu = Region.use(player, button == 0 ? MAIN : OFF);
            menu.setCursorStack(new class_1799(region.expected.apply(0)));
            menu.click(0, player);
            // While the menu is open, swaps menu slot 9 (inventory index 9, the other box) with
            // the hand holding the opened box. Closing must then write the badge to the opened
            // box, now at index 9, and leave the box now in hand empty.
            menu.swap(9, button, player);
            player.closeHandledScreen();

            assertSame(other, inventory.method_5438(button));
            assertSame(box, inventory.method_5438(9));
            assertTrue(boxSlots(Region.use(Region.playerHolding(MAIN, other), MAIN)).stream().allMatch(class_1799::method_7960));
            assertSame(region.expected.apply(0), boxSlots(Region.use(Region.playerHolding(MAIN, box), MAIN)).get(0).method_7909());
        }
    }

    @ParameterizedTest
    @EnumSource(Region.class)
    void loadingDropsEntriesOutsideTheBoxUnknownItemsAndNonCompounds(Region region) {
        class_2499 entries = new class_2499();
        // Four entries: slot 2 is valid, 9 and -1 fall outside the nine box slots, and 3 gets an
        // unknown id. floorMod always picks an item that fits, for example floorMod(-1, 9) = 8, so
        // only the slot number makes 9 and -1 invalid.
        for (int slot : new int[] {2, 9, -1, 3}) {
            // Encodes the stack as an NBT compound through the item stack codec, the form the
            // entries take when saved, before the Slot byte is added.
            class_2487 entry = (class_2487) class_1799.field_24671
                    .encodeStart(class_2509.field_11560, new class_1799(region.expected.apply(Math.floorMod(slot, 9)))).result().orElseThrow();
            if (slot == 3) {
                entry.method_10566("id", NbtValue.ofString("cobbleversebadges:no_such_badge"));
            }
            entry.method_10567("Slot", (byte) slot);
            entries.add(entry);
        }
        class_1799 box = new class_1799(region.box());
        // The list goes into the box stack's custom data component under BadgeBoxInventory, the
        // key that withInventory uses.
        box.method_57379(class_9334.field_49628, class_9279.method_57456(withInventory(entries)));
        List<class_1799> loaded = boxSlots(Region.use(Region.playerHolding(MAIN, box), MAIN));
        assertSame(region.expected.apply(2), loaded.get(2).method_7909());
        assertEquals(1, loaded.stream().filter(s -> !s.method_7960()).count(), loaded::toString);

        // A list of plain strings instead of compounds must load as an empty box.
        class_2499 strings = new class_2499();
        strings.add(NbtValue.ofString("cobbleversebadges:" + region.id() + "_league_trophy"));
        box.method_57379(class_9334.field_49628, class_9279.method_57456(withInventory(strings)));
        assertTrue(boxSlots(Region.use(Region.playerHolding(MAIN, box), MAIN)).stream().allMatch(class_1799::method_7960));
    }

    private static class_2487 withInventory(class_2520 list) {
        class_2487 customData = new class_2487();
        customData.method_10566("BadgeBoxInventory", list);
        return customData;
    }
}
