/*
 * Holds a media type setting, which starts as f_2.b_2.a, and a builder that collects a type and
 * copies it into a new MediaConfig on build.
 */
package media.request

import e.f_2

class MediaConfig {
    var mediaType: f_2.f_3 = f_2.b_2.a

    class Builder {
        private var mediaType: f_2.f_3 = f_2.b_2.a

        fun setMediaType(mediaType: f_2.f_3): Builder {
            this.mediaType = mediaType
            return this
        }

        fun build(): MediaConfig {
            val config = MediaConfig()
            config.mediaType = mediaType
            return config
        }
    }
}
