package app.serialization

import kotlin.jvm.JvmField

import kotlinx.serialization.KSerializer

/**
 * Shared zero-length serializer array, exposed to Java as a static field.
 */
@JvmField
val emptySerializers: Array<KSerializer<*>> = arrayOf()
