// Stand-in for the Flutter embedding's NavigationChannel (io.flutter:flutter_embedding): keeps the
// initial route that the Dart side would start on.
package io.flutter.embedding.engine.systemchannels;

public final class NavigationChannel {
    private String initialRoute = "/";

    public void setInitialRoute(String route) {
        initialRoute = route;
    }

    public String getInitialRoute() {
        return initialRoute;
    }
}
