package app.ui.geometry

/**
 * Class that represents insets: a start inset, a gap and an end inset.
 */
internal class Insets {
    /**
     * All three values start at zero until assigned.
     */
    var startInset = 0F
    var gap = 0F
    var endInset = 0F
}
