/*
 * Turns the validating field into a password input with an icon that switches between masked and
 * plain text. This init runs after the parent's, so the masked input type and show icon set here
 * replace any inputType or rightIcon given for the parent. passwordVisible tracks the state, and
 * each icon click flips it and swaps the icon.
 */
package com.jalladex.carrefouruae.landeria.edittext

import android.content.Context
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import com.jalladex.carrefouruae.landeria.R

class PasswordEdittext(context: Context, attrs: AttributeSet?) : EdittextValidation(context, attrs) {
    private var passwordVisible: Boolean = false
    private var hideIconRes: Int = 0
    private var showIconRes: Int = 0

    init {
        val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PasswordEditText)
        hideIconRes = attributes.getResourceId(R.styleable.PasswordEditText_hideIcon, R.drawable.ic_password_hide)
        showIconRes = attributes.getResourceId(R.styleable.PasswordEditText_showIcon, R.drawable.ic_show_password)
        maskPassword()
        setHintImageResource(showIconRes)
        showHintImage()
        setOnIconClicked {
            // Revealing switches the icon to hideIconRes, and masking switches it back to
            // showIconRes, the icon set when the field was first masked.
            var iconRes = showIconRes
            if (!passwordVisible) {
                iconRes = hideIconRes
                revealPassword()
            } else {
                maskPassword()
            }
            passwordVisible = !passwordVisible
            binding.edittextHintImage.setImageResource(iconRes)
        }
        attributes.recycle()
    }

    fun maskPassword() {
        binding.edittext.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = PasswordTransformationMethod.getInstance()
            // Changing the input type and transformation can move the cursor, so it is put back
            // after the last character.
            text?.let { setSelection(it.length) }
        }
    }

    fun revealPassword() {
        binding.edittext.apply {
            inputType = InputType.TYPE_CLASS_TEXT
            transformationMethod = HideReturnsTransformationMethod.getInstance()
            text?.let { setSelection(it.length) }
        }
    }

}
