/*
 * Stores the switch value in the state map and then updates activity.disabledFeatures to match:
 * true removes the key and false adds it. When disabledFeatures is null, only the map changes.
 */
package com.jalladex.carrefouruae.util.ui

import n2.n_2

internal class PreferenceToggleListener(
    private val states: n_2<String, Boolean>,
    private val featureKey: String,
    private val activity: FeatureTestActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        states.put(featureKey, value)
        if (value) {
            activity.disabledFeatures?.remove(featureKey)
        } else {
            activity.disabledFeatures?.add(featureKey)
        }
    }
}
