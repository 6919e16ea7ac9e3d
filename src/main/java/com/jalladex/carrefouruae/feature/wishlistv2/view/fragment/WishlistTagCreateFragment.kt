/*
 * Lets the user type tags one at a time, shows them as numbered chips, and on the keyboard's Done
 * action asks the shared WishlistViewModel to fetch products for the whole list. Added tags live
 * in a local list that both the chip list and the submit path read. While the fetch runs, a
 * Compose loading page inside loaderPage shows progress that a coroutine advances. Success clears
 * the tags and navigates to search results.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.databinding3.EditTextBarBinding
import app.ui.binding.show
import app.wishlist2.WishlistViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.cysanex.base.model.data.Resource
import com.cysanex.base.model.data.Status
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AndroidUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import submit.SubmitHandler
import errors.messageFor
import errors.toErrorState
import tagui.TagItem
import wishlist.view.TagLoadingPageEventDataWrapper
import wishlist.view.TagsLoadingPage
import utils.DimensionUtils

class WishlistTagCreateFragment : BaseLoadingBindingFragment<EditTextBarBinding>() {

    private val tagViewModel: WishlistViewModel by activityViewModels ()


    private val tags = ArrayList<String>()

    // Updates the loader progress once per tag, every 800 ms.
    private val pollingJob: Job by lazy {
        lifecycleScope.launch {
            val count = tags.size
            repeat(count) {
                delay (800)
                val progress = ((it + 1).toFloat() / (tags.size + 2))
                loaderState.progressPercent.value =   progress
            }

        }
    }

    /**
     * Clears the local tags and the view model's product map before navigating. If the view is
     * already gone, nothing navigates.
     */
    private val navigateAction = {
        tags.clear()
        tagViewModel.productsMap.clear()

        getView()?.let {
            it.findNavController().navigate(R.id.action_wishlistCreateTagFragment_to_wishlistSearchResultFragment)
        }

    }

    /**
     * An empty tag list is ignored. Old observers are removed so repeated submits don't stack
     * handlers.
     */
    private val submitHandler : SubmitHandler by lazy { SubmitHandler(onSubmit = { tags ->
        if (tags.isNotEmpty()) {
            AndroidUtils.hideKeyboard(view)
            // LiveData replays its current value to a new observer, so this snapshot lets the
            // observer skip that replay and react only to results from this fetch.
            val stale = tagViewModel.tagsState.value
            tagViewModel.tagsState.removeObservers(viewLifecycleOwner)
            tagViewModel.tagsState.observe(viewLifecycleOwner) {
                if (it === stale) return@observe
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoader()
                        navigateAction()
                    }


                    Status.LOADING-> {
                        showLoader()
                    }
                    Status.ERROR -> {
                        showError(it.message)
                        hideLoader()
                    }
                    else -> {}
                }
            }
            // Runs after observe so the LOADING emission is caught.
            tagViewModel.fetchProductsForTags(tags)
        }


    }, loaderState) }



    /**
     * Shared by the submit handler and the Compose loading page, so both read the same progress
     * and visibility state.
     */
    private val loaderState: TagLoadingPageEventDataWrapper by lazy {
        TagLoadingPageEventDataWrapper(
            progressPercent = mutableStateOf(0f),
            showLoadingPage = mutableStateOf(false)
        )
    }


    private fun showError(message: String?) {
        // The raw message is turned into an error state, which the activity then maps to display
        // text.
        activity?.let {
            DimensionUtils.showMessage(
                activity, message = it.messageFor(message.toErrorState())
            )
        }

    }


    private fun showLoader() {

        binding.loaderPage.show()

        loaderState.showLoadingPage.value = true
        pollingJob.start()

    }

    private fun hideLoader() {
        // Stops progress updates before the page is hidden.
        pollingJob.cancel()
        loaderState.showLoadingPage.value=false
        binding.loaderPage.setGone()
    }

    override fun getLayout() = R.layout.tag_create_fragment_layout

    override fun initiView() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The add button's drawable follows whether the field has non-blank text.
            override fun afterTextChanged(s: android.text.Editable?) {
                if (!s.isNullOrBlank()) binding.clearButton.setBackgroundResource(R.drawable.ic_plus_submit_button) else
                    binding.clearButton.setBackgroundResource(R.drawable.ic_add_button_tags_disabled)
            }
        })
        binding.clearButton.setOnClickListener { onAddClick(it) }
        binding.editText.setOnEditorActionListener(::onEditorAction)

        binding.loaderPage.addView(ComposeView(requireContext()).apply {
            setContent { TagsLoadingPage(loaderState) }
        })

    }


    private fun onAddClick(view: android.view.View) {

        val tag = binding.editText.text.toString()

        // The field is cleared even when the input is blank. Duplicate tags are accepted.
        binding.editText.text?.clear()
        if (tag.isBlank()) return
        tags.add(tag)

        refreshItemsInContentView()
    }


    private fun onEditorAction(
        v: android.widget.TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean  {


        // Returning true consumes Done; other actions get default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            submitHandler.onSubmit(tags)
            return true
        }
        return false
    }


    /**
     * Rebuilds every chip from the list, with a one-based count. Removing a chip drops the first
     * equal string and redraws.
     */
    private fun refreshItemsInContentView() {
        binding.tagsContainer.removeAllViews()
        tags.forEachIndexed { index, tag ->
            binding.tagsContainer.addView(ComposeView(requireContext()).apply {
                setContent {
                    TagItem(name = tag,
                        count = index + 1,
                        onRemove = { tags.remove(it)
                            refreshItemsInContentView()
                        })


                }
            })
        }

    }


}
