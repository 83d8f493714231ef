/*
 * Client entrypoint that pairs each of the four badge box screen handler types from
 * ModScreenHandlers with the constructor of that region's screen class, one call per region.
 */
package com.welvadex.cobbleversebadges;

import com.welvadex.cobbleversebadges.screen.ModScreenHandlers;
import com.welvadex.cobbleversebadges.screen.custom.HoennBadgeBoxScreen;
import com.welvadex.cobbleversebadges.screen.custom.JohtoBadgeBoxScreen;
import com.welvadex.cobbleversebadges.screen.custom.KantoBadgeBoxScreen;
import com.welvadex.cobbleversebadges.screen.custom.SinnohBadgeBoxScreen;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_3929;

public class CobbleverseBadgesClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The pairing goes by region, so binding a handler to another region's screen constructor
        // would open that screen for the wrong box.
        class_3929.method_17542(ModScreenHandlers.KANTO_BADGE_BOX_SCREEN_HANDLER, KantoBadgeBoxScreen::new);
        class_3929.method_17542(ModScreenHandlers.JOHTO_BADGE_BOX_SCREEN_HANDLER, JohtoBadgeBoxScreen::new);
        class_3929.method_17542(ModScreenHandlers.HOENN_BADGE_BOX_SCREEN_HANDLER, HoennBadgeBoxScreen::new);
        class_3929.method_17542(ModScreenHandlers.SINNOH_BADGE_BOX_SCREEN_HANDLER, SinnohBadgeBoxScreen::new);
    }
}
