/*
 * Contract for types that expose a read-only string label.
 */
package com.cysanex.base.utils

interface Labeled {
    val label: String
}
