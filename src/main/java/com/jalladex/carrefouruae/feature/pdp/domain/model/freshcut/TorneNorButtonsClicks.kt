/*
 * Sealed root for the stateless button-click objects, so a when over it can be exhaustive.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut

sealed class TorneNorButtonsClicks
