/*
 * Common mod entrypoint: registers the item group, then the items, then the screen handlers, and
 * exposes MOD_ID, which other classes use as their registry namespace, plus a shared SLF4J logger.
 */
package com.welvadex.cobbleversebadges;

import com.welvadex.cobbleversebadges.item.ModItemGroups;
import com.welvadex.cobbleversebadges.item.ModItems;
import com.welvadex.cobbleversebadges.screen.ModScreenHandlers;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CobbleverseBadges implements ModInitializer {
	public static final String MOD_ID = "cobbleversebadges";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModItemGroups.registerItemGroups();
		ModItems.registerModItems();

        ModScreenHandlers.registerScreenHandlers();
    }
}
