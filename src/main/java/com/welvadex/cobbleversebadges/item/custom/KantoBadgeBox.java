/*
 * Makes using this item open the Kanto box menu. Only on the server, and only for a server player,
 * the use handler opens a screen titled with a translatable key, whose menu is a
 * KantoBadgeBoxScreenHandler given the stack and hand that were used; the client side opens
 * nothing.
 */
package com.welvadex.cobbleversebadges.item.custom;

import com.welvadex.cobbleversebadges.screen.custom.KantoBadgeBoxScreenHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

public class KantoBadgeBox extends class_1792 {
    public static final int INVENTORY_SIZE = 9;

    public KantoBadgeBox(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
            serverPlayer.method_17355(new class_3908() {
                @Override
                public class_2561 method_5476() {
                    return class_2561.method_43471("item.cobbleversebadges.kanto_badge_box");
                }

                @Override
                public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 playerEntity) {
                    // The stack and hand are those captured at use time, not looked up again when
                    // the menu is created.
                    return new KantoBadgeBoxScreenHandler(syncId, playerInventory, stack, hand);
                }
            });
        }
        // The same stack is returned as the result whether or not a menu opened.
        return class_1271.method_22427(stack);
    }
}
