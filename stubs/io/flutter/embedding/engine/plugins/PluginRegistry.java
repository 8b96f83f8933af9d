// Stand-in for the Flutter engine's plugin registry: the Flutter engine is a host program that
// can't be had here.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
