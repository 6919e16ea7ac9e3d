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
     * Inflated into this view during construction. The cast throws if the layout's generated
     * binding is a different class.
     */
    val binding : ButtonLayoutBinding =
        DataBindingUtil.inflate<ViewDataBinding>((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.braze_emptycard_view,
            this,
            true
        ) as ButtonLayoutBinding

    private var listener: EmptyCardListener?= null

    /**
     * The not-found state hides the plain message and shows the quoted query. The other state
     * hides only the not-found views and leaves icon, message and error button as they were.
     */
    fun showQueryResult(isQueryResultNotFound : Boolean, query : String){
        if(isQueryResultNotFound){
            binding.imageViewNotificationIcon.setVisible()
            binding.textViewMessage.setGone()
            binding.clError.setVisible()
            binding.llMsgLayout.setVisible()
            binding.txtQuotes.setVisible()
            binding.textViewNoResultFound.setVisible()
            // The query fills the placeholder in card_not_found_msg, formatted with the device
            // locale.
            binding.priceText.text = String.format(Locale.getDefault(),
                binding.priceText.context.getString(R.string.card_not_found_msg),query )
            binding.backNotificationCl.setRoundCorner(12f)
            binding.backNotificationCl.setRoundBackgroundColor(
                ContextCompat.getColor(
                    binding.backNotificationCl.context,
                    com.cysanex.base.R.color.carrefour_blue
                )
            )
            binding.backNotificationCl.setVisible()
            // The click listener is set only in the not-found state. Each call replaces the
            // previous one.
            binding.firstButton.setOnClickListener{
                handleClick(it)
            }

        }else {
            binding.clError.setGone()
            binding.llMsgLayout.setGone()
            binding.txtQuotes.setGone()
            binding.textViewNoResultFound.setGone()
            binding.backNotificationCl.setGone()
        }

    }
    fun hideErrorViews(){
        binding.textViewMessage.setGone()
        binding.errorButton.setGone()
        binding.imageViewNotificationIcon.setGone()
        binding.txtDescription.setGone()
    }

    private fun handleClick(view: View) {
        // Has no effect until setBrazeEmptyListener has been called.
        listener?.onActionClick()
    }
    /**
     * Leaves errorButton and txtDescription as they were.
     */
    fun showMessageLayout() {
        binding.imageViewNotificationIcon.setVisible()
        binding.clError.setVisible()
        binding.txtQuotes.setGone()
        binding.backNotificationCl.setGone()
        binding.textViewMessage.setVisible()
        binding.textViewNoResultFound.setGone()
        binding.llMsgLayout.setGone()
    }

    /**
     * The description is hidden unless it is asked for.
     */
    fun showErrorContent(showDescription: Boolean = false){
        binding.textViewMessage.setVisible()
        binding.imageViewNotificationIcon.setVisible()
        binding.errorButton.setVisible()
        if(showDescription) {
            binding.txtDescription.setVisible()
        }else{
            binding.txtDescription.setGone()
        }

    }
    fun hideErrorLayout(){
        // Only the container is hidden, so its children keep their own visibility for when it is
        // shown again.
        binding.clError.setGone()
    }

    fun setBackgroundDrawables(drawable:Drawable?){
        binding.imageViewNotificationIcon.setImageDrawable(drawable)
    }
    fun setBrazeEmptyListener(listener : EmptyCardListener){
        this@BrazeEmptyCardView.listener = listener
    }

    fun setDescriptionErrorMessage(message : String ){
        binding.txtDescription.text = message
    }
    fun setErrorMessage(message : String ){
        binding.textViewMessage.text = message
    }

    interface EmptyCardListener{
        fun onActionClick()
    }

}
