/*
 * Shows empty, no-result and error states for the Braze card list by switching parts of an
 * inflated button layout between visible and gone. showQueryResult either shows a rounded blue
 * no-result message that quotes the search query or hides that block. showMessageLayout and
 * showErrorContent show the plain message and error pieces, while the two hide methods remove
 * them. Taps on the notification button reach whatever EmptyCardListener was last set, and nothing
 * happens if none was set.
 */
package com.jalladex.carrefouruae.feature.braze.view.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding3.ButtonLayoutBinding
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import java.util.Locale

class BrazeEmptyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated straight into this view and cast to ButtonLayoutBinding, so
     * braze_emptycard_view must produce that binding type or construction fails.
     */
    val binding : ButtonLayoutBinding =
        DataBindingUtil.inflate<ViewDataBinding>((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.braze_emptycard_view,
            this,
            true
        ) as ButtonLayoutBinding

    /**
     * Set only through setBrazeEmptyListener; a later call replaces an earlier listener.
     */
    private var listener: EmptyCardListener?= null

    /**
     * With true, the icon and the no-result block are shown and the plain message is hidden. With
     * false, only the no-result parts are hidden, and the icon and message keep their current
     * state.
     */
    fun showQueryResult(isQueryResultNotFound : Boolean, query : String){
        if(isQueryResultNotFound){
            binding.imageIcon.setVisible()
            binding.messageText.setGone()
            binding.containerLayout.setVisible()
            binding.messageLayout.setVisible()
            binding.quotesText.setVisible()
            binding.noResultFoundText.setVisible()
            // The query fills the format argument of card_not_found_msg, formatted in the device's
            // default locale.
            binding.queryText.text = String.format(Locale.getDefault(),
                binding.queryText.context.getString(R.string.card_not_found_msg),query )
            binding.roundedParent.setRoundCorner(12f)
            binding.roundedParent.setRoundBackgroundColor(
                ContextCompat.getColor(
                    binding.roundedParent.context,
                    com.cysanex.base.R.color.carrefour_blue
                )
            )
            binding.roundedParent.setVisible()
            // The click listener is set again on each not-found call, which replaces the previous
            // one with the same handler.
            binding.myNotificationButton.setOnClickListener{
                handleClick(it)
            }

        }else {
            binding.containerLayout.setGone()
            binding.messageLayout.setGone()
            binding.quotesText.setGone()
            binding.noResultFoundText.setGone()
            binding.roundedParent.setGone()
        }

    }
    /**
     * Hides the individual error pieces but leaves containerLayout visible, unlike
     * hideErrorLayout, which hides the whole container.
     */
    fun hideErrorViews(){
        binding.messageText.setGone()
        binding.errorButton.setGone()
        binding.imageIcon.setGone()
        binding.descriptionText.setGone()
    }

    private fun handleClick(view: View) {
        listener?.onActionClick()
    }
    /**
     * Shows the icon and plain message inside the container and hides every no-result part.
     */
    fun showMessageLayout() {
        binding.imageIcon.setVisible()
        binding.containerLayout.setVisible()
        binding.quotesText.setGone()
        binding.roundedParent.setGone()
        binding.messageText.setVisible()
        binding.noResultFoundText.setGone()
        binding.messageLayout.setGone()
    }

    /**
     * The description is shown only when asked for; by default it is hidden even if text was set
     * earlier.
     */
    fun showErrorContent(showDescription: Boolean = false){
        binding.messageText.setVisible()
        binding.imageIcon.setVisible()
        binding.errorButton.setVisible()
        if(showDescription) {
            binding.descriptionText.setVisible()
        }else{
            binding.descriptionText.setGone()
        }

    }
    fun hideErrorLayout(){
        binding.containerLayout.setGone()
    }

    fun setBackgroundDrawables(drawable:Drawable?){
        binding.imageIcon.setImageDrawable(drawable)
    }
    fun setBrazeEmptyListener(listener : EmptyCardListener){
        this@BrazeEmptyCardView.listener = listener
    }

    /**
     * Only sets the text; it stays hidden unless showErrorContent(true) is called.
     */
    fun setDescriptionErrorMessage(message : String ){
        binding.descriptionText.text = message
    }
    fun setErrorMessage(message : String ){
        binding.messageText.text = message
    }

    interface EmptyCardListener{
        fun onActionClick()
    }

}
