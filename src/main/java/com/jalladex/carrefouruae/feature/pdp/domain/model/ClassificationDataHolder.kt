/*
 * Immutable holder that pairs an optional title with optional key and value labels.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

data class ClassificationDataHolder(val title: String?, val keyLabel: String?, val valueLabel: String?)
