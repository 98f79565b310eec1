// Stand-in for Flutter's engine PluginRegistry (FlutterEngine.getPlugins()): add() attaches a plugin to the
// engine at once, as Flutter does; remove() detaches it.
package io.flutter.embedding.engine.plugins;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
    }

    public boolean has(Class<? extends FlutterPlugin> type) {
        return plugins.containsKey(type);
    }

    public FlutterPlugin get(Class<? extends FlutterPlugin> type) {
        return plugins.get(type);
    }

    public void remove(Class<? extends FlutterPlugin> type) {
        FlutterPlugin plugin = plugins.remove(type);
        if (plugin != null) {
            plugin.onDetachedFromEngine(binding);
        }
    }
}
