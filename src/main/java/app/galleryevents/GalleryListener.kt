package app.galleryevents

/**
 * Told when the gallery's image is tapped; a tap toggles the screen's controls.
 */
interface GalleryListener {

    fun toggleControls()

    fun onImageClicked() = toggleControls()
}
