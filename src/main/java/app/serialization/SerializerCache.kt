package app.serialization

import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.KSerializer

/**
 * Caches serializers per class and type arguments; failures are cached as a failed [Result].
 */
internal class SerializerCache<T>(
    private val compute: (KClass<Any>, List<KType>) -> KSerializer<T>
) : SerializerLookup<T> {

    /**
     * Two levels: by Java class first, then by the list of type arguments wrapped in TypeKey.
     */
    private val cache = ConcurrentHashMap<Class<*>, TypeCache<T>>()

    override fun get(key: KClass<Any>, types: List<KType>) = cache
        .getOrPut(key.java) { TypeCache() }
        .let { cache ->
            cache.serializers.getOrPut(types.map { TypeKey(it) }) {
                // A throwing compute is stored as a failed Result, so later lookups return that
                // failure instead of retrying.
                runCatching { compute(key, types) }
            }
        }
}
