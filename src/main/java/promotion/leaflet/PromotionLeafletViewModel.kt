/*
 * Loads the promotion leaflet for the current store, language and location, and turns the response
 * into a flat list of headers and details for the UI. fetchPromotions calls the service, and
 * handleResponse sends each state to a loading, success or error handler. On success the data goes
 * back to JSON and is parsed on the io scheduler; the grouped list is posted on the ui scheduler.
 * selectPromotion must run before downloadPromotion, which queues the chosen item's PDF with
 * DownloadManager and blocks repeat requests for a short time.
 */
package promotion.leaflet

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Handler
import com.jalladex.carrefouruae.feature.promotion.model.PromotionModel
import com.jalladex.persistence.data.promotion.Promotion
import com.jalladex.persistence.data.promotion.PromotionDetail
import com.jalladex.persistence.data.promotion.PromotionResponse
import com.jalladex.persistence.data.promotion.PromotionURLDetails
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.google.gson.Gson
import fp.ApiService
import network.NetworkUtils
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.TreeSet
import utils.DimensionUtils

class PromotionLeafletViewModel(
    application: Application,
    private val schedulerProvider: SchedulerProvider,
    private val promotionService: ApiService,
    private val sharedPreferences: BaseSharedPreferences
) : ScopedDisposableViewModel(application, schedulerProvider) {

    private val appContext = application
    /**
     * Holds the loading, success or error state of the leaflet list; observers read it through
     * promotions.
     */
    private val promotionsResult = SingleLiveEvent2<UiResult<List<PromotionModel>>>()
    val promotions: SingleLiveEvent2<UiResult<List<PromotionModel>>>
        get() = promotionsResult
    val promotionItemResult = SingleLiveEvent2<PromotionModel.PromotionDetail>()

    val promotionSelected = SingleLiveEvent2<Boolean>()
    val pdfLink = SingleLiveEvent2<String>()

    val downloadStarted = SingleLiveEvent2<Boolean>()

    /**
     * Stops a second enqueue. It is set just before enqueue and cleared downloadResetDelayMs
     * later, so taps during that window do nothing and fire no event.
     */
    private var isDownloading = false
    /**
     * Only selectPromotion sets this. downloadPromotion reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promotionItemSelected: PromotionModel.PromotionDetail
    private val gson = Gson()
    private val downloadResetDelayMs = 2000


    val loadError = SingleLiveEvent2<Boolean>()
    val noNetwork = SingleLiveEvent2<Boolean>()
    val noDownloadUrl = SingleLiveEvent2<Boolean>()

    /**
     * Parsing runs on the io scheduler and the result is posted on the ui scheduler. The
     * subscription is disposed when the view model is cleared. An empty parse result, including
     * one caused by a parse failure, shows as MessageError.
     */
    private fun publishPromotions(promotionsPayload: String) {
        disposeOnClear(
            Single.just(promotionsPayload)
                .subscribeOn(schedulerProvider.io())
                .map { parsePromotions(it) }
                .observeOn(schedulerProvider.ui())
                .subscribe { promotions ->
                    if (promotions.isEmpty())
                        promotionsResult.value = UiResult.MessageError()
                    else
                        promotionsResult.value = UiResult.MessageSuccess(promotions)
                }
        )
    }

    // Groups promotions by position (ascending); each group starts with a header built from its first item's title.
    private fun parsePromotions(promotionList: String): List<PromotionModel> {

        try {
            val promotionsResponse = gson.fromJson(promotionList, PromotionResponse::class.java)

            if (promotionsResponse.componentList != null && !promotionsResponse.componentList.isEmpty()) {
                val sortedPromotionGroup: TreeSet<Int> = TreeSet<Int>()
                val promotionDetailHashMap: HashMap<Int, ArrayList<PromotionModel>> =
                    HashMap<Int, ArrayList<PromotionModel>>()

                // For each position, the group's first item supplies the header. Later items at
                // the same position are appended under that header, and their headers are built
                // but never used.
                for (promotion in promotionsResponse.componentList) {
                    val promotionDetail = promotion.toPromotionDetail()
                    val header = PromotionModel.PromotionHeader(StringUtils.getNonNullString(promotionDetail.title))
                    if (!promotionDetailHashMap.containsKey(promotion.position))
                    {
                        sortedPromotionGroup.add(promotion.position)
                        promotionDetailHashMap[promotion.position] = arrayListOf(header)
                    }
                    val promotions = promotionDetailHashMap[promotion.position] ?: ArrayList()
                    promotions.add(promotionDetail)
                    // Removing and putting again leaves the same list under the same key, so the
                    // grouping result does not change.
                    promotionDetailHashMap.remove(promotion.position)
                    promotionDetailHashMap[promotion.position] = promotions
                }

                val promotions =
                    ArrayList<PromotionModel>()
                // The TreeSet gives positions in ascending order. For example, items (pos 2, "A"),
                // (pos 1, "B"), (pos 2, "C") yield [Header B, B, Header A, A, C].
                for (position in sortedPromotionGroup) {
                    val promotionDetails =
                        promotionDetailHashMap[position] ?: ArrayList()
                    promotions.addAll(promotionDetails)
                }
                return promotions
            }

            return ArrayList()
        } catch (e: Exception) {
            // Any parse error gives an empty list, which publishPromotions reports as
            // MessageError.
            e.printStackTrace()
        }

        return ArrayList()
    }

    private fun resetDownloadFlag()
    {
        isDownloading = false;
    }


    private fun handleResponse(response: DataWrapper<PromotionResponse>) {
        switchState(
            response,
            { handleLoading(it) },
            { handleSuccess(it) },
            { handleError(it) })
    }

    private fun handleLoading(dataWrapper: DataWrapper<PromotionResponse>) {
        promotionsResult.value = UiResult.MessageLoading()
    }

    private fun handleSuccess(dataWrapper: DataWrapper<PromotionResponse>) {
        // A null or empty componentList becomes an error state right away, with no background
        // parse.
        if (dataWrapper.data?.componentList != null && !dataWrapper.data.componentList.isEmpty()) {
            // The response is serialized back to JSON so publishPromotions can re-parse it off the
            // main thread.
            val json = gson.toJson(dataWrapper.data)
            publishPromotions(json)
        } else {
            promotionsResult.value = UiResult.MessageError()
        }
    }

    /**
     * Failures are reported through loadError, not promotionsResult, so the list state keeps its
     * last value.
     */
    private fun handleError(dataWrapper: DataWrapper<PromotionResponse>) {
        loadError.setValue(true)
    }

    private fun Promotion.toPromotionDetail(): PromotionModel.PromotionDetail {
        return try {
            // nameLoc and subtitle each hold JSON text, which is decoded into label, validity and
            // title, and into the URLs and page count.
            val nameLocDetail = gson.fromJson(nameLoc, PromotionDetail::class.java)
            val promotionUrlDetails =
                Gson().fromJson(subtitle, PromotionURLDetails::class.java)

            PromotionModel.PromotionDetail(
                nameLocDetail.label,
                nameLocDetail.validity,
                nameLocDetail.title,
                promotionUrlDetails.iPaperUrl,
                promotionUrlDetails.totalPageCount,
                promotionUrlDetails.pdfUrl,
                imageUrl = mediaData?.url
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // If either field fails to parse, the whole item falls back to a default detail
            // instead of being skipped.
            PromotionModel.PromotionDetail()
        }
    }

    /**
     * Only publishes the item to observers; it does not change which item downloadPromotion uses.
     */
    fun selectPromotionItem(promotionItem: PromotionModel.PromotionDetail)
    {
        promotionItemResult.value = promotionItem;
    }

    fun openPromotionLink(context: Context, link: String?) {
        DimensionUtils.openLink(
            context,
            link
        )
    }

    fun setPdfLink(link: String?) {
        // A null link is sent as an empty string, so observers never receive null.
        pdfLink.value = link ?: ""
    }

    fun downloadPromotion(path: Uri?) {
        // Handler() is bound to the calling thread's Looper, so the flag reset runs on that
        // thread.
        val handler = Handler()
        if (!isDownloading) {
            // A null pdfUrl skips the download and raises noDownloadUrl. downloadStarted is set
            // only when a URL exists.
            promotionItemSelected.pdfUrl?.let { pdfUrl ->
                downloadStarted.value = true
                val downloadManager =
                    appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val uri = Uri.parse(pdfUrl)

                val downloadRequest = DownloadManager.Request(uri)
                downloadRequest.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                )
                downloadRequest.setTitle(StringUtils.getNonNullString(promotionItemSelected.title))
                downloadRequest.setDescription(StringUtils.getNonNullString(promotionItemSelected.title))
                downloadRequest.setVisibleInDownloadsUi(true)
                downloadRequest.allowScanningByMediaScanner()
                downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                downloadRequest.setDestinationUri(Uri.parse(path.toString() + File.separator + pdfUrl.substringAfterLast("/")))
                isDownloading = true

                downloadManager.enqueue(downloadRequest)
                // Allow a new download only after a short delay
                handler.postDelayed(
                    {
                        resetDownloadFlag()
                    },
                    downloadResetDelayMs.toLong()
                )
            } ?: run {
                noDownloadUrl.setValue(true)
            }
        }
    }

    /**
     * Records the download target and signals the selection. Call this before downloadPromotion.
     */
    fun selectPromotion(promotionItem: PromotionModel.PromotionDetail)
    {
        promotionItemSelected = promotionItem
        promotionSelected.value = true
    }

    fun fetchPromotions() {
        // With no network, no request is made and only noNetwork fires.
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            val storeId = sharedPreferences.tryToGetStoreID()
            val lang = sharedPreferences.getCurrentLanguage()
            val locationParam = AndroidUtils.buildLocationParams(
                getApplication(),
                sharedPreferences.getLatitude(),
                sharedPreferences.getLongitude(),
                sharedPreferences.getAreaCode(),
                false
            )
            // The page identifier and "FULL" are fixed request arguments. Every state of the
            // returned stream is handled by handleResponse.
            execute(
                true, promotionService.getPromotionLeaflet(
                    storeId,
                    lang,
                    "mafpromotionleafletpage",
                    "FULL",
                    locationParam
                )
            ) { handleResponse(it) }
        } else {
            noNetwork.setValue(true)
        }
    }

}
