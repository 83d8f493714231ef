/*
 * Creates and registers the mod's forty items: for each of four regions, eight badges and a league
 * trophy with default item settings, then one badge box per region, each built from its own box
 * class. Every field initializer passes its new item through registerItem, which files it in the
 * game's item registry under the mod's namespace and returns the same object, so each constant
 * holds the registered entry. All of this runs in declaration order during static initialization.
 * registerModItems is the call that triggers it, so it has to run during mod initialization, while
 * the item registry still accepts new entries.
 */
package com.welvadex.cobbleversebadges.item;

import com.welvadex.cobbleversebadges.CobbleverseBadges;
import com.welvadex.cobbleversebadges.item.custom.HoennBadgeBox;
import com.welvadex.cobbleversebadges.item.custom.JohtoBadgeBox;
import com.welvadex.cobbleversebadges.item.custom.KantoBadgeBox;
import com.welvadex.cobbleversebadges.item.custom.SinnohBadgeBox;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Each field registers its item as cobbleversebadges:field_name in lower case when this class is
 * first loaded. A box stacks to one, since every box stack carries its own contents.
 */
public class ModItems {
    /**
     * Unmodified settings, so badges and trophies keep the game's default stack size of 64 and no
     * special behaviour. Each name literal below equals its field name in lower case. ModItemsTest
     * looks every field up by that rule, so renaming only one side breaks it.
     */
    public static final class_1792 KANTO_BOULDER_BADGE = registerItem("kanto_boulder_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 KANTO_CASCADE_BADGE = registerItem("kanto_cascade_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 KANTO_THUNDER_BADGE = registerItem("kanto_thunder_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 KANTO_RAINBOW_BADGE = registerItem("kanto_rainbow_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 KANTO_SOUL_BADGE = registerItem("kanto_soul_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 KANTO_MARSH_BADGE = registerItem("kanto_marsh_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 KANTO_VOLCANO_BADGE = registerItem("kanto_volcano_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 KANTO_EARTH_BADGE = registerItem("kanto_earth_badge", new class_1792(new class_1792.class_1793()));
    /**
     * The trophy closes each region's group of nine items, and the Johto, Hoenn and Sinnoh groups
     * that follow have the same shape.
     */
    public static final class_1792 KANTO_LEAGUE_TROPHY = registerItem("kanto_league_trophy", new class_1792(new class_1792.class_1793()));
    public static final class_1792 JOHTO_ZEPHYR_BADGE = registerItem("johto_zephyr_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 JOHTO_HIVE_BADGE = registerItem("johto_hive_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 JOHTO_PLAIN_BADGE = registerItem("johto_plain_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 JOHTO_FOG_BADGE = registerItem("johto_fog_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 JOHTO_STORM_BADGE = registerItem("johto_storm_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 JOHTO_MINERAL_BADGE = registerItem("johto_mineral_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 JOHTO_GLACIER_BADGE = registerItem("johto_glacier_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 JOHTO_RISING_BADGE = registerItem("johto_rising_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 JOHTO_LEAGUE_TROPHY = registerItem("johto_league_trophy", new class_1792(new class_1792.class_1793()));
    public static final class_1792 HOENN_STONE_BADGE = registerItem("hoenn_stone_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 HOENN_KNUCKLE_BADGE = registerItem("hoenn_knuckle_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 HOENN_DYNAMO_BADGE = registerItem("hoenn_dynamo_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 HOENN_HEAT_BADGE = registerItem("hoenn_heat_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 HOENN_BALANCE_BADGE = registerItem("hoenn_balance_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 HOENN_FEATHER_BADGE = registerItem("hoenn_feather_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 HOENN_MIND_BADGE = registerItem("hoenn_mind_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 HOENN_RAIN_BADGE = registerItem("hoenn_rain_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 HOENN_LEAGUE_TROPHY = registerItem("hoenn_league_trophy", new class_1792(new class_1792.class_1793()));
    public static final class_1792 SINNOH_COAL_BADGE = registerItem("sinnoh_coal_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 SINNOH_FOREST_BADGE = registerItem("sinnoh_forest_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 SINNOH_COBBLE_BADGE = registerItem("sinnoh_cobble_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 SINNOH_FEN_BADGE = registerItem("sinnoh_fen_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 SINNOH_RELIC_BADGE = registerItem("sinnoh_relic_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 SINNOH_MINE_BADGE = registerItem("sinnoh_mine_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 SINNOH_ICICLE_BADGE = registerItem("sinnoh_icicle_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 SINNOH_BEACON_BADGE = registerItem("sinnoh_beacon_badge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 SINNOH_LEAGUE_TROPHY = registerItem("sinnoh_league_trophy", new class_1792(new class_1792.class_1793()));
    /**
     * The boxes come after all thirty-six badges and trophies. Each is an instance of its region's
     * box class rather than a plain item, yet the field type stays class_1792, so code that needs
     * box-specific members has to cast.
     */
    public static final class_1792 KANTO_BADGE_BOX = registerItem("kanto_badge_box",
            new KantoBadgeBox(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 JOHTO_BADGE_BOX = registerItem("johto_badge_box",
            new JohtoBadgeBox(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 HOENN_BADGE_BOX = registerItem("hoenn_badge_box",
            new HoennBadgeBox(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 SINNOH_BADGE_BOX = registerItem("sinnoh_badge_box",
            new SinnohBadgeBox(new class_1792.class_1793().method_7889(1)));

    /**
     * Returns item unchanged, so each field can create, register and store its item in one
     * expression. name must be a valid identifier path (lower-case letters, digits, underscores
     * and a few symbols), or building the id fails. Registering the same name twice is rejected by
     * the registry, so every literal above has to be distinct.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(CobbleverseBadges.MOD_ID, name), item);
    }

    /**
     * Like ModItemGroups.registerItemGroups, calling it only forces this class to load, which
     * registers the fields above.
     */
    public static void registerModItems() {
        // Calling a static method first completes class initialization, so every registration
        // above has already happened by the time this line logs.
        CobbleverseBadges.LOGGER.info("Registering mod items for " + CobbleverseBadges.MOD_ID);
    }
}
