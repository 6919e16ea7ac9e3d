/*
 * Another stateless singleton case of TorneNorButtonsClicks, told apart only by type.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut

object ChangeCustomizationTorneNor: TorneNorButtonsClicks()
