package featureflags

/**
 * The in-store features as analytics name them (the module_name of their events).
 */
enum class AppFeature(val value: String) {
    MFTG("mftg"),
    SCNG("scan_go"),
    FACE_PAY("face_pay");

    val featureName: String get() = value
}
