package app.analytics8

/**
 * [AnalyticsUtils.toSnakeCase] as an extension: null gives "".
 */
fun String?.toSnakeCase(): String = AnalyticsUtils.toSnakeCase(this)

/** [AnalyticsUtils.toUpperSnakeCase] as an extension: null gives "". */
fun String?.toUpperSnakeCase(): String = AnalyticsUtils.toUpperSnakeCase(this)

/** [AnalyticsUtils.buildPairKey] with this string as the first part. */
fun String?.buildPairKey(second: String?): String = AnalyticsUtils.buildPairKey(this, second)

/** [AnalyticsUtils.gramsLabel] as a top-level function. */
fun gramsLabel(grams: Double?): String = AnalyticsUtils.gramsLabel(grams)
