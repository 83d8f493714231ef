package com.welvadex.cobbleversebadges.screen.custom;

import java.util.function.IntFunction;

import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import standin.Game;

/** The four regions, each with its box, its handler's slot rule and its screen. */
enum Region {
    KANTO(KantoBadgeBoxScreenHandler::getExpectedItemForSlot, KantoBadgeBoxScreen.class),
    JOHTO(JohtoBadgeBoxScreenHandler::getExpectedItemForSlot, JohtoBadgeBoxScreen.class),
    HOENN(HoennBadgeBoxScreenHandler::getExpectedItemForSlot, HoennBadgeBoxScreen.class),
    SINNOH(SinnohBadgeBoxScreenHandler::getExpectedItemForSlot, SinnohBadgeBoxScreen.class);

    final IntFunction<class_1792> expected;
    final Class<?> screen;

    Region(IntFunction<class_1792> expected, Class<?> screen) {
        this.expected = expected;
        this.screen = screen;
    }

    String id() {
        return name().toLowerCase();
    }

    class_1792 box() {
        return Game.item(id() + "_badge_box");
    }

    Region next() {
        return values()[(ordinal() + 1) % 4];
    }

    /** A server player holding this region's box (a new one) in hand. */
    class_3222 playerWithBox(class_1268 hand) {
        return playerHolding(hand, new class_1799(box()));
    }

    static class_3222 playerHolding(class_1268 hand, class_1799 box) {
        class_3222 player = new class_3222(new class_1937(false));
        player.method_6122(hand, box);
        return player;
    }

    /** Uses the box in hand through its own use method and gives the menu that opened. */
    static class_1703 use(class_3222 player, class_1268 hand) {
        player.method_5998(hand).method_7909().method_7836(player.method_37908(), player, hand);
        return player.currentScreenHandler;
    }
}
