/*
 * Holds one setting's display text, lookup key and initial on/off value.
 */
package app.settings

data class ScngSettingItem(
    val title: String,
    val subTitle: String,
    val key: String,
    val value: Boolean
)
