/*
 * Data-generation entrypoint whose method adds nothing to the given generator, so it contributes
 * no generated files.
 */
package com.welvadex.cobbleversebadges;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class CobbleverseBadgesDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

	}
}
