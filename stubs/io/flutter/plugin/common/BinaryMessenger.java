// Stand-in for the Flutter embedding's BinaryMessenger (io.flutter:flutter_embedding).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Unlike Flutter's interface, this stub has no two-argument send and no overloads that take a task
 * queue.
 */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
