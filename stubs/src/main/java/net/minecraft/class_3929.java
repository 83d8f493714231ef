// Stand-in for Minecraft 1.21.1's class_3929 (HandledScreens), client side: the screen provider of
// each menu type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Builds the screen for a menu the client opened, as the game does on the server's word. */
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> class_437 open(M handler, class_1661 inventory, class_2561 title) {
        class_3930<M, ?> provider = (class_3930<M, ?>) PROVIDERS.get(handler.getType());
        if (provider == null) {
            throw new IllegalStateException("No screen registered for " + handler.getType());
        }
        return provider.create(handler, inventory, title);
    }

    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
