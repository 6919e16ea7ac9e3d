/*
 * Holds a loading flag, starting false, which setLoading posts to the main thread, so callers may
 * set it from any thread.
 */
package categories.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class LoadingViewModel @Inject constructor() : ViewModel() {
    private var _isLoading = MutableLiveData<Boolean>(false)
    val loadingLiveData: LiveData<Boolean> get() = _isLoading
    fun setLoading(isLoading: Boolean) {
        _isLoading.postValue(isLoading)
    }
}
