/*
 * A plain text row that shows the given title; a null title leaves the view empty.
 */
package category

import app.components.databinding.TextViewBinding
import com.jalladex.components.R
import adapter.BaseBindingItem

class CategoryTitleItem(private val title:String?) : BaseBindingItem<TextViewBinding>() {

    override fun bind(viewBinding: TextViewBinding, position: Int) {
        viewBinding.text.text = title
    }

    override fun layoutId() = R.layout.cms_sub_child_category_title
}
