/*
 * Serializes unsigned 64-bit values by reinterpreting their bits as a signed Long and writing it
 * through an inline encoder for the descriptor named kotlin.ULong; decoding reads the Long back
 * and reinterprets it.
 */
package app.serialization

import as0.a_2

import kotlin.PublishedApi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [ULong] as an inline value backed by a long.
 */
@PublishedApi
internal object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor =
        InlineDescriptor(
            name = "kotlin.ULong",
            a_2.G(Long)
        )

    fun decodeLong(decoder: Decoder): Long {
        return decoder.decodeInline(descriptor).decodeLong()
    }

    fun encodeLong(encoder: Encoder, value: Long) {
        encoder.encodeInline(descriptor).encodeLong(value)
    }

    override fun deserialize(decoder: Decoder): ULong {
        return decodeLong(decoder).toULong()
    }

    /**
     * toLong keeps the bit pattern, so ULong.MAX_VALUE is written as -1 and toULong on decode
     * restores it.
     */
    override fun serialize(encoder: Encoder, value: ULong) {
        encodeLong(encoder, value.toLong())
    }
}
