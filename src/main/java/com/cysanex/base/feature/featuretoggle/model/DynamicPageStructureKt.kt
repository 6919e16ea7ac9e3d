@file:JvmName("DynamicPageStructureKt")

package com.cysanex.base.feature.featuretoggle.model

/**
 * Works on a null receiver. A null structure, null uid or empty uid all give false.
 */
fun DynamicPageStructure?.isSupported() = this?.pageStructureUid.isNullOrEmpty().not()

/** The same check in the call form most callers use, isSupported(structure). */
@JvmName("isStructureSupported")
fun isSupported(structure: DynamicPageStructure?) = structure.isSupported()
