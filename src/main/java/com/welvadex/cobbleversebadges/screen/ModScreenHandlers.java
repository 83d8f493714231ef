/*
 * Registers one menu type for each of four region boxes under the cobbleversebadges namespace and
 * stores them in static fields; the Hoenn handler's constructor passes its field to the
 * superclass. The id constants are set at class load, but the type fields stay null until
 * registerScreenHandlers runs, so that call has to come before any box menu is built.
 */
package com.welvadex.cobbleversebadges.screen;

import com.welvadex.cobbleversebadges.screen.custom.HoennBadgeBoxScreenHandler;
import com.welvadex.cobbleversebadges.screen.custom.JohtoBadgeBoxScreenHandler;
import com.welvadex.cobbleversebadges.screen.custom.KantoBadgeBoxScreenHandler;
import com.welvadex.cobbleversebadges.screen.custom.SinnohBadgeBoxScreenHandler;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class ModScreenHandlers {
    /**
     * Each id pairs the mod namespace with a per-region path, for example
     * cobbleversebadges:kanto_badge_box_screen_handler.
     */
    public static final class_2960 KANTO_BADGE_BOX_SCREEN_HANDLER_ID = class_2960.method_60655("cobbleversebadges", "kanto_badge_box_screen_handler");
    public static final class_2960 JOHTO_BADGE_BOX_SCREEN_HANDLER_ID = class_2960.method_60655("cobbleversebadges", "johto_badge_box_screen_handler");
    public static final class_2960 HOENN_BADGE_BOX_SCREEN_HANDLER_ID = class_2960.method_60655("cobbleversebadges", "hoenn_badge_box_screen_handler");
    public static final class_2960 SINNOH_BADGE_BOX_SCREEN_HANDLER_ID = class_2960.method_60655("cobbleversebadges", "sinnoh_badge_box_screen_handler");

    /**
     * Not final because they are assigned in registerScreenHandlers, after class load; read before
     * that, they are null.
     */
    public static class_3917<KantoBadgeBoxScreenHandler> KANTO_BADGE_BOX_SCREEN_HANDLER;
    public static class_3917<JohtoBadgeBoxScreenHandler> JOHTO_BADGE_BOX_SCREEN_HANDLER;
    public static class_3917<HoennBadgeBoxScreenHandler> HOENN_BADGE_BOX_SCREEN_HANDLER;
    public static class_3917<SinnohBadgeBoxScreenHandler> SINNOH_BADGE_BOX_SCREEN_HANDLER;

    public static void registerScreenHandlers() {
        // The factory builds handlers from only syncId and player inventory. That path
        // has no stack and falls back to the main-hand stack, for every box.
        KANTO_BADGE_BOX_SCREEN_HANDLER = class_2378.method_10230(class_7923.field_41187, KANTO_BADGE_BOX_SCREEN_HANDLER_ID,
                new class_3917<>(KantoBadgeBoxScreenHandler::new, class_7701.field_40182));
        // Each entry pairs an id with a type whose factory is the handler constructor taking a
        // sync id and player inventory, and all four use the same feature set.
        JOHTO_BADGE_BOX_SCREEN_HANDLER = class_2378.method_10230(class_7923.field_41187, JOHTO_BADGE_BOX_SCREEN_HANDLER_ID,
                new class_3917<>(JohtoBadgeBoxScreenHandler::new, class_7701.field_40182));
        HOENN_BADGE_BOX_SCREEN_HANDLER = class_2378.method_10230(class_7923.field_41187, HOENN_BADGE_BOX_SCREEN_HANDLER_ID,
                new class_3917<>(HoennBadgeBoxScreenHandler::new, class_7701.field_40182));
        SINNOH_BADGE_BOX_SCREEN_HANDLER = class_2378.method_10230(class_7923.field_41187, SINNOH_BADGE_BOX_SCREEN_HANDLER_ID,
                new class_3917<>(SinnohBadgeBoxScreenHandler::new, class_7701.field_40182));
    }
}
