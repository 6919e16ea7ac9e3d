/*
 * An expandable sub-category header row. It shows its text, and once a ToggleListener is set it
 * also shows a plus or minus icon with a matching text style, based on the listener's expanded
 * flag. A click calls onToggle and then notifyChanged. That order lets the next bind read the
 * updated state.
 */
package category

import expandable.Toggleable
import com.jalladex.components.R
import adapter.BaseBindingItem
import adapter.ToggleListener
import app.components.databinding.TitleTextBinding

class CategoryHeaderItem(private val text: String?, private val tag: String?) :
    BaseBindingItem<TitleTextBinding>(), Toggleable {
    private var toggleListener: ToggleListener? = null

    override fun bind(viewBinding: TitleTextBinding, position: Int) {
        viewBinding.text.setText(text)
        updateToggleAppearance(viewBinding)

    }


    /**
     * If no listener has been set, nothing here runs, so the icon and style stay as the layout or
     * an earlier bind left them.
     */
    private fun updateToggleAppearance(binding: TitleTextBinding) {
        toggleListener?.let {
            if (it.isExpanded()) {
                binding.text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    binding.text.resources.getDrawable(R.drawable.minus),
                    null
                )
                binding.text.setTextAppearance(binding.root.context, R.style.sub_category_text_activated)

            } else {
                binding.text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    binding.text.resources.getDrawable(R.drawable.plus),
                    null
                )
                binding.text.setTextAppearance(binding.root.context, R.style.sub_category_text_deactivated)
            }
        }
    }

    /**
     * onToggle comes before notifyChanged so that the redraw reflects the new expanded flag.
     */
    fun onToggleClick() {
        toggleListener?.let {
                it.onToggle()
        }
        notifyChanged()
    }

    override fun setOnToggleListener(onToggleListener: ToggleListener) {
        this.toggleListener = onToggleListener
    }

    override fun layoutId() = R.layout.category_child_item
}
