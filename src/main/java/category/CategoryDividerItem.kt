/*
 * A spacer row in the category list. bind sets nothing, so what the row shows comes from its
 * layout alone.
 */
package category

import com.jalladex.components.R
import adapter.BaseBindingItem
import app.components.databinding.SpacerBinding

class CategoryDividerItem : BaseBindingItem<SpacerBinding>() {

    override fun bind(viewBinding: SpacerBinding, position: Int) { /* Empty */
    }

    override fun layoutId() = R.layout.cms_sub_child_category_divider
}
