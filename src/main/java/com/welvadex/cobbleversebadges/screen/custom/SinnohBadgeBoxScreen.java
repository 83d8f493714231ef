/*
 * Client screen for the Sinnoh badge box menu, drawn by the shared screen over the sinnoh
 * background texture.
 */
package com.welvadex.cobbleversebadges.screen.custom;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class SinnohBadgeBoxScreen extends BadgeBoxScreen<SinnohBadgeBoxScreenHandler> {
    public SinnohBadgeBoxScreen(SinnohBadgeBoxScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title, "sinnoh");
    }
}
