package instore.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalladex.carrefour.instore.style.R
import app.instore.databinding.SummaryTextBinding

/**
 * Instore Dialog Box Class.
 * @param titleMsg: Dialog Title Header
 * @param message: Message to display
 * @param negativeButtonMsg: Negative Button Label
 * @param positiveButtonMsg: Positive Button Label
 * */
class InstoreAlertDialog(
    context: Context,
    private val titleMsg: String = "",
    private val message: String,
    private val negativeButtonMsg: String,
    private val positiveButtonMsg: String
) : Dialog(context) {

    /**
     * Stays null until setButtonClickListener is called; until then both buttons only dismiss the
     * dialog.
     */
    private var listener: AlertButtonListener? = null

    /**
     * Receives clicks on the dialog's buttons.
     * */
    interface AlertButtonListener {
        fun onNegativeClick()
        fun onPositiveClick()
    }

    /**
     * Click on negative Button
     */
    fun handleNegativeClick() {
        // Listener callback.
        listener?.onNegativeClick()
        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // showing. It happens whether or not a listener is set.
        this.dismiss()
    }

    /**
     * Click on Positive Button
     */
    fun handlePositiveClick() {
        // Listener callback.
        listener?.onPositiveClick()
        this.dismiss()
    }

    /**
     * This will setup Listener Interface class
     */
    fun setButtonClickListener(alertButtonClick: AlertButtonListener) {
        listener = alertButtonClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mContentBinding: SummaryTextBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.instore_custom_alertdialog, null, false)
        // Binding variables are filled by name, not meaning: footer gets the title, subtitle the
        // negative label, amount the positive label, and title the message.
        mContentBinding.setFooter(titleMsg)
        mContentBinding.setSubtitle(negativeButtonMsg)
        mContentBinding.setModel(this)
        mContentBinding.setAmount(positiveButtonMsg)
        mContentBinding.setTitle(message)
        // Only outside touches are blocked from closing the dialog here.
        this.setCanceledOnTouchOutside(false)
        setContentView(mContentBinding.root)
    }

}
