package net.draralix

import io.ktor.util.AttributeKey
import app.typeinfo.TypeInfo

/**
 * Attribute key holding the [TypeInfo] of the request body.
 */
public val BodyTypeAttributeKey: AttributeKey<TypeInfo> = AttributeKey("BodyTypeAttributeKey")
