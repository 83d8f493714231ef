/*
 * Starts the game and checks the item side of the main entrypoint. Every public field of ModItems
 * must be the registry entry under its lower-cased name, and each box id must resolve to its
 * region's box class. The gym_badges creative tab must list all forty items in a fixed order, show
 * the Sinnoh trophy as its icon and carry the expected title.
 */
package com.welvadex.cobbleversebadges.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.welvadex.cobbleversebadges.item.custom.HoennBadgeBox;
import com.welvadex.cobbleversebadges.item.custom.JohtoBadgeBox;
import com.welvadex.cobbleversebadges.item.custom.KantoBadgeBox;
import com.welvadex.cobbleversebadges.item.custom.SinnohBadgeBox;
import com.welvadex.cobbleversebadges.screen.custom.HoennBadgeBoxScreenHandler;
import com.welvadex.cobbleversebadges.screen.custom.JohtoBadgeBoxScreenHandler;
import com.welvadex.cobbleversebadges.screen.custom.KantoBadgeBoxScreenHandler;
import com.welvadex.cobbleversebadges.screen.custom.SinnohBadgeBoxScreenHandler;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import standin.Game;

class ModItemsTest {
    @Test
    void mainEntrypointRegistersTheFortyItemsAndTheTab() throws Exception {
        Game.start();
        // getFields returns only public fields, which here are the forty item constants. The count
        // check at the end pins that number, so any extra public field would fail it.
        for (Field field : ModItems.class.getFields()) {
            class_2960 id = class_2960.method_60655("cobbleversebadges", field.getName().toLowerCase());
            assertEquals(field.get(null), class_7923.field_41178.get(id), id::toString);
        }
        assertInstanceOf(KantoBadgeBox.class, Game.item("kanto_badge_box"));
        assertInstanceOf(JohtoBadgeBox.class, Game.item("johto_badge_box"));
        assertInstanceOf(HoennBadgeBox.class, Game.item("hoenn_badge_box"));
        assertInstanceOf(SinnohBadgeBox.class, Game.item("sinnoh_badge_box"));

        // Each region's badges in box order, then its trophy; the four boxes last.
        List<class_1792> expected = new ArrayList<>();
        List<IntFunction<class_1792>> regions = List.of(KantoBadgeBoxScreenHandler::getExpectedItemForSlot,
                JohtoBadgeBoxScreenHandler::getExpectedItemForSlot, HoennBadgeBoxScreenHandler::getExpectedItemForSlot,
                SinnohBadgeBoxScreenHandler::getExpectedItemForSlot);
        for (IntFunction<class_1792> region : regions) {
            // Slots 1 to 8 map to themselves and slot 9 wraps to 0, so the handler's slot-0 item
            // comes last in each region's group. For Kanto the list takes slots 1, 2, and so on up
            // to 8, then 0.
            for (int slot = 1; slot <= 9; slot++) {
                expected.add(region.apply(slot % 9));
            }
        }
        expected.addAll(List.of(ModItems.KANTO_BADGE_BOX, ModItems.JOHTO_BADGE_BOX, ModItems.HOENN_BADGE_BOX, ModItems.SINNOH_BADGE_BOX));

        class_1761 tab = class_7923.field_44687.get(class_2960.method_60655("cobbleversebadges", "gym_badges"));
        // Only items are compared, so counts or components on the tab entries don't matter, but
        // their order does.
        assertEquals(expected, tab.getEntries().stream().map(class_1799::method_7909).toList());
        assertEquals(40, ModItems.class.getFields().length);
        assertEquals(ModItems.SINNOH_LEAGUE_TROPHY, tab.getIcon().method_7909());
        assertEquals("Badges & Trophies", tab.getDisplayName().getString());
    }
}
