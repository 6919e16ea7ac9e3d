package app.designsystem.inputfield

/**
 * The values ValidatedInputFieldState sets: a focused field becomes touched, and a touched field
 * shows its error.
 */
object ValidatedInputFieldStateFlags {
    fun touchedValue(): Boolean = true

    fun showErrorValue(): Boolean = true
}
