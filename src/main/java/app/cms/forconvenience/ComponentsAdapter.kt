/*
 * Supplies PageChildComponent items to a list adapter whose one registered delegate draws each as
 * a convenience tile. submitList hands the list to setItems, and the diff callback treats items
 * with equal id as the same row, then compares them with equals to decide whether to rebind.
 */
package app.cms.forconvenience

import adapter.BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.listener2.ItemClickListener
import com.jalladex.persistence.data.cms.basecms.PageChildComponent

class ComponentsAdapter(
    onItemClickListener: ItemClickListener<PageChildComponent>,
) : BaseListAdapter<PageChildComponent>(DIFF_CALLBACK){

    init {
        delegatesManager.addDelegate(ForYourConvenienceDelegate(onItemClickListener))
    }

    fun submitList(list : List<PageChildComponent>){
        this.setItems(list)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PageChildComponent>() {
            override fun areItemsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: PageChildComponent,
                newItem: PageChildComponent
            ): Boolean = oldItem == newItem
        }
    }
}
