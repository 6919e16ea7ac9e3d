/*
 * Shows an error screen in the post-order substitution flow, configured only by its fragment
 * arguments. initiView first resolves the NavController from the hosting
 * PostOrderSubstitutionActivity, then loadArguments fills the fields, and only after that are the
 * buttons and message set up, so that order must hold. Retry navigates back to the substitution
 * fragment with the order code, while continue only records an impression. The companion exposes
 * the argument keys so callers can build the bundle.
 */
package com.teldatec.features.postorder.substitution.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import com.cysanex.base.R as BaseR
import com.cysanex.base.presentation.BaseDaggerFragment
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.substitution.PostOrderSubstitutionActivity
import postorder.databinding.ErrorStateBinding
import impression.trackWithImpressionTracker
import androidx.navigation.Navigation.findNavController
import app.ui.binding.hide
import app.ui.binding.show

class PostOrderSubstitutionInvalidOrderFragment : BaseDaggerFragment<ErrorStateBinding>() {

    /**
     * When an argument is absent, its default stays: no retry button, no continue button, and an
     * empty order code and message.
     */
    private var showRetryButton = false
    private var showContinueButton = false
    private var navController: NavController? = null
    private var orderCode: String = ""
    private var errorMessage: String = ""

    override fun getLayout() = R.layout.post_order_substitution_error_screen

    override fun initDagger() { }

    override fun initiView() {
        initNavController()
        loadArguments()
        if (showContinueButton) {
            // The continue action is wired to the retryButton view; when continue is off, that
            // view is hidden instead.
            binding.retryButton.setOnClickListener { onContinueShoppingClicked(it) }
        } else {
            binding.retryButton.hide()
        }
        binding.errorLayout.apply {
            errorImage.show()
            errorImage.setImageResource(BaseR.drawable.system_error)
            errorMsgText.show()
            errorMsgText.text = errorMessage
            // errorButton is given text and a click handler only when retry is requested;
            // otherwise its layout state is left as is.
            if (showRetryButton) {
                errorButton.text = getString(BaseR.string.retry_text)
                errorButton.setOnClickListener {
                    navigateToSubstitution(it)
                }
                errorButton.show()
            }
        }

    }

    private fun navigateToSubstitution(v: View) {
        navController?.navigate(
            R.id.action_postOrderSubstitutionInvalidOrderFragment_to_postOrderSubstitutionFragment,
            Bundle().apply {
                // The order code goes under the activity's token key, and is an empty string if no
                // token argument was passed.
                putString(PostOrderSubstitutionActivity.tokenKey, orderCode)
            }
        )
    }

    private fun onContinueShoppingClicked(v: View){
        v.trackWithImpressionTracker()
    }

    /**
     * Each value is cast with as, so a value stored with another type throws ClassCastException.
     */
    fun loadArguments(){
        arguments?.apply {
            get(PostOrderSubstitutionActivity.tokenKey)?.run {
                orderCode = this as String
            }
            get(getRetryButtonKey())?.run {
                showRetryButton = this as Boolean
            }
            get(getContinueButtonKey())?.run {
                showContinueButton = this as Boolean
            }
            get(getErrorMsgKey())?.run {
                errorMessage = this as String
            }
        }

    }

    fun initNavController(){
        // Requires the fragment to be attached to a PostOrderSubstitutionActivity; otherwise the
        // cast throws.
        navController = findNavController(activity as PostOrderSubstitutionActivity, R.id.nav_fragment)
    }
    companion object{

        private const val RETRY_BUTTON_KEY = "SHOW_RETRY_BUTTON"
        private const val CONTINUE_BUTTON_KEY = "SHOW_CONTINUE_BUTTON"
        private const val ERROR_MSG_KEY = "ERROR_MSG"

        fun getErrorMsgKey() : String = ERROR_MSG_KEY
        fun getContinueButtonKey() : String = CONTINUE_BUTTON_KEY
        fun getRetryButtonKey() : String = RETRY_BUTTON_KEY
    }
}
