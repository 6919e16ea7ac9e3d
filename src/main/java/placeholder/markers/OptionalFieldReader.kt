/*
 * Wraps an OptionalFieldMask for a descriptor, and stores in readFlag the last result its callback
 * gave: whether an element is required but nullable. markRead and elementCount delegate to the
 * mask.
 */
package placeholder.markers

import app.serialization.OptionalFieldMask
import kotlinx.serialization.descriptors.SerialDescriptor

internal class OptionalFieldReader(descriptor: SerialDescriptor) {
    private var readF = false
    val readFlag get() = readF
    private val bitmask = OptionalFieldMask(descriptor) { desc, index ->
        // Remembers whether the unread element is required but nullable
        (!desc.isElementOptional(index) && desc.getElementDescriptor(index).isNullable).also { readF = it }
    }

    fun markRead(index: Int) = bitmask.markRead(index)
    val elementCount: Int get() = bitmask.elementCount
}
