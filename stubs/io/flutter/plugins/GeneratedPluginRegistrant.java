// Stand-in for the registrant the Flutter tool generates (io.flutter.plugins): this build bundles
// no Flutter plugins, so there is nothing to register.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine engine) {
    }
}
