/*
 * Drives a review form with a rating bar and text field, and a success panel shown after a review
 * is posted. bind must run first: it shows the write panel, attaches the rating, text and submit
 * listeners, and captures name, language and product id in the submit listener. Each rating or
 * text change recolours the submit button through isReviewValid. A click runs the same check
 * again, builds a ReviewBody and runs ReviewSubmitRequest with this view as its ReviewCallbacks.
 * Results come back through onReviewAdded, which shows success and clears the form, or
 * onReviewSubmitted, which forwards the message.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.pdp.callback.ReviewCallbacks
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.AddReviewResponse
import com.jalladex.carrefouruae.feature.pdp.domain.model.ReviewBody
import app.country.CountryConfigManager
import app.pdp.binding.ReviewBindingBase
import app.impression.getContextString
import request.ReviewSubmitRequest

class ReviewCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs), ReviewCallbacks {

    private val binding: ReviewBindingBase
    /**
     * Sent as postedFrom in every ReviewBody.
     */
    private val reviewType = "Review"

    private var reviewListener: ReviewCommentListener? = null

    /**
     * Held in fields so each bind attaches the same instances.
     */
    private val ratingChangeListener =
        RatingBar.OnRatingBarChangeListener { ratingBar, _, _ -> onRatingChanged(ratingBar) }

    /**
     * Only onTextChanged acts, so the button colour follows every keystroke.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            updateSubmitButton()
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.review_comment_layout, this, true)
    }

    /**
     * Only changes the button's look; submitReview repeats the check, so a click while the button
     * is grey sends nothing.
     */
    private fun updateSubmitButton() {
        if (isReviewValid()) {
            binding.writeReview.submitView.setBackgroundResource(com.jalladex.carrefouruae.landeria.R.drawable.button_blue_background)
            binding.writeReview.submitView.setTextColor(Color.WHITE)
        } else {
            binding.writeReview.submitView.setBackgroundResource(com.jalladex.carrefouruae.landeria.R.drawable.button_grey_background)
            binding.writeReview.submitView.setTextColor(ContextCompat.getColor(context, com.jalladex.carrefouruae.landeria.R.color.color_B2B2B2))
        }
    }

    private fun createSubmitListener(name: String, language: String, productId: String) =
        OnClickListener { view -> submitReview(productId, name, language, view) }

    private fun submitReview(productId: String, name: String, language: String, view: View) {
        // A blank product id also blocks sending, even with a valid rating and text.
        if (!TextUtils.isEmpty(productId) && isReviewValid()) {

            // The rating goes as the Float's text, so four stars is sent as "4.0", and the text is
            // trimmed.
            val reviewBody = ReviewBody(
                userName = name,
                postedFrom = reviewType,
                rating = binding.writeReview.ratingBar.rating.toString(),
                reviewText = binding.writeReview.inputField.text.toString().trim()
            )

            val selectedCountry = CountryConfigManager.loadSelectedCountry(context)
            // Null when no country is stored; it is passed to the request as is.
            val country = selectedCountry?.storeId
            val networkCall =
                ReviewSubmitRequest(this, country, language, productId, reviewBody)
            networkCall.execute()
            // Fires right after the request starts, before any result; onSubmitFinished comes
            // later through the callbacks.
            reviewListener?.onSubmitClicked()
        }
    }

    /**
     * Trimmed text must be non-empty and the rating above zero, so "   " with 5 stars fails and
     * "ok" with 0.5 passes.
     */
    private fun isReviewValid(): Boolean {
        val reviewText = binding.writeReview.inputField.text.toString().trim()
        val reviewRating = binding.writeReview.ratingBar.rating

        return reviewText.isNotEmpty() && reviewRating > 0
    }

    private fun onRatingChanged(ratingBar: RatingBar) {
        updateSubmitButton()
    }

    private fun onCancelClick(it: View) {
        reviewListener?.onSuccessCloseClicked()
    }

    /**
     * Hiding both first leaves exactly one panel visible.
     */
    private fun showState(state: ReviewState) {
        hideStates()
        when (state) {
            ReviewState.SUCCESS -> binding.reviewSuccess.root.visibility = View.VISIBLE
            ReviewState.WRITE -> binding.writeReview.root.visibility = View.VISIBLE
        }
    }

    private fun hideStates() {
        binding.reviewSuccess.root.visibility = View.GONE
        binding.writeReview.root.visibility = View.GONE
    }

    interface ReviewCommentListener {
        /**
         * Called after a valid review has been sent.
         */
        fun onSubmitClicked()

        /**
         * Called with the message returned by the review request.
         */
        fun showMessage(message: String?)

        /**
         * Called when the review request has returned.
         */
        fun onSubmitFinished()

        /**
         * Called when the button of the success view is clicked.
         */
        fun onSuccessCloseClicked()
    }

    /**
     * Finished is reported before the message, and a null message is forwarded as null.
     */
    override fun onReviewSubmitted(errorMessage: String?) {
        reviewListener?.onSubmitFinished()
        reviewListener?.showMessage(errorMessage)
    }

    /**
     * Resetting the rating and text below fires the rating and text listeners, which turns the
     * submit button grey again.
     */
    override fun onReviewAdded(response: AddReviewResponse?, productNum: Int) {
        showState(ReviewState.SUCCESS)
        setEmptyMess(false)
        reviewListener?.onSubmitFinished()

        binding.writeReview.ratingBar.rating = 0f
        binding.writeReview.inputField.setText("")
    }

    fun bind(name: String, language: String, productId: String) {
        showState(ReviewState.WRITE)

        binding.writeReview.ratingBar.onRatingBarChangeListener = ratingChangeListener
        binding.writeReview.inputField.addTextChangedListener(textWatcher)
        binding.writeReview.submitView.setOnClickListener(createSubmitListener(name, language, productId))

        binding.reviewSuccess.keepShoppingButton.setOnClickListener { onCancelClick(it) }
        // A non-empty name gets a leading space, so an empty name leaves no stray space where the
        // format inserts it.
        val displayName = if (name.isEmpty()) "" else " $name"
        binding.reviewSuccess.thankYouText.text = String.format(context.getContextString(R.string.pdp_thanks_feedback), displayName)

    }

    /**
     * True shows only the first-review text and does not touch noReviewText; false hides both.
     */
    fun setEmptyMess(isFirstOne: Boolean) {
        if (isFirstOne) {
            binding.firstOneReviewText.visibility = View.VISIBLE

        } else {
            binding.firstOneReviewText.visibility = View.GONE
            binding.noReviewText.visibility = View.GONE
        }
    }

    fun setReviewCommentListener(listener: ReviewCommentListener?) {
        this.reviewListener = listener
    }

    private enum class ReviewState {
        WRITE,
        SUCCESS
    }
}
