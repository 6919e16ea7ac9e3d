/*
 * Drives the digital leaflet screen by loading leaflet data, starting file downloads and opening
 * links or category listings. fetchLeaflet runs the service call through the inherited execute,
 * and handleResponse turns the result into a value on leafletData for observers. downloadLeaflet
 * queues a DownloadManager request and uses the downloading flag with a delayed reset to ignore
 * repeated taps for about two seconds. Download, share and category actions each report an
 * analytics event through the same tracker.
 */
package sysarix

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.Toast
import app.impression.getContextString
import app.leaflet.LeafletAnalyticsTracker
import app.remote.api.LeafletApi
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.sysarix.Leaflet
import com.jalladex.carrefouruae.data.model.sysarix.LeafletLabel
import com.jalladex.carrefouruae.data.model.sysarix.LeafletResponse
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import network.NetworkUtils
import utils.DimensionUtils
import java.io.File

class SysaRixViewModel(
    private val application: Application,
    schedulerProvider: DataSourceProvider,
    private val sysaRixService: LeafletApi
) : ScopedDisposableViewModel(application, schedulerProvider) {
    
    private val leafletTracker = LeafletAnalyticsTracker(application.applicationContext)
    
    val leafletData =
        SingleLiveEvent2<DataWrapper<LeafletResponse>>()
    
    /**
     * Set when a download is queued and cleared by a delayed callback, so a second tap during that
     * window is ignored.
     */
    private var downloading = false
    
    /**
     * Copies the wrapper state into leafletData, so observers only see finished success or error
     * results.
     */
    private fun handleResponse(data: DataWrapper<LeafletResponse>) {
        val status = data.status
        if (status != null) {
            // 1 = success, 2 = error; other states are ignored
            when (status.currentState) {
                DataState.State.SUCCESS -> leafletData.setValue(data.success(data.data))
                DataState.State.ERROR -> leafletData.setValue(data.error(data.message))
            }
        } else {
            // A missing status is posted as null, which is the same signal the offline path in
            // fetchLeaflet sends.
            leafletData.setValue(null)
        }
    }
    
    @Throws(IllegalArgumentException::class)
    fun downloadLeaflet(
        context: Context,
        title: String,
        url: String,
        isUserLogin: String,
        language: String,
        downloadLocation: Uri?
    ) {
        // Created on every call and bound to the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread.
        val handler = Handler()
        
        if (downloading.not()) {
            val trimmedUrl = url.trim()
            val uri = Uri.parse(trimmedUrl)
            
            if (uri.scheme == null || !(uri.scheme!!.startsWith("http") || uri.scheme!!.startsWith(
                    "https"
                ))
            ) {
                throw IllegalArgumentException()
            }
            
            Toast.makeText(
                context,
                getContextString(context, R.string.leaflet_download),
                Toast.LENGTH_SHORT
            ).show()
            
            // Uses the application context, so the download does not depend on the caller's
            // context.
            val manager = application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(uri)
            request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_MOBILE
                        or DownloadManager.Request.NETWORK_WIFI
            )
            request.setTitle(title)
            request.setDescription(title)
            request.setVisibleInDownloadsUi(true)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            val FILE_BASENAME = File.separator
            request.setDestinationUri(
                Uri.parse(
                    downloadLocation.toString() + FILE_BASENAME +
                            url.substringAfterLast("/")
                )
            )
            // The flag is set before enqueue, so a re-entrant call made in the meantime is also
            // blocked.
            downloading = true
            manager.enqueue(request)
            leafletTracker.trackLeafletDownloaded(
                "/digital_leaflet",
                "digital_leaflet", isUserLogin, language
            )
        }
        
        // Allow a new download after two seconds
        handler.postDelayed({ downloading = false }, 2000)
    }
    
    /**
     * Runs the request only when a network is available, adding location parameters built from the
     * area code and coordinates. The response goes to handleResponse, and when offline a null
     * value is posted to leafletData straight away.
     */
    fun fetchLeaflet(storeId: String, lang: String, pageId: String, fields: String,
                     areaCode: String,
                     latitude: String,
                     longitude: String) {
        if (NetworkUtils.isNetworkAvailable(application)) {
            execute(
                true, sysaRixService.getHomepageLeaflet(storeId, lang, pageId, fields,
                    AndroidUtils.buildLocationParams(
                        getApplication<Application>(),
                        areaCode,
                        latitude,
                        longitude,
                        false
                    )),
                (::handleResponse)
            )
        } else
            leafletData.setValue(null)
    }
    
    /**
     * Opens the URL first and then records a share event, whether or not a browser actually
     * handled it.
     */
    fun openInBrowser(url: String, context: Context, isUserLogin: String, language: String) {
        DimensionUtils.openUrl(context, url)
        leafletTracker.trackLeafletShared(
            "/digital_leaflet",
            "digital_leaflet", isUserLogin, language
        )
    }
    
    /**
     * Only the last path segment of categoryId is passed to the listing, so "catalog/F123" becomes
     * "F123".
     */
    fun openCategoryListing(categoryId: String, context: Context, leaflet: Leaflet, leafletlable: LeafletLabel, isUserLogin: String, language: String) {
        val intent = Intent(application, CategoryProductListingActivity::class.java).apply {
            putExtra("categoryId", categoryId.substringAfterLast("/"))
            putExtra("digital_leaflet", true)
            putExtra("isPotentialPromotional", true)
            putExtra("leaflet", leaflet)
            putExtra("leaflet_lable", leafletlable)
        }
        context.startActivity(intent)
        leafletTracker.trackShowProducts(isUserLogin, language)
    }

}
