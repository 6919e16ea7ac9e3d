/*
 * Shows a data-bound alert with a title, a message and two buttons. onCreate hands the texts and
 * the dialog itself to the binding. Each button handler first notifies the optional listener and
 * then dismisses the dialog, so set the listener before a button can be pressed.
 */
package app.analytics4

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.sharedui.CustomAlertdialogBinding
import com.cysanex.base.R

public class CustomAlertDialog(
    context: Context,
    private val title: String? = null,
    private val message: String,
    private val negativeButtonMessage: String,
    private val positiveButtonMessage: String
) : Dialog(context) {
    /**
     * Stays null until setAlertButtonListener is called; a button press then only dismisses.
     */
    private var listener: AlertButtonListener? = null

    public fun onNegativeButtonClick() {
        listener?.onNegativeClick()
        dismiss()
    }

    public fun onPositiveButtonClick() {
        listener?.onPositiveClick()
        dismiss()
    }

    public fun setAlertButtonListener(alertButtonClick: AlertButtonListener) {
        this.listener = alertButtonClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: CustomAlertdialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.custom_alertdialog, null, false
        )
        // A null title is shown as an empty string.
        binding.title = title ?: ""
        binding.negativeButtonMessage = negativeButtonMessage
        // Exposes this dialog to the layout, so its bindings can reach the button handlers.
        binding.listener = this
        binding.positiveButtonMessage = positiveButtonMessage
        binding.message = message
        setContentView(binding.root)
    }

    public interface AlertButtonListener {
        public fun onPositiveClick()
        public fun onNegativeClick()
    }
}
