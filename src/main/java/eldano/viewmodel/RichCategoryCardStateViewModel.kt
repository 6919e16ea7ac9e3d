package eldano.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Keeps the rich category card carousel's scroll position while its holder is rebound, as the app
 * navigation row keeps its own.
 */
class RichCategoryCardStateViewModel : ViewModel() {
    var firstVisibleItemIndex: Int = 0
    var firstVisibleItemScrollOffset: Int = 0
}
