// Stand-in for the Flutter embedding's MessageCodec (io.flutter:flutter_embedding).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
