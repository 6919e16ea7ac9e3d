/*
 * Nested adapter inside a classification row that shows one row per feature, with the feature's
 * name and a single value. It holds the fixed list passed to its constructor and binds each
 * position directly from that list.
 */
package app.pdp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.pdp.binding.AbstractTechnicalDetailBinding
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.model.Feature

class FeatureAdapter(
    private val features: List<Feature>
) : RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder>() {

    override fun getItemCount(): Int = features.size

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(features[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        // The row layout is inflated with attachToParent set to false, since the RecyclerView
        // attaches the view itself.
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: AbstractTechnicalDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.technical_description_cell,
            parent,
            false
        )
        return FeatureViewHolder(binding)
    }

    inner class FeatureViewHolder(private val binding: AbstractTechnicalDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(feature: Feature) {
            binding.technicalName.text = feature.name
            // Only the first feature value is shown
            val value = if (!feature.mFeatureValues.isNullOrEmpty()) {
                // The result can still be null when the first entry or its value is null; a null
                // or empty list gives an empty string instead.
                feature.mFeatureValues?.get(0)?.value
            } else ""
            binding.technicalValue.text = value
        }
    }
}
