package serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import strategy.DeserializingStrategy
import strategy.SerializingStrategy

/**
 * Visitor of a [SerializersModuleBuilder] used to collect the content of the module.
 */
public interface SerializersModuleCollector {
    /**
     * Collect contextual [serializer] for a given [kClass].
     */
    public fun <T : Any> registerContextual(
        kClass: KClass<T>,
        serializer: KSerializer<T>
    ) {
        // A fixed serializer is registered as a factory that ignores its type-argument
        // serializers. Implementers therefore only need to store the factory form. Overriding this
        // default changes that for every caller that registers a plain serializer.
        registerContextualFactory(kClass) { serializer }
    }

    /**
     * Collect contextual factory for a given [kClass].
     */
    public fun <T : Any> registerContextualFactory(
        kClass: KClass<T>,
        provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>
    )

    /**
     * Collect [actualSerializer] for a particular subclass [actualClass] of the given polymorphic [baseClass].
     */
    public fun <Base : Any, Sub : Base> registerPolymorphic(
        baseClass: KClass<Base>,
        actualClass: KClass<Sub>,
        actualSerializer: KSerializer<Sub>
    )

    /**
     * Collect [defaultDeserializerProvider] for a particular subclass of the given polymorphic [baseClass].
     */
    public fun <Base : Any> registerDefaultDeserializer(
        baseClass: KClass<Base>,
        defaultDeserializerProvider: (serializedClassName: String) -> DeserializingStrategy<out Base>?
    )

    /**
     * Collect [defaultSerializerProvider] for a particular subclass of the given polymorphic [baseClass].
     */
    public fun <Base : Any> registerDefaultSerializer(
        baseClass: KClass<Base>,
        defaultSerializerProvider: (value: Base) -> SerializingStrategy<in Base>?
    )
}
