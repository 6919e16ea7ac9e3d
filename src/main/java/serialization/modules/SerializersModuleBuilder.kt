package serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import strategy.DeserializingStrategy
import strategy.SerializingStrategy

/**
 * Holds the contextual and polymorphic serializers of a module.
 */
public sealed class SerializersModuleBuilder {
    /**
     * Passes the content of this module to the given collector.
     */
    public abstract fun includeModule(other: SerializersModuleCollector)

    /**
     * Retrieves the [KSerializer] for the given [type].
     *
     * @param type the [KClass] for which the serializer is retrieved.
     * @param typeArgumentsSerializers a list of type argument serializers to be used for building the serializer,
     * should be in the same order as type arguments, and have the same [KClass]s and nullability as [type];
     * an empty list if the serializer to be retrieved does not take type arguments.
     * @return [KSerializer] matching for the given [type] and its type arguments.
     */
    public abstract fun <T : Any> getContextual(
        type: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>> = emptyList()
    ): KSerializer<T>?

    /**
     * Looks up the strategy for the subclass of the given polymorphic class [baseClass]
     * that has [serializedClassName] serial name.
     *
     * @param baseClass the base class of the polymorphic serializer to look up.
     * @param serializedClassName the serial name of the value of the subclass of [baseClass] to be deserialized.
     */
    public abstract fun <Base : Any> getPolymorphic(
        baseClass: KClass<in Base>,
        serializedClassName: String
    ): DeserializingStrategy<out Base>?

    /**
     * Returns a default serializer for the subclass of the given polymorphic [baseClass] with a given [value].
     */
    public abstract fun <Base : Any> getPolymorphicDefault(
        baseClass: KClass<in Base>,
        value: Base
    ): SerializingStrategy<Base>?
}
