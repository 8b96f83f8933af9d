// Stand-in for the Flutter engine (FlutterEngine): the Flutter engine is a host program that
// can't be had here. It runs no Dart; it holds the channels (DartExecutor) and the plugins
// registered on it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Registry plugins;

    public FlutterEngine(Context context) {
        plugins = new Registry(new FlutterPlugin.FlutterPluginBinding(
                context.getApplicationContext(), dartExecutor.getBinaryMessenger()));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    private static final class Registry implements PluginRegistry {
        private final FlutterPlugin.FlutterPluginBinding binding;
        private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> added = new LinkedHashMap<>();

        Registry(FlutterPlugin.FlutterPluginBinding binding) {
            this.binding = binding;
        }

        /** Attaches the plugin to this engine; a plugin of a class already added is ignored. */
        @Override
        public void add(FlutterPlugin plugin) {
            if (added.containsKey(plugin.getClass())) {
                return;
            }
            added.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding);
        }
    }
}
