/*
 * Shows a titled dialog whose only button is cancel and runs the authenticator's fingerprint flow
 * while the dialog is started; the cancel button or a user cancel stops the flow.
 */
package ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Consumer
import androidx.fragment.app.DialogFragment
import app.biometric.BiometricAuthenticator

/**
 * The fingerprint dialog shown below API 28: it runs the authenticator's fingerprint flow while
 * open, closes on success, and cancels the flow when the user dismisses it.
 */
class BiometricDialogFragment : DialogFragment() {

    /**
     * Set by the caller before showing; while it is null the dialog opens but runs no flow.
     */
    private var authenticator: BiometricAuthenticator? = null

    fun setAuthenticator(authenticator: BiometricAuthenticator) {
        this.authenticator = authenticator
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(argumentKeys.titleKey))
            .setNegativeButton(android.R.string.cancel) { _, _ -> authenticator?.cancel() }
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the flow restarts when the dialog comes back to the foreground;
        // dismissAllowingStateLoss lets the callbacks close it even after state is saved.
        authenticator?.authenticateWithFingerprint(
            { dismissAllowingStateLoss() },
            {},
            Consumer { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
            }
        )
    }

    /**
     * Reached on back press or an outside touch; the cancel button calls cancel itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        authenticator?.cancel()
    }

    object argumentKeys {
        const val titleKey = "title"
        const val tagKey = "BiometricDialogFragment"
    }
}
