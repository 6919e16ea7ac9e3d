package up0

/**
 * Reads io.ktor.utils.io.<name> as an Int; a missing, non-numeric or forbidden value gives
 * default.
 */
internal fun intProperty(name: String, default: Int): Int =
    try {
        System.getProperty("io.ktor.utils.io.$name")?.toIntOrNull() ?: default
    } catch (cause: SecurityException) {
        // Ignore if has no permission for this property.
        default
    }
