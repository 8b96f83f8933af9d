package com.zaldemex.intercom.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.example.plugin_analystic.PluginAnalysticPlugin;
import com.github.g.plugin_sensitive.PluginSensitivePlugin;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zaldemex.intercom.ui.FYFlutterActivity;

/**
 * The app's FlutterBoost start-up, called once from MiTalkiApp.onCreate: Dart's pushes of native
 * pages go to FlutterMessageHelp, Flutter pages open in FYFlutterActivity, and once the engine is
 * ready the native_intercom channel, the event listeners and the two plugins are installed on it.
 */
public final class FlutterBoostSetup {
    private FlutterBoostSetup() {
    }

    public static void setup(Application app) {
        FlutterBoost.instance().setup(app, new FlutterBoostDelegate() {
            @Override
            public void pushNativeRoute(FlutterBoostRouteOptions options) {
                FlutterMessageHelp.getInstance().pushNativeRoute(options);
            }

            @Override
            public void pushFlutterRoute(FlutterBoostRouteOptions options) {
                Activity current = FlutterBoost.instance().currentActivity();
                Context from = current != null ? current : app;
                Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FYFlutterActivity.class)
                        .url(options.pageName())
                        .urlParams(options.arguments())
                        .build(from);
                if (current == null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                from.startActivity(intent);
            }
        }, engine -> {
            FlutterMessageHelp.getInstance().doPushFlutterRouterClick(null);
            MessageManager.getInstance().initEvent();
            engine.getPlugins().add(new PluginAnalysticPlugin());
            engine.getPlugins().add(new PluginSensitivePlugin());
        });
    }
}
