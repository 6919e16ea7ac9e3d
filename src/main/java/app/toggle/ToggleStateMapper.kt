package app.toggle

/**
 * Maps a boolean toggle value to ToggleState.
 *
 * true  -> ToggleState.On
 * false -> ToggleState.Off
 */
object ToggleStateMapper {
    /**
     * Maps the raw boolean toggle value to ToggleState.
     */
    @JvmStatic
    fun stateOf(on: Boolean): ToggleState =
        if (on)
            ToggleState.On
        else
            ToggleState.Off

}
