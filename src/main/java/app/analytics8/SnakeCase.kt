package app.analytics8

/**
 * [AnalyticsUtils.toSnakeCase] as an extension: null gives "".
 */
fun String?.toSnakeCase(): String = AnalyticsUtils.toSnakeCase(this)
