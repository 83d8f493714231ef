package com.welvadex.cobbleversebadges.screen.custom;

import com.welvadex.cobbleversebadges.CobbleverseBadges;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Client screen of a badge box menu: the region's background,
 * cobbleversebadges:textures/gui/<region>_badge_box.png, with the slots the handler places on it.
 */
public abstract class BadgeBoxScreen<T extends class_1703> extends class_465<T> {
    private final class_2960 texture;

    protected BadgeBoxScreen(T handler, class_1661 inventory, class_2561 title, String region) {
        super(handler, inventory, title);
        this.texture = class_2960.method_60655(CobbleverseBadges.MOD_ID, "textures/gui/" + region + "_badge_box.png");
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25302(this.texture, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Shows the name of the hovered badge.
        this.method_2380(context, mouseX, mouseY);
    }
}
