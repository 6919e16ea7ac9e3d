// Stand-in for the Flutter embedding's FlutterActivity (io.flutter:flutter_embedding) with no
// engine to draw: on create it takes its engine (provideFlutterEngine, else the cached engine named
// by the "cached_engine_id" extra, else a new one), lets the subclass configure it, and shows an
// empty FlutterView.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends ComponentActivity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        if (flutterEngine == null) {
            String cachedId = getIntent() != null ? getIntent().getStringExtra("cached_engine_id") : null;
            flutterEngine = cachedId != null ? FlutterEngineCache.getInstance().get(cachedId) : null;
        }
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(this);
        }
        configureFlutterEngine(flutterEngine);
        setContentView(new FlutterView(this));
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public Context getContext() {
        return this;
    }
}
