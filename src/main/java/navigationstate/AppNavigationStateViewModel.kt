package navigationstate

import androidx.lifecycle.ViewModel

/**
 * Keeps the app navigation row's scroll position while its holder is rebound (persistedLazyScrollState
 * writes it when the row leaves composition and starts from it again).
 */
class AppNavigationStateViewModel : ViewModel() {
    var firstVisibleItemIndex: Int = 0
    var firstVisibleItemScrollOffset: Int = 0
}
