/*
 * Shows a list of MyServicesData entries as cards. For entries of type PROMOTIONS_PAGE, a tap is
 * routed by feature toggles to TelriRiaActivity, to SysaRixActivity after a tracking call, or into
 * a promotions load. For that load the adapter is its own PromotionsPresenter.View, so
 * showPromotions receives the result. It then opens a PromotionPdfListFragment dialog for several
 * promotions or PdfViewerActivity for one. The context field is replaced on every bind, and the
 * casts in the load and result paths need it to be the hosting activity.
 */
package app.myservices

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.api.model.myservices.MyServicesData
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.feature.sysarix.SysaRixActivity
import com.jalladex.carrefouruae.feature.more.view.activity.MoreActivity
import com.jalladex.carrefouruae.feature.telriRia.TelriRiaActivity
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdf.PromotionPdfListFragment
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfViewerActivity
import com.jalladex.persistence.data.pdf.model.PromotionsPdfListResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import app.country.CountryConfigManager
import app.databinding3.MyServicesItemBinding
import app.analytics.FirebaseEvents
import app.leaflet.LeafletAnalyticsTracker
import app.logging.Logger2
import network.NetworkUtils
import promotions.PromotionsPresenter
import pdf.storage.PdfFileStore
import app.deeplink.AppUtils
import app.myservices2.MyServicesViewHolder2

class MyServicesAdapter(
    context: Context,
    private val servicesList: List<MyServicesData>,
    private val sharedPreferences: BaseSharedPreferences
) :
    RecyclerView.Adapter<MyServicesViewHolder2>(),
    PromotionsPresenter.View {

    /**
     * Mutable so onBindViewHolder can swap in the item view's own context; showPromotions later
     * reads whichever context was bound last.
     */
    private var context: Context = context

    override fun getItemCount(): Int {
        return servicesList.size
    }

    override fun onBindViewHolder(viewHolder: MyServicesViewHolder2, position: Int) {
        context = viewHolder.binding.root.context
        // adapterPosition is read here and again inside the click listener, so a tap checks the
        // item at that slot when it is clicked.
        viewHolder.bind(servicesList[viewHolder.adapterPosition])
        viewHolder.binding.serviceCard.setOnClickListener {
            // Taps on any other service type do nothing in this adapter.
            if (servicesList[viewHolder.adapterPosition].type == "PROMOTIONS_PAGE") {
                val isSysaRixSupported =
                    FeatureToggleHelperImp.isFeatureSupported("digital_leaflet")
                val isMultipleLeafletSupported = FeatureToggleHelperImp.isFeatureSupported("multiple_leaflet")

                // The right operand alone is multiple_leaflet, so this branch runs whenever
                // multiple_leaflet is on; for example digital_leaflet off and multiple_leaflet on
                // still lands here, and digital_leaflet decides only the next branch.
                if (isSysaRixSupported && isMultipleLeafletSupported || isMultipleLeafletSupported) {
                    context?.let {
                        it.startActivity(
                            TelriRiaActivity.intentFactory.create(it, position, true)
                        )
                    }
                } else if (isSysaRixSupported) {

                    val leafletAnalyticsTracker = LeafletAnalyticsTracker(context)
                    // Customer id and language come from the preferences passed to the
                    // constructor.
                    val customerId = sharedPreferences.getCustomerId().toString()
                    val language = sharedPreferences.currentLanguage
                    leafletAnalyticsTracker.trackLeafletClicked(
                        "more",
                        "more",
                        customerId,
                        language
                    )
                    val intent = Intent(context, SysaRixActivity::class.java)
                    context!!.startActivity(intent)
                } else {
                    // The store id falls back to an empty string when no country is selected.
                    AnalyticsTracker.getInstance(context).logEvent(
                        FirebaseEvents.viewCatalogClickedEvent(
                            "",
                            CountryConfigManager.loadSelectedCountry(context)?.storeId ?: "",
                            CountryConfigManager.getDefaultCurrencyCode()
                        )
                    )
                    (context as BaseActivity).showProgressDialog()
                    // The presenter answers through showPromotions or onErrorMessage on this
                    // adapter; only showPromotions hides the progress dialog shown just above.
                    PromotionsPresenter(this).loadPromotions()
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyServicesViewHolder2 {
        val binding = MyServicesItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return MyServicesViewHolder2(binding)
    }

    override fun onErrorMessage(errorMessage: String?) {
        //not required
    }

    override fun showPromotions(promotionsPdfListResponse: PromotionsPdfListResponse?) {
        (context as BaseActivity).hideProgressDialog()
        // A null response, null data, or null or empty promotions all end here with only the
        // dialog hidden.
        if (promotionsPdfListResponse?.data?.promotions != null &&
            promotionsPdfListResponse.data.promotions.isNotEmpty()
        ) {
            // No navigation is started once the host activity is destroyed.
            if (!(context as MoreActivity).isDestroyed) {
                // Two or more promotions open the list dialog; exactly one goes straight to the
                // viewer.
                if (promotionsPdfListResponse.data.promotions.size > 1) {
                    val fragment = PromotionPdfListFragment.newInstance(promotionsPdfListResponse.data)
                    try {
                        // Showing a dialog after state is saved throws IllegalStateException,
                        // which is caught and logged instead of ending the app.
                        if (!fragment.isStateSaved) {
                            fragment.show((context as AppCompatActivity).supportFragmentManager, fragment.tag)
                        }
                    } catch (ex: IllegalStateException) {
                        Logger2.d(ex)
                    }
                } else if (promotionsPdfListResponse.data.promotions.isNotEmpty()) {
                    val fileName = AppUtils.getPDFFileName(promotionsPdfListResponse.data.promotions[0].file)
                    // The single PDF opens only if its file is already in downloads or the network
                    // is up; otherwise the tap ends with nothing shown.
                    if (PdfFileStore.existsInDownloads(fileName) || NetworkUtils.isNetworkAvailable(context)) {
                        val intent = PdfViewerActivity.newIntent(context)
                        intent.putExtra("BUNDLE_PDF_LIST_MODULE", promotionsPdfListResponse.data.promotions[0])
                        context!!.startActivity(intent)
                    }
                }
            }
        }
    }
}
