/*
 * Shows the food-to-go discover screen in Compose, with a toolbar above either a progress bar or
 * the discover content. The content view model's state LiveData drives both the loadingState flag
 * and the item list. Loading shows the spinner. Success stores the returned items and hides the
 * spinner, and Error hides it while keeping whatever list is already held.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.jalladex.carrefour.instore.style.R.drawable
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.R.layout
import com.jalladex.carrefouruae.mobilefoodtogo.R.string
import app.store.DiscoverItem
import app.belrenix.FtgBaseTrackingFragment
import app.elbelia.databinding.AbstractComposeBinding
import app.content.ContentViewModel
import app.base.compose.ComposeProgressBar
import app.ui.AppColors
import app.impression.getFragmentString
import di2.AppComponent as FtgComponent
import app.instore.facepay.DiscoverMFTGContentView
import instore.ui.AddInStoreToolBar

class MftgDiscoverFragment : FtgBaseTrackingFragment<AbstractComposeBinding>() {
  private val contentViewModel by viewModels<ContentViewModel> {
    viewModelFactory
  }
  /**
   * This is Compose state, so changing it redraws the screen. componentList is a plain field and
   * does not trigger a redraw by itself.
   */
  private var loadingState = mutableStateOf<Boolean>(true)

  private var componentList = arrayListOf<DiscoverItem>()

  override fun inject(component: FtgComponent) {
    component.inject(this)
  }

  override fun getLayout(): Int = com.jalladex.carrefouruae.mobilefoodtogo.R.layout.ftg_fragment_discover

  override fun onViewReady() {
    prepareView()
    binding.composeView.setContent {
      Column(
        modifier = Modifier
          .fillMaxSize()
          .background(color = AppColors.colors.background),
      ) {
        AddInStoreToolBar(
          title = getFragmentString(string.ftg_discover),
          icon = drawable.back_blue,
          leftIconClick = {
            activity?.onBackPressedDispatcher?.onBackPressed()
          }
        )
        if (loadingState.value) {
          ComposeProgressBar()
        } else {
          DiscoverMFTGContentView(componentList)
        }
      }
    }
    // The observer is tied to the view lifecycle, so it stops when the view is destroyed and is
    // added again on the next onViewReady.
    contentViewModel.state.observe(viewLifecycleOwner, Observer { resource ->
      when (resource) {
        is Resource.Loading -> { loadingState.value = true }
        is Resource.Error -> { loadingState.value = false }
        is Resource.Success -> {
          val response = resource.data
          // A null component list leaves the current list unchanged. After prepareView that list
          // is empty.
          response.data.componentList?.let {
            componentList = it
          }
          // Set after componentList, so the redraw caused by this change already sees the new
          // items.
          loadingState.value = false
        }
      }
    })
  }

  /** Starts each view with the progress bar and no items until the content arrives. */
  private fun prepareView() {
    // Resetting here also covers a view that is created again, for example after returning from
    // the back stack.
    loadingState.value = true
    componentList = arrayListOf()
  }
}
