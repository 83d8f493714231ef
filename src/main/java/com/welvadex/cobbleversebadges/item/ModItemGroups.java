/*
 * Registers one creative-mode item group under the mod's namespace through a static field
 * initializer, so registration happens when this class is first initialized. The group's contents
 * refer to ModItems fields inside lambdas, which read those fields only when the lambdas are
 * invoked, not while this field is built. registerItemGroups exists only so the entrypoint can
 * force that initialization.
 */
package com.welvadex.cobbleversebadges.item;

import com.welvadex.cobbleversebadges.CobbleverseBadges;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {
    /**
     * Runs once per class load, and the id combines MOD_ID with "gym_badges", so changing MOD_ID
     * moves the group to a different id.
     */
    public static final class_1761 GYM_BADGES_GROUP = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655(CobbleverseBadges.MOD_ID, "gym_badges"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(ModItems.SINNOH_LEAGUE_TROPHY))
                    .method_47321(class_2561.method_43471("itemgroup.cobbleversebadges.badges_and_trophies"))
                    .method_47317(((displayContext, entries) -> {
                        entries.method_45421(ModItems.KANTO_BOULDER_BADGE);
                        entries.method_45421(ModItems.KANTO_CASCADE_BADGE);
                        entries.method_45421(ModItems.KANTO_THUNDER_BADGE);
                        entries.method_45421(ModItems.KANTO_RAINBOW_BADGE);
                        entries.method_45421(ModItems.KANTO_SOUL_BADGE);
                        entries.method_45421(ModItems.KANTO_MARSH_BADGE);
                        entries.method_45421(ModItems.KANTO_VOLCANO_BADGE);
                        entries.method_45421(ModItems.KANTO_EARTH_BADGE);
                        entries.method_45421(ModItems.KANTO_LEAGUE_TROPHY);
                        entries.method_45421(ModItems.JOHTO_ZEPHYR_BADGE);
                        entries.method_45421(ModItems.JOHTO_HIVE_BADGE);
                        entries.method_45421(ModItems.JOHTO_PLAIN_BADGE);
                        entries.method_45421(ModItems.JOHTO_FOG_BADGE);
                        entries.method_45421(ModItems.JOHTO_STORM_BADGE);
                        entries.method_45421(ModItems.JOHTO_MINERAL_BADGE);
                        entries.method_45421(ModItems.JOHTO_GLACIER_BADGE);
                        entries.method_45421(ModItems.JOHTO_RISING_BADGE);
                        entries.method_45421(ModItems.JOHTO_LEAGUE_TROPHY);
                        entries.method_45421(ModItems.HOENN_STONE_BADGE);
                        entries.method_45421(ModItems.HOENN_KNUCKLE_BADGE);
                        entries.method_45421(ModItems.HOENN_DYNAMO_BADGE);
                        entries.method_45421(ModItems.HOENN_HEAT_BADGE);
                        entries.method_45421(ModItems.HOENN_BALANCE_BADGE);
                        entries.method_45421(ModItems.HOENN_FEATHER_BADGE);
                        entries.method_45421(ModItems.HOENN_MIND_BADGE);
                        entries.method_45421(ModItems.HOENN_RAIN_BADGE);
                        entries.method_45421(ModItems.HOENN_LEAGUE_TROPHY);
                        entries.method_45421(ModItems.SINNOH_COAL_BADGE);
                        entries.method_45421(ModItems.SINNOH_FOREST_BADGE);
                        entries.method_45421(ModItems.SINNOH_COBBLE_BADGE);
                        entries.method_45421(ModItems.SINNOH_FEN_BADGE);
                        entries.method_45421(ModItems.SINNOH_RELIC_BADGE);
                        entries.method_45421(ModItems.SINNOH_MINE_BADGE);
                        entries.method_45421(ModItems.SINNOH_ICICLE_BADGE);
                        entries.method_45421(ModItems.SINNOH_BEACON_BADGE);
                        entries.method_45421(ModItems.SINNOH_LEAGUE_TROPHY);
                        // The badge boxes come after all badges and trophies, in the same region
                        // order as the blocks above.
                        entries.method_45421(ModItems.KANTO_BADGE_BOX);
                        entries.method_45421(ModItems.JOHTO_BADGE_BOX);
                        entries.method_45421(ModItems.HOENN_BADGE_BOX);
                        entries.method_45421(ModItems.SINNOH_BADGE_BOX);
                    }))
                    .method_47324()
    );
    /**
     * Calling this from onInitialize initializes the class, which runs the GYM_BADGES_GROUP
     * initializer; with no reference to this class at all, the group would not be registered.
     */
    public static void registerItemGroups() {
    }
}
