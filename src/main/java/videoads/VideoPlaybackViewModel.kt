package videoads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Whether the video ads are paused, shared by the video ad holders through the app component.
 */
class VideoPlaybackViewModel : ViewModel() {

    private val videoPausedLiveData = MutableLiveData<Boolean>()

    fun getVideoPausedLiveData(): LiveData<Boolean> = videoPausedLiveData
}
