package com.jalladex.carrefouruae.util.ui

import n2.n_2

internal class FieldToggleListener(
    private val states: n_2<String, Boolean>,
    private val fieldKey: String,
    private val activity: FeatureTestActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        states.put(fieldKey, value)
        val entry = activity.featureFields?.get(fieldKey)
        // An unknown key, or an entry whose field is null, only updates the state map.
        if (entry != null) {
            // Writes the new value straight into the bound field via reflection
            entry.field?.set(entry.rootObject, value)
        }
    }
}
