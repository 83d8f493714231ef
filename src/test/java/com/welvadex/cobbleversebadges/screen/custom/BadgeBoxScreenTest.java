/*
 * Puts a badge into slot 1 of each region's box on the server, closes the menu, reopens it, then
 * opens the client screen through Game. It renders that screen with the mouse over slot 1 and
 * checks the screen class, the handler class, the first draw call and the badge tooltip.
 */
package com.welvadex.cobbleversebadges.screen.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_465;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;
import standin.Game;

class BadgeBoxScreenTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    @ParameterizedTest
    @EnumSource(Region.class)
    void eachBoxOpensItsOwnScreenDrawingItsBackgroundAndTheHoveredBadge(Region region) {
        class_3222 player = region.playerWithBox(class_1268.field_5808);
        class_1703 serverMenu = Region.use(player, class_1268.field_5808);
        serverMenu.setCursorStack(new class_1799(region.expected.apply(1)));
        serverMenu.click(1, player);
        // Closing stores the badge on the box, so the reopened menu, and the client screen opened
        // from it, have slot 1 filled for the tooltip check.
        player.closeHandledScreen();
        Region.use(player, class_1268.field_5808);

        class_465<?> screen = (class_465<?>) Game.openOnClient(player);
        assertEquals(region.screen, screen.getClass());
        assertEquals(serverMenu.getClass(), screen.getScreenHandler().getClass());

        screen.init(176, 166);
        class_1735 badgeSlot = screen.getScreenHandler().field_7761.get(1);
        class_332 context = new class_332();
        // Adding 8 in both axes puts the mouse at the middle of the game's 16-pixel slot.
        screen.method_25394(context, badgeSlot.x + 8, badgeSlot.y + 8, 0);
        // The first draw must be the whole 176x166 background, taken from the region's texture, at
        // the screen origin.
        assertEquals("texture cobbleversebadges:textures/gui/" + region.id() + "_badge_box.png 0,0 176x166 at 0,0", context.drawn.get(0));
        assertTrue(context.drawn.contains("tooltip " + region.expected.apply(1).getName().getString()), context.drawn::toString);
    }
}
