/*
 * Resolves descriptors to their effective form and classifies them into a ContainerKind.
 * unwrapInline follows contextual registrations and inline wrappers until neither applies. kindOf
 * uses it on map keys to decide between an object-style map and a list.
 */
package placeholder.markers

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.getContextualDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * A contextual descriptor with no registration in the module is returned unchanged.
 */
internal fun SerialDescriptor.unwrapInline(module: SerializersModule) : SerialDescriptor =
    if (kind == SerialKind.CONTEXTUAL) module.getContextualDescriptor(this)?.unwrapInline(module) ?: this
    else if (isInline) getElementDescriptor(0).unwrapInline(module) else this

/*
Picks the container kind for a descriptor; contextual key descriptors are resolved first.
 */
internal fun Json.kindOf(desc: SerialDescriptor) : ContainerKind = when(desc.kind) {
    is PolymorphicKind -> ContainerKind.POLY_OBJ
    StructureKind.LIST -> ContainerKind.LIST
    StructureKind.MAP -> {
        val keyDescriptor = desc.getElementDescriptor(0).unwrapInline(serializersModule)
        val keyKind = keyDescriptor.kind
        if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
            ContainerKind.MAP
        } else  {
            // For example, a map with a data-class key throws InvalidKeyKindException unless
            // allowStructuredMapKeys is set, in which case it is treated as a list.
            if (!configuration.allowStructuredMapKeys)
                throw InvalidKeyKindException(keyDescriptor)
            else ContainerKind.LIST
        }
    }
    else -> ContainerKind.OBJ
}
