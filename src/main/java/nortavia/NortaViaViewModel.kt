/*
 * Loads video shows from NortaViaRepository inside viewModelScope and publishes each outcome
 * through one shared SingleLiveEvent2 of UiResult. Both loaders write to the same state, so
 * observers see whichever load finished last and cannot tell from the value which request produced
 * it. Every success carries a list, and failures carry the repository's error message when there
 * is one.
 */
package nortavia

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.nortavia.NortaViaRepository
import com.cysanex.base.feature.showspage.VideoShow
import com.cysanex.base.model.data.Response
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import kotlinx.coroutines.launch

class NortaViaViewModel(app: Application
    , private val dataManager: NortaViaRepository
) : ApplicationViewModel(app) {

    private val nortaViaState = SingleLiveEvent2<UiResult<List<VideoShow>>>()

    fun loadVideoShow(showId: String) {
        viewModelScope.launch {
            when (val res = dataManager.fetchVideoShowById(showId)) {
                is Response.Success -> {
                    // A single show is published as a one-element list
                    res.data.videoShow?.let {
                        val lst = arrayListOf<VideoShow>()
                        lst.add(it)
                        nortaViaState.value = UiResult.MessageSuccess(lst)
                    } ?: run {
                        // A successful response that has no show is still reported as
                        // MessageError, with no message.
                        nortaViaState.value = UiResult.MessageError()
                    }
                }
                is Response.Error -> nortaViaState.value = UiResult.MessageError(res.error?.message)
            }

        }
    }
    fun loadNortaVia() {
        viewModelScope.launch {
            when (val res = dataManager.fetchNortaVia()) {
                is Response.Success -> {
                    // A missing or empty list counts as an error
                    res.data.nortaVia?.let {
                        if (it.isNotEmpty())
                            nortaViaState.value = UiResult.MessageSuccess(it)
                        else
                            nortaViaState.value = UiResult.MessageError()
                    } ?: run {
                        nortaViaState.value = UiResult.MessageError()
                    }
                }
                is Response.Error -> nortaViaState.value = UiResult.MessageError(res.error?.message)
            }

        }
    }

    /**
     * Exposes the mutable event itself, so callers can set values as well as observe them.
     */
    fun getNortaViaState() = nortaViaState
}
