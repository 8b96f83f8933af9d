// Stand-in for FlutterBoost, the Flutter page router, and with it the Flutter engine: a host
// program that can't be had here, and the Dart pages are not in this project. setup() makes one
// engine (no Dart runs in it) and tracks the current activity; open() asks the delegate for a
// container; events to Flutter are recorded, in order, for the Dart side (eventsSentToFlutter).
// The "from Dart" methods play what the Dart pages would do: open a native page, send an event.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoost {
    public static final String ENGINE_ID = "flutter_boost_default_engine";

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterEngine engine;
    private FlutterBoostDelegate delegate;
    private final List<Activity> activities = new ArrayList<>();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final List<Map.Entry<String, Map<String, Object>>> eventsToFlutter = new ArrayList<>();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        // a new engine starts a new Dart side: nothing of an earlier setup is kept
        this.delegate = delegate;
        engine = new FlutterEngine(application);
        activities.clear();
        listeners.clear();
        eventsToFlutter.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    /** The activity created or resumed last and not yet destroyed; null when there is none. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Opens a Flutter page: the delegate starts its container. */
    public void open(FlutterBoostRouteOptions options) {
        delegate.pushFlutterRoute(options);
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        eventsToFlutter.add(new AbstractMap.SimpleImmutableEntry<>(key, args == null ? null : new HashMap<>(args)));
    }

    public void addEventListener(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
    }

    // ---- the Dart side's part ----

    /** The events sent to Flutter so far, oldest first (key, arguments). */
    public List<Map.Entry<String, Map<String, Object>>> eventsSentToFlutter() {
        return eventsToFlutter;
    }

    /** A Dart page pushes a native page: FlutterBoost hands it to the delegate. */
    public void pushNativeRouteFromDart(String pageName, Map<String, Object> arguments) {
        delegate.pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName(pageName).arguments(arguments).build());
    }

    /** A Dart page sends an event to native code: every listener of the key receives it. */
    public void sendEventFromDart(String key, Map<String, Object> args) {
        List<EventListener> list = listeners.get(key);
        if (list != null) {
            for (EventListener l : new ArrayList<>(list)) {
                l.onEvent(key, args);
            }
        }
    }
}
