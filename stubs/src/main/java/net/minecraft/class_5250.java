// Stand-in for Minecraft 1.21.1's class_5250 (MutableText), here only a translatable key. The key's
// second part names the namespace whose assets/<namespace>/lang/en_us.json resolves it.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Looks the key up only in en_us.json of the namespace named by its second part, cached per
 * namespace, while the game uses the selected language merged from all namespaces.
 */
public class class_5250 implements class_2561 {
    private static final Map<String, JsonObject> LANGUAGES = new ConcurrentHashMap<>();
    private final String key;

    class_5250(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getString() {
        String[] parts = key.split("\\.");
        if (parts.length < 2) {
            return key;
        }
        JsonObject language = LANGUAGES.computeIfAbsent(parts[1], class_5250::loadLanguage);
        return language.has(key) ? language.get(key).getAsString() : key;
    }

    private static JsonObject loadLanguage(String namespace) {
        String path = "assets/" + namespace + "/lang/en_us.json";
        try (InputStream in = class_5250.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return new JsonObject();
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(path, e);
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
