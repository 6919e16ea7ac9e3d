package playback

/**
 * The playback state of each video ad placement (media, position, playing, muted), kept while its holder
 * is scrolled away and rebound. A placement with no stored state starts muted, at position 1, as playing.
 */
object VideoStateStore {

    class VideoState {
        private var mediaUrl: String? = null
        private var position: Int = 1
        private var wasPlaying: Boolean = true
        private var muted: Boolean = true

        fun getMediaUrl(): String? = mediaUrl

        fun setMediaUrl(url: String?) {
            mediaUrl = url
        }

        fun getPosition(): Int = position

        fun setPosition(value: Int) {
            position = value
        }

        fun getWasPlaying(): Boolean = wasPlaying

        fun setWasPlaying(value: Boolean) {
            wasPlaying = value
        }

        fun isMuted(): Boolean = muted

        fun setMuted(value: Boolean) {
            muted = value
        }
    }

    private val states = HashMap<String, VideoState>()

    fun getState(placementId: String): VideoState = states.getOrPut(placementId) { VideoState() }

    fun updateState(placementId: String, update: (VideoState) -> Unit) {
        update(getState(placementId))
    }

    fun removeState(placementId: String) {
        states.remove(placementId)
    }
}
