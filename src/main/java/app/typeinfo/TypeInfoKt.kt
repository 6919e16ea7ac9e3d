/*
 * Small helpers: a runtime instance check through the Java class, and a TypeInfo factory.
 */
package app.typeinfo

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

public fun Any.isInstanceOf(type: KClass<*>): Boolean =
    type.java.isInstance(this)

/**
 * Parameter order differs from the TypeInfo constructor, which takes the KClass first.
 */
internal fun create(reifiedType: Type, kClass: KClass<*>, type: KType?): TypeInfo {
    return TypeInfo(kClass, reifiedType, type)
}
