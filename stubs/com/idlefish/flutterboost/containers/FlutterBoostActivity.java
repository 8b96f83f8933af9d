// Stand-in for FlutterBoost's page container (FlutterBoostActivity): FlutterBoost and the Flutter
// engine are a host program that can't be had here, and the Dart pages are not in this project.
// The container shows the page name and the arguments it was opened with.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike FlutterBoost's container, which extends FlutterActivity and renders the Dart page on the
 * cached engine, this stub is a plain Activity. Its onCreate lists the page name, then each
 * argument as "key: value", sorted by key through a TreeMap.
 */
public class FlutterBoostActivity extends Activity {
    static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    static final String EXTRA_URL = "url";
    static final String EXTRA_URL_PARAM = "url_param";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView page = new TextView(this);
        page.setText(getUrl());
        root.addView(page);
        Map<String, Object> params = getUrlParams();
        if (params != null) {
            for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
                TextView arg = new TextView(this);
                arg.setText(e.getKey() + ": " + e.getValue());
                root.addView(arg);
            }
        }
        setContentView(root);
    }

    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParams() {
        return (Map<String, Object>) getIntent().getSerializableExtra(EXTRA_URL_PARAM);
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private String url;
        private HashMap<String, Object> params;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            this.params = params == null ? null : new HashMap<>(params);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_CACHED_ENGINE_ID, FlutterBoost.ENGINE_ID)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_URL_PARAM, (Serializable) params);
        }
    }
}
