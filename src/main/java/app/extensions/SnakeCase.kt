package app.extensions

/**
 * Analytics values in snake case: trimmed, lower case, runs of spaces and dashes as one "_".
 * Null stays null.
 */
fun String?.toSnakeCase(): String? =
    this?.trim()?.lowercase()?.replace(Regex("[\\s-]+"), "_")
