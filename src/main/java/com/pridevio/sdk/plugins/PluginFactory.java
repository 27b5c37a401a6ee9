/*
 * Keeps the plugin registered for each plugin interface, created from the scanned class names.
 */
package com.pridevio.sdk.plugins;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PluginFactory {
    private static final Map<Class<?>, Object> plugins = new HashMap<>();

    /**
     * The plugin of this interface becomes the one among classNames that implements it; with none
     * there, no plugin of this interface is left.
     */
    @SuppressWarnings("deprecation")
    public static void registerPlugin(Class<?> type, Set<String> classNames) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        plugins.remove(type);
        for (String className : classNames) {
            Class<?> clazz = Class.forName(className);
            if (type.isAssignableFrom(clazz)) {
                plugins.put(type, clazz.newInstance());
            }
        }
    }

    public static <T> T getPlugin(Class<T> type) {
        return type.cast(plugins.get(type));
    }
}
