/*
 * Keeps the dialog's four texts in its arguments bundle, which newInstance fills and
 * onCreateDialog reads back. The texts are therefore available whenever the fragment builds its
 * dialog. The listener is a separate field set by setListener; the button lambdas call it through
 * a null-safe call, so with no listener a tap only closes the dialog.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A yes/no question (LoginActivity's offer to save the credentials): a title, a message and two
 * buttons; the chosen one is reported to the listener, then the dialog closes.
 */
class ConfirmationDialog : DialogFragment() {

    interface ButtonListener {
        fun onNegativeButtonClick()
        fun onPositiveButtonClick()
    }

    private var listener: ButtonListener? = null

    /**
     * Returns this so it can be chained after newInstance and before showDialog.
     */
    fun setListener(listener: ButtonListener): ConfirmationDialog {
        this.listener = listener
        return this
    }

    fun showDialog(activity: FragmentActivity) {
        // Every instance uses the same tag in the activity's fragment manager.
        show(activity.supportFragmentManager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments() throws IllegalStateException when the fragment was created without
        // arguments, so instances should come from newInstance.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
            .setPositiveButton(args.getString(KEY_POSITIVE)) { _, _ -> listener?.onPositiveButtonClick() }
            .setNegativeButton(args.getString(KEY_NEGATIVE)) { _, _ -> listener?.onNegativeButtonClick() }
            .create()
    }

    companion object {
        private const val TAG = "ConfirmationDialog"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE = "positive"
        private const val KEY_NEGATIVE = "negative"

        /**
         * title and negative may be null and are stored as null; message and positive are non-null
         * by type.
         */
        fun newInstance(title: String?, message: String, positive: String, negative: String?): ConfirmationDialog =
            ConfirmationDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MESSAGE, message)
                    putString(KEY_POSITIVE, positive)
                    putString(KEY_NEGATIVE, negative)
                }
            }
    }
}
