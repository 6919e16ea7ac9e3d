/*
 * Shows dietary entries as rows, each with an icon and a description picked for the app's current
 * language. onCreateViewHolder inflates the dietry_item layout through data binding.
 * onBindViewHolder passes the entry at that position to the holder's bind, which starts the icon
 * load with a placeholder and then sets the text.
 */
package app.pdp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponentHolder
import f80.Endpoints
import app.pdp.binding.IconTextBaseBinding
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.persistence.data.product.contract.DietaryContract
import com.cysanex.base.utils.ImageLoader

class DietaryAdapter(
    val context: Context,
    private val items: List<DietaryContract>,
) : RecyclerView.Adapter<DietaryAdapter.DietaryViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        viewHolder: DietaryViewHolder,
        i1: Int,
    ) {
        viewHolder.bind(items[i1])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i1: Int,
    ): DietaryViewHolder {
        val binding = DataBindingUtil.inflate<IconTextBaseBinding>(LayoutInflater.from(parent.context), R.layout.dietry_item, parent, false)
        return DietaryViewHolder(binding)
    }

    inner class DietaryViewHolder(
        private val binding: IconTextBaseBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dietaryContract: DietaryContract) {
            // iconUrl is appended as it stands to the CDN base, with no separator added, and the
            // placeholder drawable shows until the load finishes.
            ImageLoader.loadImgWithPlaceHolderGlide(
                context,
                Endpoints.baseCdnUrl + dietaryContract.iconUrl,
                R.drawable.food_maestro_placeholder,
                binding.icon,
            )
            // Falls back to the English description when none exists for the current language
            val description =
                dietaryContract.description.get(AppComponentHolder.getInstance().getBaseSharedPreferences().getCurrentLanguage()) ?: dietaryContract.description.get(
                    "en",
                )
            // When neither the current language nor English has a description, the text is set to
            // empty so a recycled row doesn't keep the previous entry's text.
            binding.text.setText(description ?: EMPTY)
        }
    }

    companion object {
        private val EMPTY = ""
    }
}
