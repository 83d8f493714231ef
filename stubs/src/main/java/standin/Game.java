// Stand-in for the game and Fabric Loader: a short example that does their part for this mod. It
// starts the entrypoints named in fabric.mod.json, lists the creative tab, and lets a server player
// fill a Kanto badge box, showing the client's menu and screen on the way. With the argument
// "datagen" it runs the fabric-datagen entrypoints instead.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_3929;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_7923;

/**
 * Plays loader and game in one process: main either runs data generation and lists the written
 * files, or calls start and then reads the tab and items back from the registries, uses the badge
 * box twice with a close in between, and mirrors its first menu on a client player.
 */
public final class Game {
    private static boolean started;

    private Game() {
    }

    /** An instance of each class that the mods' fabric.mod.json files name under that entrypoint. */
    public static <T> List<T> entrypoints(String key, Class<T> type) throws IOException, ReflectiveOperationException {
        List<T> found = new ArrayList<>();
        for (URL url : Collections.list(Game.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                JsonArray names = entrypoints == null || !entrypoints.has(key) ? new JsonArray() : entrypoints.getAsJsonArray(key);
                for (JsonElement name : names) {
                    // Each entry must be a plain class name with a public no-argument constructor,
                    // and anything else fails here; Fabric Loader also accepts objects with a
                    // value and an adapter, and Class::member references.
                    found.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
                }
            }
        }
        return found;
    }

    /** Runs each main, then each client entrypoint, once. */
    public static synchronized void start() throws IOException, ReflectiveOperationException {
        if (!started) {
            for (ModInitializer initializer : entrypoints("main", ModInitializer.class)) {
                initializer.onInitialize();
            }
            for (ClientModInitializer initializer : entrypoints("client", ClientModInitializer.class)) {
                initializer.onInitializeClient();
            }
            started = true;
        }
    }

    /** Runs each fabric-datagen entrypoint into output and gives back the files written there. */
    public static List<Path> datagen(Path output) throws IOException, ReflectiveOperationException {
        Files.createDirectories(output);
        for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(new FabricDataGenerator(output));
        }
        try (Stream<Path> files = Files.walk(output)) {
            return files.filter(Files::isRegularFile).toList();
        }
    }

    /**
     * The client's side of the server player's open menu: a client player with a copy of the
     * server player's inventory, the menu the registered type builds for it, and the screen its
     * provider builds for that menu.
     */
    public static class_437 openOnClient(class_3222 serverPlayer) {
        class_1657 clientPlayer = new class_1657(new class_1937(true)) {
        };
        // Copies each stack straight from the server inventory, where in the game the client
        // receives these contents through slot sync packets instead.
        for (int i = 0; i < serverPlayer.method_31548().method_5439(); i++) {
            clientPlayer.method_31548().method_5447(i, serverPlayer.method_31548().method_5438(i).method_7972());
        }
        clientPlayer.method_31548().field_7545 = serverPlayer.method_31548().field_7545;
        class_1703 serverMenu = serverPlayer.currentScreenHandler;
        class_1703 clientMenu = serverMenu.getType().create(serverMenu.syncId, clientPlayer.method_31548());
        clientPlayer.currentScreenHandler = clientMenu;
        return class_3929.open(clientMenu, clientPlayer.method_31548(), serverPlayer.currentScreenTitle);
    }

    public static class_1792 item(String path) {
        return class_7923.field_41178.get(class_2960.method_60655("cobbleversebadges", path));
    }

    private static String describe(class_1799 stack) {
        return stack.method_7960() ? "empty" : stack.method_7947() + " x " + stack.method_7909().getName().getString();
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("datagen")) {
            Path output = Path.of("target", "datagen");
            List<Path> written = datagen(output);
            System.out.println("Data generation into " + output + " wrote " + written.size() + " files " + written);
            return;
        }
        start();
        class_1761 tab = class_7923.field_44687.get(class_2960.method_60655("cobbleversebadges", "gym_badges"));
        System.out.println("Creative tab: " + tab.getDisplayName().getString() + ", icon " + describe(tab.getIcon()));
        for (class_1799 entry : tab.getEntries()) {
            System.out.println("  " + describe(entry));
        }

        class_1937 world = new class_1937(false);
        class_3222 player = new class_3222(world);
        player.method_6122(class_1268.field_5808, new class_1799(item("kanto_badge_box")));
        String[] given = {"kanto_boulder_badge", "kanto_cascade_badge", "kanto_thunder_badge", "kanto_league_trophy", "johto_zephyr_badge"};
        for (int i = 0; i < given.length; i++) {
            player.method_31548().method_5447(9 + i, new class_1799(item(given[i])));
        }

        class_1799 box = player.method_5998(class_1268.field_5808);
        box.method_7909().method_7836(world, player, class_1268.field_5808);
        class_1703 menu = player.currentScreenHandler;
        System.out.println("Opened menu: " + player.currentScreenTitle.getString());
        class_465<?> screen = (class_465<?>) openOnClient(player);
        System.out.println("Client menu: " + screen.getScreenHandler().getClass().getSimpleName()
                + ", screen: " + screen.getClass().getSimpleName());
        class_332 context = new class_332();
        screen.init(427, 240);
        screen.method_25394(context, 0, 0, 0);
        System.out.println("Screen drew: " + context.drawn);

        for (int i = 0; i < given.length; i++) {
            menu.shiftClick(9 + i, player);
        }
        System.out.println("Shift-clicked each; the player's inventory now holds:");
        for (int i = 0; i < 41; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960()) {
                System.out.println("  slot " + i + ": " + describe(stack));
            }
        }
        player.closeHandledScreen();

        player.method_5998(class_1268.field_5808).method_7909().method_7836(world, player, class_1268.field_5808);
        for (int i = 0; i < 9; i++) {
            System.out.println("Box slot " + i + ": " + describe(player.currentScreenHandler.field_7761.get(i).method_7677()));
        }
        player.closeHandledScreen();
    }
}
