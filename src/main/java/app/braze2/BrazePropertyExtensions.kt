/*
 * Adds typed values to BrazeProperties, passing 0, 0.0 or false in place of a null number or
 * boolean. Each extension has a plain twin that takes the properties first, and every function
 * returns what addProperty returns, so calls can be chained.
 */
package app.braze2

import app.analytics8.AnalyticsUtils
import com.braze.models.outgoing.BrazeProperties

object BrazePropertyExtensions {
    fun BrazeProperties.addIntProperty(key: String, value: Int?): BrazeProperties {
        return addProperty(key, value ?: 0)
    }

    fun BrazeProperties.addDoubleProperty(key: String, value: Double?): BrazeProperties {
        return addProperty(key, value ?: 0.0)
    }

    fun BrazeProperties.addBooleanProperty(key: String, value: Boolean?): BrazeProperties {
        return addProperty(key, value ?: false)
    }

    fun BrazeProperties.addStringProperty(key: String, value: String?): BrazeProperties {
        // Strings, null included, go through toSnakeCase and then trimIfPresent before being
        // added; unlike the other types, no default is supplied here.
        val sanitized = AnalyticsUtils.toSnakeCase(value)
        val trimmed = AnalyticsUtils.trimIfPresent(sanitized)
        return addProperty(key, trimmed)
    }

    // BrazeEventTracker calls these with the properties as the first argument.
    @JvmName("addIntPropertyTo")
    fun addIntProperty(props: BrazeProperties, key: String, value: Int?) = props.addIntProperty(key, value)

    /**
     * Distinct JVM names are needed because an extension receiver compiles to a first parameter,
     * so each wrapper would otherwise clash with its extension.
     */
    @JvmName("addDoublePropertyTo")
    fun addDoubleProperty(props: BrazeProperties, key: String, value: Double?) = props.addDoubleProperty(key, value)

    @JvmName("addBooleanPropertyTo")
    fun addBooleanProperty(props: BrazeProperties, key: String, value: Boolean?) = props.addBooleanProperty(key, value)

    @JvmName("addStringPropertyTo")
    fun addStringProperty(props: BrazeProperties, key: String, value: String?) = props.addStringProperty(key, value)
}
