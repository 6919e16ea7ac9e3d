/*
 * Wraps an inflated text field layout in a FrameLayout that reads its styling and a regex rule
 * from XML attributes and applies them to the inner edit text. It also draws an underline that is
 * thin without focus and thick with it. The rule acts twice: as an input filter installed once at
 * construction, and through isValid on demand. Callers then use the chained show, hide and style
 * methods to paint the error or default state. Static helpers in the companion read and write the
 * text and forward text changes to an InverseBindingListener, so the view can take part in two-way
 * data binding.
 */
package com.jalladex.carrefouruae.landeria.edittext

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import app.databinding.TextFieldBinding
import app.ui.binding.hide
import app.ui.binding.makeInvisible
import app.ui.binding.show
import androidx.core.util.Consumer
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText
import com.cysanex.base.utils.StringUtils
import java.util.regex.Pattern

/**
 * A validating view to interact with EditText and display a validation message
 * with a 2 colored underline indicating the current validation
 */
open class EdittextValidation(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Regex that the whole text must match; null means any text is valid. It is set from the
     * validationRules attribute, assignValidationRule or setValidationRule, and both isValid and
     * the input filter read it afresh on each call.
     */
    private var validationRule: String? = null

    protected val binding: TextFieldBinding

    var upperlineLabel: String? = null
    var underlineLabel: String? = null
    var errorValidationMessage: String? = null
    var editTextEnabled: Boolean = true
    var rightIcon: Int = 0
    var underlineColor: Int? = null
    var textColor: Int? = null
    var hintColor: Int? = null
    var inputType: Int? = null
    var minHeight: Float? = null
    var maxLength: Int? = null
    var errorIcon: Int? = null
    var validIcon: Int? = null
    var backgroundColor: Int? = null

    private val edittext: MafEditText
        get() = binding.edittext

    val text: String
        get() = edittext.text.toString()

    val textView: MafEditText
        get() = edittext

    companion object {
        val maxUnderlineHeight = 8
        /**
         * Underline heights in pixels, passed straight to the underline's layout params height by
         * setUnderlineHeight.
         */
        val thinUnderlineHeight = 2
        val thickUnderlineHeight = 4

        @JvmStatic
        fun readText(editTextValidation: EdittextValidation): String {
            return editTextValidation.getEditText().text.toString()
        }

        @JvmStatic
        fun writeText(editTextValidation: EdittextValidation, value: String) {
            // As data binding's own text adapters do, an unchanged text is not set again: its
            // watcher would write it back to the observed field and rebind without end.
            if (editTextValidation.text == value) return
            editTextValidation.getEditText().setText(value)
        }

        @JvmStatic
        fun addTextWatcher(editTextValidation: EdittextValidation, listener: InverseBindingListener?) {
            // A null listener adds no watcher. Otherwise every finished text change, including one
            // made by writeText, calls listener.onChange.
            if (listener != null) {
                val textWatcher = TextChangeWatcher(listener)
                editTextValidation.addTextWatcher(textWatcher)
            }
        }

        @JvmStatic
        fun assignValidationRule(editTextValidation: EdittextValidation, validationRule: String) {
            // Writes the field directly, without normalize, and adds no input filter, since only a
            // rule present at construction gets one.
            editTextValidation.validationRule = validationRule
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates with attachToRoot true so the layout becomes this view's child; every later
        // step goes through binding, so this must come first.
        binding = DataBindingUtil.inflate(inflater, R.layout.edittext_validation_layout, this, true)

        // Starts thin because the field has no focus yet; the listener then swaps heights as focus
        // enters and leaves.
        setUnderlineHeight(thinUnderlineHeight)
        binding.edittext.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                showThickUnderline()
            else
                showThinUnderline()
        }

        // Attributes are read into the public fields and then applied; the array is recycled only
        // at the end of init, so no read may move below recycle.
        val styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextValidation)
        val hint = styledAttributes.getString(R.styleable.EditTextValidation_hint)
        underlineLabel = styledAttributes.getString(R.styleable.EditTextValidation_underlineLabel)
        upperlineLabel = styledAttributes.getString(R.styleable.EditTextValidation_upperlineLabel)
        errorValidationMessage = styledAttributes.getString(R.styleable.EditTextValidation_errorValidationMessage)
        editTextEnabled = styledAttributes.getBoolean(R.styleable.EditTextValidation_editable, true)
        rightIcon = styledAttributes.getResourceId(R.styleable.EditTextValidation_rightIcon, 0)
        // getColor with a default never yields null, so the let blocks for these colors below
        // always run.
        underlineColor = styledAttributes.getColor(R.styleable.EditTextValidation_underlineColor, ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
        textColor = styledAttributes.getColor(R.styleable.EditTextValidation_textColor, ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
        hintColor = styledAttributes.getColor(R.styleable.EditTextValidation_hintColor, ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
        validationRule = styledAttributes.getString(R.styleable.EditTextValidation_validationRules)
        inputType = styledAttributes.getInt(R.styleable.EditTextValidation_inputType, InputType.TYPE_CLASS_TEXT)
        minHeight = styledAttributes.getDimension(R.styleable.EditTextValidation_minHeight, context.resources.getDimension(com.cysanex.base.R.dimen.height0))
        // -1 stands for no limit; see the check before LengthFilter.
        maxLength = styledAttributes.getInt(R.styleable.EditTextValidation_maxLength, -1)
        hintColor?.let {
            edittext.setHintTextColor(it)
        }
        inputType?.let {
            edittext.inputType = it
        }
        textColor?.let {
            edittext.setTextColor(it)
        }
        underlineColor?.let {
            setUnderlineBackgroundColor(it)
        }
        minHeight?.let {
            edittext.minHeight = it.toInt()
        }
        this.upperlineLabel?.let {
            showUpperlineLabel(it)
        }
        (this.underlineLabel)?.let {
            // The underline label shares the validation text view, so it is visible from the start
            // and is what applyDefaultStyle puts back.
            setValidationMessage(it).showValidationMessage()
        }
        backgroundColor = styledAttributes.getColor(R.styleable.EditTextValidation_backgroundColor,
                ContextCompat.getColor(context, R.color.background_color_custom_validation_edittext))
        backgroundColor?.let {
            binding.textBoxContainer.setBackgroundColor(it)
        }

        // Only focusability is removed; the field stays enabled and clickable, unlike
        // setEditTextFocusable(false).
        if (!editTextEnabled) {
            edittext.isFocusable = false
        }

        if (rightIcon != 0) {
            setHintImageResource(rightIcon)
            showHintImage()
        }
        val filterList = ArrayList<InputFilter>()
        maxLength?.let {
            // A maxLength of 0 still adds a filter and blocks all typing; only -1 or below leaves
            // the length unbounded.
            if (it > -1) {
                filterList.add(InputFilter.LengthFilter(it))
            }
        }
        // Returning an empty string drops the inserted text and null keeps it. The string tested
        // puts the inserted text before the whole current text. For example, with rule \d{0,3} and
        // current "12", typing "3" tests "312", which matches and is kept, while typing "a" tests
        // "a12" and is dropped.
        if (!StringUtils.isEmpty(validationRule)) {
            // Rejects the typed input when the source combined with the current text does not match the rule
            val inputFilter = InputFilter { source, _, _, dest, _, _ ->
                if (!Pattern.compile(validationRule).matcher("$source$dest").matches())
                    ""
                else
                    null
            }
            filterList.add(inputFilter)
        }
        // Filters are replaced only when there is at least one, so with no limit and no rule the
        // edit text keeps whatever filters its layout gave it.
        if (filterList.isNotEmpty()) {
            getEditText().filters = filterList.toTypedArray()
        }
        edittext.hint = hint
        styledAttributes.recycle()
    }

    /**
     * Exposes the inner field as a plain EditText; textView returns the same object typed as
     * MafEditText.
     */
    fun getEditText(): EditText {
        return edittext
    }

    /*
             PUBLIC API
             */
    fun showThickUnderline() {
        setUnderlineHeight(thickUnderlineHeight)
    }

    fun showThinUnderline() {
        setUnderlineHeight(thinUnderlineHeight)
    }

    val isValid: Boolean
        get() = if (validationRule != null) {
            Pattern.compile(validationRule!!).matcher(edittext.text?.trim()).matches()
        } else {
            true
        }

    fun addTextWatcher(watcher: TextWatcher) {
        edittext.addTextChangedListener(watcher)
    }

    fun hideHintImage(): EdittextValidation {
        binding.edittextHintImage.makeInvisible()
        return this
    }

    fun hideValidationMessage(): EdittextValidation {
        binding.validationTextView.hide()
        return this
    }

    /**
     * call to reset the EdittextValidation UI, underline color and other properties to default
     */
    fun applyDefaultStyle(): EdittextValidation {
        // Falls back to the primary color when no underline color is stored; init always sets the
        // field, so the fallback only matters after a caller sets it to null.
        underlineColor?.let { setUnderlineBackgroundColor(it) }
                ?: setUnderlineBackgroundColor(ContextCompat.getColor(context, com.cysanex.base.R.color.colorPrimary))
        setValidationTextColor(com.jalladex.carrefouruae.landeria.R.color.blackTextColor)
        // Puts back the underline label text without calling showValidationMessage, so a hidden
        // message stays hidden; with no label the message view is hidden.
        underlineLabel?.let { setValidationMessage(it) } ?: hideValidationMessage()
        return this
    }

    fun setHintImageResource(drawableResId: Int): EdittextValidation {
        binding.edittextHintImage.setImageResource(drawableResId)
        return this
    }

    /**
     * Takes a resolved color value, not a resource id, despite the parameter name;
     * setValidationTextColor, by contrast, resolves an id.
     */
    fun setUnderlineBackgroundColor(colorResId: Int): EdittextValidation {
        binding.coloredUnderline.setBackgroundColor(colorResId)
        return this
    }

    fun setValidationTextColor(colorResId: Int): EdittextValidation {
        binding.validationTextView.setTextColor(ContextCompat.getColor(context, colorResId))
        return this
    }

    /**
     * The underline and message turn to the error color in every case. An explicit errorMsg wins;
     * otherwise errorValidationMessage is shown. If both are null, only the colors change and the
     * message view keeps its current visibility.
     */
    fun showErrorValidationMessage(errorMsg: String? = null): EdittextValidation {
        this.setUnderlineBackgroundColor(ContextCompat.getColor(context, com.jalladex.carrefouruae.landeria.R.color.errorLabelColor))
        this.setValidationTextColor(com.jalladex.carrefouruae.landeria.R.color.errorLabelColor)
        errorMsg?.let {
            this.setValidationMessage(it).showValidationMessage() != null
        } ?: run {
            errorValidationMessage?.let {
                this.setValidationMessage(it).showValidationMessage()
            }
        }
        return this
    }

    fun showHintImage(): EdittextValidation {
        binding.edittextHintImage.show()
        return this
    }

    fun showValidationMessage(): EdittextValidation {
        binding.validationTextView.show()
        // Makes the view visible before starting the fade, so the animation plays on a shown view.
        binding.validationTextView.fadeIn()
        return this
    }

    /**
     * Switches focus, enabled and click state together, so false also disables the field and
     * blocks taps, which the editable attribute alone does not.
     */
    fun setEditTextFocusable(focusable: Boolean) {
        edittext.isFocusable = focusable
        edittext.isEnabled = focusable
        edittext.isClickable = focusable
    }

    fun setFilters(filters: Array<InputFilter>) {
        edittext.filters = filters
    }

    fun setHint(hintText: String) {
        edittext.hint = StringUtils.normalize(hintText)
    }

    fun setIconTint(color: ColorStateList) {
        binding.edittextHintImage.imageTintList = color
    }

    fun setOnIconClicked(onClick: Consumer<View>) {
        binding.edittextHintImage.setOnClickListener {
            onClick.accept(binding.edittextHintImage)
        }
    }

    fun setUnderlineHeight(height: Int) {
        // Reassigning the changed params makes the view lay itself out again; changing the height
        // on the existing object alone would not.
        val layoutParams = binding.coloredUnderline.layoutParams
        layoutParams.height = height
        binding.coloredUnderline.layoutParams = layoutParams
    }

    fun setValidationRule(validationRegex: String) {
        // Unlike assignValidationRule, this passes the regex through StringUtils.normalize first.
        this.validationRule = StringUtils.normalize(validationRegex)
    }

    fun setValidationMessage(msg: String): EdittextValidation {
        binding.validationTextView.text = msg
        return this
    }

    /**
     * Turns every finished text change into an InverseBindingListener.onChange call; the before
     * and during callbacks do nothing.
     */
    private class TextChangeWatcher(private val listener: InverseBindingListener) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            listener.onChange()
        }

    }

    /**
     * Private; only init calls it, using the upperlineLabel attribute.
     */
    private fun showUpperlineLabel(label: String): EdittextValidation {
        binding.upperLineLabelTextView.text = label
        binding.upperLineLabelTextView.show()
        return this
    }
}
