/*
 * Yields a serializer from a list of type-argument serializers in two ways. The constant variant
 * returns its stored serializer and ignores the list, while the factory variant passes the list to
 * its stored function.
 */
package serialization.modules

import kotlinx.serialization.KSerializer

/**
 * Provider that extracts serializer from the provided arguments
 */
public sealed class SerializerProvider {
    private constructor()

    public abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>

    public class ConstantSerializerProvider protected constructor() : SerializerProvider() {
        // Must be assigned before createSerializer, equals or hashCode run, or reading it throws.
        public lateinit var serializer: KSerializer<*>
            private set

        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
            return serializer
        }

        // Equality depends only on the held serializer, consistent with hashCode.
        override fun equals(other: Any?) =
            other is ConstantSerializerProvider && other.serializer == serializer

        override fun hashCode() = serializer.hashCode()
    }

    public class FactorySerializerProvider protected constructor() : SerializerProvider() {
        private lateinit var serializerProvider: (List<KSerializer<*>>) -> KSerializer<*>

        public val provider: (List<KSerializer<*>>) -> KSerializer<*>
            get() = serializerProvider
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
            return serializerProvider(typeArgumentsSerializers)
        }
    }
}
