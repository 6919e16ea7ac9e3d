/*
 * A stateless singleton case of TorneNorButtonsClicks.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut

object ReplaceCurrentPackTorneNor : TorneNorButtonsClicks()
