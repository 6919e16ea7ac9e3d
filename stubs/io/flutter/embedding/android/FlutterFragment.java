// Stand-in for the Flutter embedding's FlutterFragment (io.flutter:flutter_embedding) with no
// engine to draw: on attach it takes its engine (provideFlutterEngine, else the cached engine named
// in its arguments, else a new one) and lets the subclass configure it; its view is an empty
// FlutterView holding a FlutterSurfaceView. The host's forwarded events have nothing to drive.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
    private static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    private FlutterEngine flutterEngine;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (flutterEngine != null) {
            return;
        }
        flutterEngine = provideFlutterEngine(context);
        if (flutterEngine == null) {
            String cachedId = getArguments() != null ? getArguments().getString(ARG_CACHED_ENGINE_ID) : null;
            flutterEngine = cachedId != null ? FlutterEngineCache.getInstance().get(cachedId) : null;
        }
        // A cached id that the cache lacks also ends here with a new engine, where Flutter's
        // FlutterFragment throws an IllegalStateException instead.
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(context);
        }
        configureFlutterEngine(flutterEngine);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FlutterView view = new FlutterView(requireContext());
        FlutterSurfaceView surface = new FlutterSurfaceView(requireContext());
        view.addView(surface);
        onFlutterSurfaceViewCreated(surface);
        return view;
    }

    /**
     * Always null in this stub, while Flutter's FlutterFragment asks a host activity that is a
     * FlutterEngineProvider for its engine.
     */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void onFlutterSurfaceViewCreated(FlutterSurfaceView flutterSurfaceView) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public void onBackPressed() {
    }

    public void onPostResume() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private final String engineId;

        protected CachedEngineFragmentBuilder(Class<? extends FlutterFragment> subclass, String engineId) {
            this.fragmentClass = subclass;
            this.engineId = engineId;
        }

        protected Bundle createArgs() {
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            return args;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                fragment.setArguments(createArgs());
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }
}
