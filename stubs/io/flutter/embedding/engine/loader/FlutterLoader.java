// Stand-in for the Flutter embedding's FlutterLoader (io.flutter:flutter_embedding): names the
// folder of the app's Dart bundle, which this build does not ship.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {

    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
