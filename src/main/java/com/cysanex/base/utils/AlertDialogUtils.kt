/*
 * Gives Java and Kotlin callers static helpers for alerts, snackbars and toasts. The alert
 * overloads all forward to one showAlertDialog, which does nothing unless the context unwraps to a
 * live Activity. The snackbar overloads all forward to showSnackbar, which fills a
 * SnackbarBuilder, and nothing appears when build() finds no anchor view. showCustomToast chooses
 * between a snackbar and a plain toast.
 */
package com.cysanex.base.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar

/**
 * Alerts and snackbars the screens share. An alert is a dialog with the message and one button;
 * a duration above zero closes it after that many milliseconds. A snackbar shows on the given
 * view, or on the activity's content when there is none; a type starting with "#" is its
 * background colour.
 */
object AlertDialogUtils {

    /**
     * Walks the ContextWrapper chain through baseContext until it meets an Activity; a null
     * context or an application context yields null.
     */
    private fun activityOf(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * True only for an Activity that is neither finishing nor destroyed, so alerts are not
     * attached to a window that is going away.
     */
    private fun usable(context: Context?): Boolean {
        val activity = activityOf(context) ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun showAlertDialog(context: Context?, message: String?, type: String?, buttonText: String?, listener: DialogInterface.OnClickListener?) {
        // A duration of -1 keeps the dialog until it is dismissed, since only values above zero
        // schedule a close.
        showAlertDialog(context, message, type, buttonText, null, listener, -1)
    }

    @JvmStatic
    fun showAlertDialog(context: Context?, message: String?, type: String?, buttonText: String?, listener: DialogInterface.OnClickListener?, duration: Int?) {
        // A null duration is treated as -1.
        showAlertDialog(context, message, type, buttonText, null, listener, duration ?: -1)
    }

    @JvmStatic
    fun showAlertDialog(context: Context?, message: String?, type: String?, buttonText: String?, view: View?, listener: DialogInterface.OnClickListener?, duration: Int) {
        // Returns silently when the context is not a live Activity; this check also rejects null,
        // which the !! below relies on.
        if (!usable(context)) return
        // The button text falls back to the platform OK string; a click runs the listener when
        // given and otherwise dismisses the dialog.
        val dialog = AlertDialog.Builder(context!!)
            .setMessage(message.orEmpty())
            .setPositiveButton(buttonText ?: context.getString(android.R.string.ok)) { d, which ->
                listener?.onClick(d, which) ?: d.dismiss()
            }
            .create()
        dialog.show()
        // For a duration such as 3000, a main-thread handler closes the dialog 3000 ms after
        // showing it, and the isShowing check leaves a dialog the user already closed alone.
        if (duration > 0) {
            Handler(Looper.getMainLooper()).postDelayed({ if (dialog.isShowing) dialog.dismiss() }, duration.toLong())
        }
    }

    /**
     * showAlert, showDialog and showMessageDialog are other names that forward their arguments
     * unchanged.
     */
    @JvmStatic
    fun showAlert(context: Context?, message: String?, type: String?, buttonText: String?, listener: DialogInterface.OnClickListener?) =
        showAlertDialog(context, message, type, buttonText, listener)

    @JvmStatic
    fun showAlert(context: Context?, message: String?, type: String?, buttonText: String?, listener: DialogInterface.OnClickListener?, duration: Int?) =
        showAlertDialog(context, message, type, buttonText, listener, duration)

    @JvmStatic
    fun showDialog(context: Context?, message: String?, type: String?, buttonText: String?, listener: DialogInterface.OnClickListener?, duration: Int?) =
        showAlertDialog(context, message, type, buttonText, listener, duration)

    @JvmStatic
    fun showMessageDialog(context: Context?, message: String?, type: String?, buttonText: String?, view: View?, listener: DialogInterface.OnClickListener?, duration: Int) =
        showAlertDialog(context, message, type, buttonText, view, listener, duration)

    /** A snackbar with an optional action. */
    @JvmStatic
    fun showSnackbar(
        view: View?,
        context: Context?,
        message: String?,
        type: String?,
        actionText: String?,
        ActionClickListener: View.OnClickListener?,
        duration: Int,
        leftIcon: Int,
        backgroundRes: Int
    ) {
        // Every value is passed to the builder, which decides in build() which of background, type
        // and icon take effect.
        val builder = create(context).setParentView(view).setType(type).setMessage(message)
            .setDuration(duration).setIcon(leftIcon).setBackground(backgroundRes)
        // The action is set only for non-empty text; a null listener becomes a no-op so the action
        // button still appears.
        if (!actionText.isNullOrEmpty()) builder.setAction(actionText, ActionClickListener ?: View.OnClickListener { })
        // build() gives null when no anchor can be found, and then nothing is shown.
        builder.build()?.show()
    }

    /**
     * This and the next three forward with no action and no background resource; the two without a
     * duration use LENGTH_LONG.
     */
    @JvmStatic
    fun showSnackbar(context: Context?, message: String?, type: String?, view: View?, leftIcon: Int) =
        showSnackbar(view, context, message, type, null, null, Snackbar.LENGTH_LONG, leftIcon, 0)

    @JvmStatic
    fun showSnackbarMessage(context: Context?, message: String?, type: String?, view: View?, leftIcon: Int) =
        showSnackbar(view, context, message, type, null, null, Snackbar.LENGTH_LONG, leftIcon, 0)

    @JvmStatic
    fun showStatusMessage(context: Context?, message: String?, type: String?, view: View?, leftIcon: Int, duration: Int) =
        showSnackbar(view, context, message, type, null, null, duration, leftIcon, 0)

    @JvmStatic
    fun showTypedSnackBar(context: Context?, message: String?, type: String?, view: View?, leftIcon: Int, duration: Int) =
        showSnackbar(view, context, message, type, null, null, duration, leftIcon, 0)

    /**
     * No view is passed, so the snackbar anchors on the activity's content view, or is skipped
     * when the context is not an Activity.
     */
    @JvmStatic
    fun showSnackbarWithAction(context: Context?, message: String?, type: String?, actionText: String?, listener: View.OnClickListener?, duration: Int) =
        showSnackbar(null, context, message, type, actionText, listener, duration, 0, 0)

    /**
     * This and the next overload forward everything except icon and background, which are 0 and so
     * leave the defaults.
     */
    @JvmStatic
    fun showMessage(context: Context?, message: String?, type: String?, actionText: String?, view: View?, listener: View.OnClickListener?, duration: Int) =
        showSnackbar(view, context, message, type, actionText, listener, duration, 0, 0)

    @JvmStatic
    fun showSnackBar(context: Context?, message: String?, type: String?, actionText: String?, view: View?, listener: View.OnClickListener?, duration: Int) =
        showSnackbar(view, context, message, type, actionText, listener, duration, 0, 0)

    @JvmStatic
    fun showSnackBar(
        view: View?, context: Context?, message: String?, type: String?, actionText: String?,
        listener: View.OnClickListener?, duration: Int, leftIcon: Int, backgroundRes: Int
    ) = showSnackbar(view, context, message, type, actionText, listener, duration, leftIcon, backgroundRes)

    /** Shown on the view when there is one, otherwise as a toast. */
    @JvmStatic
    fun showCustomToast(
        view: View?, context: Context?, message: String?, type: String?, actionText: String?,
        listener: View.OnClickListener?, duration: Int, leftIcon: Int, backgroundRes: Int
    ) {
        // Uses a snackbar when there is a view or a live Activity, anchoring on the activity's
        // content view when the view is null. Otherwise a non-null context, such as the
        // application, gets a short toast with only the message.
        if (view != null || usable(context)) {
            showSnackbar(view, context, message, type, actionText, listener, duration, leftIcon, backgroundRes)
        } else if (context != null) {
            Toast.makeText(context, message.orEmpty(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Another name for showCustomToast.
     */
    @JvmStatic
    fun showToast(
        view: View?, context: Context?, message: String?, type: String?, actionText: String?,
        listener: View.OnClickListener?, duration: Int, leftIcon: Int, backgroundRes: Int
    ) = showCustomToast(view, context, message, type, actionText, listener, duration, leftIcon, backgroundRes)

    @JvmStatic
    fun setClickListener(context: Context?, view: View?, action: () -> Unit) {
        // The action runs on click only if the context given was non-null; the clicked view is
        // ignored.
        view?.setOnClickListener { if (context != null) action() }
    }

    /**
     * The context is used only to find an anchor when no parent view is set.
     */
    @JvmStatic
    fun create(context: Context?): SnackbarBuilder = SnackbarBuilder(context)

    /** Builds a snackbar step by step; build() gives null when there is nowhere to show it. */
    class SnackbarBuilder(private val context: Context?) {
        private var parentView: View? = null
        private var type: String? = null
        private var message: String? = null
        private var duration: Int = Snackbar.LENGTH_LONG
        private var icon: Int = 0
        private var background: Int = 0
        private var actionText: String? = null
        private var action: View.OnClickListener? = null
        // Null unless setActionTextStyle is called; then build() restyles the action text after
        // setting the action.
        private var actionStyle: ActionStyle? = null

        fun setParentView(view: View?) = apply { parentView = view }
        fun setType(type: String?) = apply { this.type = type }
        fun setMessage(message: String?) = apply { this.message = message }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun setIcon(icon: Int) = apply { this.icon = icon }
        fun setBackground(background: Int) = apply { this.background = background }
        fun setAction(text: String?, listener: View.OnClickListener) = apply {
            actionText = text
            action = listener
        }
        // The style is built at the time of this call, so later changes to that Builder do not
        // reach this snackbar.
        fun setActionTextStyle(style: ActionStyle.Builder) = apply { actionStyle = style.build() }

        fun build(): Snackbar? {
            // Anchor order is the explicit parent view, then the activity's android.R.id.content;
            // with neither, no snackbar is created.
            val anchor = parentView ?: activityOf(context)?.findViewById<View>(android.R.id.content) ?: return null
            // A null message becomes empty text.
            val snackbar = Snackbar.make(anchor, message.orEmpty(), if (duration == 0) Snackbar.LENGTH_LONG else duration)
            // Local copies of the mutable properties let Kotlin smart-cast them to non-null below.
            val type = type
            // A background resource wins over a colour type. With background 0, a type such as
            // "#RRGGBB" paints the bar, a type without "#" changes nothing, and a malformed string
            // after "#" makes parseColor throw.
            if (background != 0) {
                snackbar.view.setBackgroundResource(background)
            } else if (type != null && type.startsWith("#")) {
                snackbar.view.setBackgroundColor(Color.parseColor(type))
            }
            // The icon becomes the start drawable of Material's snackbar_text view; the safe call
            // skips it when that view is absent.
            if (icon != 0) {
                snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                    ?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            }
            val action = action
            // The action needs both text and a listener; showSnackbar calls setAction only for
            // non-empty text.
            if (actionText != null && action != null) {
                snackbar.setAction(actionText, action)
                // The style overwrites the action button's text size, caps and colour; bold keeps
                // the current typeface family.
                actionStyle?.let { style ->
                    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)?.apply {
                        textSize = style.textSize
                        isAllCaps = style.allCaps
                        if (style.bold) setTypeface(typeface, Typeface.BOLD)
                        setTextColor(style.textColor)
                    }
                }
            }
            return snackbar
        }
    }

    /**
     * Immutable style for the snackbar action text; textSize goes to TextView.textSize, so it is
     * read in scaled pixels.
     */
    class ActionStyle(val textSize: Float, val allCaps: Boolean, val bold: Boolean, val textColor: Int) {
        class Builder {
            /**
             * The defaults are size 14, all caps, not bold, and white text.
             */
            private var textSize = 14f
            private var allCaps = true
            private var bold = false
            private var textColor = Color.WHITE

            fun setTextSize(size: Float) = apply { textSize = size }
            fun setAllCaps(allCaps: Boolean) = apply { this.allCaps = allCaps }
            fun setBold(bold: Boolean) = apply { this.bold = bold }
            fun setTextColor(color: Int) = apply { textColor = color }
            fun build() = ActionStyle(textSize, allCaps, bold, textColor)
        }
    }
}
