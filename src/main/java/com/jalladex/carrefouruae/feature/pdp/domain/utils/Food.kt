/*
 * Enumerates food and non-food product kinds, each paired with its upper-case code string.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.utils

enum class Food(val value: String) {
    NON_FOOD("NONFOOD"), FOOD("FOOD")
}
