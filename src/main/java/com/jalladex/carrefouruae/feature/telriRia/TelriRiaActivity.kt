/*
 * Injects its view model, inflates the multi-leaflet layout, and only then asks the view model to
 * load promotions, whose results arrive through the promotions LiveData. Only a MessageSuccess
 * result fills the list. Its data is filtered down to PromotionDetail entries, wrapped in
 * LeafletAdapter, and scrolled to the position extra. Any other result leaves the list as it was.
 * IntentFactory builds the launching intent with a position and a multiple-leaflet flag, of which
 * onCreate reads only the position.
 */
package com.jalladex.carrefouruae.feature.telriRia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LeafletDetailsBinding2
import app.databinding3.TelriRiaCellBinding
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.viewmodel.UiResult
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.promotion.model.PromotionModel
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfViewerActivity
import com.jalladex.persistence.data.pdf.model.PromotionPdfModel
import di.mainAppComponent
import javax.inject.Inject
import promotion.leaflet.PromotionLeafletViewModel

/**
 * The leaflets screen the services list opens at the tapped service's position: the store's
 * leaflets (the promotions leaflet page its view model loads), one cover each; a tapped cover
 * opens the leaflet's PDF in PdfViewerActivity, as the PDF leaflet list does.
 */
class TelriRiaActivity : BaseActivity() {

    @Inject
    lateinit var telriRiaViewModel: PromotionLeafletViewModel

    private lateinit var binding: LeafletDetailsBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit view model is set before anything
        // after this line can read it.
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_leaflet)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Tied to this activity's lifecycle, so results are delivered only while it is started,
        // and the observer is dropped when it is destroyed.
        telriRiaViewModel.promotions.observe(this, Observer { result ->
            if (result is UiResult.MessageSuccess) {
                // Every success replaces the adapter, so a second result rebuilds the list and
                // scrolls again.
                binding.recyclerView.adapter =
                    LeafletAdapter(result.data.orEmpty().filterIsInstance<PromotionModel.PromotionDetail>())
                // Without the extra, the list stays at the top (position 0).
                binding.recyclerView.scrollToPosition(intent.getIntExtra(EXTRA_POSITION, 0))
            }
        })
        // The observer is registered first, and this call starts the load it waits for.
        telriRiaViewModel.fetchPromotions()
    }

    /**
     * Binds one cover per leaflet: the label becomes the image's content description, the image
     * URL loads with a placeholder, and a tap opens the PDF viewer.
     */
    private class LeafletAdapter(private val leaflets: List<PromotionModel.PromotionDetail>) :
        RecyclerView.Adapter<LeafletAdapter.ViewHolder>() {

        class ViewHolder(val binding: TelriRiaCellBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(TelriRiaCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = leaflets.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val leaflet = leaflets[position]
            val context = holder.itemView.context
            holder.binding.leafletImage.contentDescription = leaflet.label
            ImageLoader.loadImgWithPlaceHolderGlide(context, leaflet.imageUrl, R.drawable.leaflet_placeholder,
                holder.binding.leafletImage)
            holder.binding.leafletImage.setOnClickListener {
                val intent = PdfViewerActivity.newIntent(context)
                // The PdfViewerActivity receives the leaflet under this key as a PromotionPdfModel
                // filled by position: validity fills two slots, two zeros and a null fill three
                // others, and the last argument is the adapter position within the filtered list.
                intent.putExtra("BUNDLE_PDF_LIST_MODULE", PromotionPdfModel(leaflet.imageUrl, leaflet.title, 0, 0,
                    leaflet.label, leaflet.validity, leaflet.pdfUrl, leaflet.validity, null, position))
                // Started from the cell's own context, which is this activity.
                context.startActivity(intent)
            }
        }
    }

    class IntentFactory {
        /**
         * Builds the only intent shown that carries the position extra onCreate scrolls to.
         */
        fun create(context: Context, position: Int, isMultipleLeaflet: Boolean): Intent {
            return Intent(context, TelriRiaActivity::class.java)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_MULTIPLE_LEAFLET, isMultipleLeaflet)
        }
    }

    companion object {
        const val EXTRA_POSITION = "position"
        const val EXTRA_MULTIPLE_LEAFLET = "is_multiple_leaflet"

        @JvmField
        val intentFactory = IntentFactory()
    }
}
