// Stand-in for the Flutter embedding's EventChannel (io.flutter:flutter_embedding): the sink that
// stream events and errors go to.
package io.flutter.plugin.common;

public final class EventChannel {

    private EventChannel() {
    }

    public interface EventSink {
        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
