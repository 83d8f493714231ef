/*
 * Makes using this item open a box menu. Only on the server, and only for a server player, the use
 * handler opens a screen titled with a translatable key, whose menu is a
 * HoennBadgeBoxScreenHandler built from the exact stack and hand that were used; on the client
 * nothing opens.
 */
package com.welvadex.cobbleversebadges.item.custom;

import com.welvadex.cobbleversebadges.screen.custom.HoennBadgeBoxScreenHandler;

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

public class HoennBadgeBox extends class_1792 {
    /**
     * Sizes the handler's box inventory: index 0 takes the trophy and indices 1 to 8 the badges.
     */
    public static final int INVENTORY_SIZE = 9;

    public HoennBadgeBox(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
            serverPlayer.method_17355(new class_3908() {
                @Override
                public class_2561 method_5476() {
                    return class_2561.method_43471("item.cobbleversebadges.hoenn_badge_box");
                }

                @Override
                public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 playerEntity) {
                    // Passes the same stack object that was used, which the handler edits and
                    // later compares by identity.
                    return new HoennBadgeBoxScreenHandler(syncId, playerInventory, stack, hand);
                }
            });
        }
        // The held stack comes back unchanged as the result, whether or not a menu was opened.
        return class_1271.method_22427(stack);
    }
}
