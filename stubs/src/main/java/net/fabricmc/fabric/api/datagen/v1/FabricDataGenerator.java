// Stand-in for Fabric API's FabricDataGenerator: the folder a data generation run writes into.
// Providers would write there; the mod adds none, so this stand-in has no provider members.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public class FabricDataGenerator {
    private final Path output;

    public FabricDataGenerator(Path output) {
        this.output = output;
    }

    public Path getOutput() {
        return output;
    }
}
