/*
 * Exception carrying an optional message that defaults to an empty string.
 */
package com.jalladex.carrefouruae.feature.login.model

class FbException(override val message: String? = "") : Exception()
