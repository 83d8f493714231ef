/*
 * Checks the mod's entrypoint wiring through Game. The main and client entrypoints must each
 * resolve to exactly one class of the mod, and fabric-datagen must resolve to the mod's data
 * generator. A datagen run into a temporary folder must return an empty list and still leave that
 * folder created.
 */
package com.welvadex.cobbleversebadges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class EntrypointsTest {
    @Test
    void fabricModJsonStartsMainClientAndAnEmptyDatagenRun(@TempDir Path output) throws Exception {
        List<ModInitializer> main = Game.entrypoints("main", ModInitializer.class);
        List<ClientModInitializer> client = Game.entrypoints("client", ClientModInitializer.class);
        assertEquals(List.of(CobbleverseBadges.class), main.stream().map(Object::getClass).toList());
        assertEquals(List.of(CobbleverseBadgesClient.class), client.stream().map(Object::getClass).toList());
        // Each initializer is called once, main before client, and the test passes only if neither
        // call throws.
        main.forEach(ModInitializer::onInitialize);
        client.forEach(ClientModInitializer::onInitializeClient);

        assertEquals(List.of(CobbleverseBadgesDataGenerator.class),
                Game.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).stream().map(Object::getClass).toList());
        Path datagenOutput = output.resolve("datagen");
        assertEquals(List.of(), Game.datagen(datagenOutput));
        assertTrue(Files.isDirectory(datagenOutput));
    }
}
