package subscription

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cysanex.base.R as BaseR

/**
 * The subscribe-and-save dialogs of the product page: an error (the product can't be subscribed
 * to in the user's area), or the step before subscribing, whose confirm button goes on through
 * the callback's onSubscribeClick. The callback is kept in a field, so a recreated dialog has none.
 */
class SubscriptionDialogFragment : DialogFragment() {

    private var title: String? = null
    private var message: String? = null
    private var callback: ActionCallback? = null
    private var subscribeStep = false

    fun showErrorDialog(fragmentManager: FragmentManager, message: String?, title: String?, callback: ActionCallback) {
        show(fragmentManager, title, message, callback, false)
    }

    fun showCardSelectionDialog(fragmentManager: FragmentManager, title: String?, message: String?, callback: ActionCallback) {
        show(fragmentManager, title, message, callback, true)
    }

    private fun show(fragmentManager: FragmentManager, title: String?, message: String?, callback: ActionCallback, subscribeStep: Boolean) {
        this.title = title
        this.message = message
        this.callback = callback
        this.subscribeStep = subscribeStep
        // One instance is reused by its view: it is shown again only once the last one is gone.
        if (!isAdded) show(fragmentManager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
        if (subscribeStep) {
            builder.setPositiveButton(BaseR.string.subscribe) { _, _ -> callback?.onSubscribeClick() }
                .setNegativeButton(BaseR.string.cancel, null)
        } else {
            builder.setPositiveButton(BaseR.string.ok, null)
        }
        return builder.create()
    }

    companion object {
        private const val TAG = "SubscriptionDialogFragment"
    }
}
