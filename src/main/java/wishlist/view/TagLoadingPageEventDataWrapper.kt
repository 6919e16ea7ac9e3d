package wishlist.view

import androidx.compose.runtime.MutableState

/**
 * Wrapper class for New list child page events
 */
data class TagLoadingPageEventDataWrapper(val progressPercent: MutableState<Float>,
                                          val showLoadingPage: MutableState<Boolean>)
