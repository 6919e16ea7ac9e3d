/*
 * Wraps a list of Nationality entries under one nationalities field.
 */
package com.jalladex.persistence.data.nationality

data class Nationalities(
    val nationalities: List<Nationality>
)
