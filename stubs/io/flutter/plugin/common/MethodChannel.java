// Stand-in for the Flutter embedding's MethodChannel (io.flutter:flutter_embedding): calls arrive
// as [method, arguments] lists of the standard codec; replies go back as [result] or
// [code, message, details], and notImplemented as an empty reply.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MethodChannel {
    private static final StandardMessageCodec CODEC = new StandardMessageCodec();
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        // Exceptions from the handler escape here, where the embedding's channel logs them and
        // replies with an error.
        messenger.setMessageHandler(name, (ByteBuffer message, BinaryMessenger.BinaryReply reply) -> {
            // Read as one list, unlike StandardMethodCodec, which reads method and arguments as
            // two bare values.
            List<?> call = (List<?>) CODEC.decodeMessage(message);
            handler.onMethodCall(new MethodCall((String) call.get(0), call.get(1)), new Result() {
                @Override
                public void success(Object result) {
                    reply.reply(CODEC.encodeMessage(Collections.singletonList(result)));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    reply.reply(CODEC.encodeMessage(Arrays.asList(errorCode, errorMessage, errorDetails)));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
