/*
 * Loads delivery slots and the top navigation page structure, merges slot availability into the
 * navigation bars and saves the result. loadTopNavigation picks one of two slot loaders by a
 * feature toggle, reports the slots to onSlotsLoaded, fetches the structure, and only when both
 * exist runs applySlotInfo before saving under the key from buildStructureCacheKey.
 * observePageStructure watches a key built the same way. applySlotInfo changes bars only when the
 * dynamic page structure toggle is supported, choosing the slot that matches each bar's service
 * type, setting availability and status texts, and filling or clearing component titles.
 */
package app.pagestructure

import app.deliveryslot.DeliverySlotDataSource
import app.pagecache.PageStructureService
import app.picker.toBooleanOrFalse
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar
import com.jalladex.persistence.data.deliveryslots.DeliverySlot
import com.cysanex.base.basefeatures.deliveryslot.model.DeliverySlotInfoResponse
import com.cysanex.base.basefeatures.deliveryslot.remote.BusyStatusInfo
import com.cysanex.base.basefeatures.deliveryslot.remote.DeliverySlotInfo
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import home.layout.HomePageStructureHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

public class TopNavigationSlotInteractor @Inject constructor(
    private val repository: PageStructureService,
    private val deliverySlotRepository: DeliverySlotDataSource,
    private val baseSharedPreferences: BaseSharedPreferences
) {

    private fun applySlotInfo(slotInfo: DeliverySlotInfoResponse, pageStructure: PageStructure) {
        // The toggle is read once; when it is off the loop changes nothing.
        val isDynamicEnabled = isSupported(FeatureToggleHelperImp.getDynamicPageStructure())

        for (index in 0 until pageStructure.topNavigations.size) {
            val navigation = pageStructure.topNavigations[index]
            if (isDynamicEnabled) {
                updateBarAvailability(navigation, slotInfo.dynamicPlaceholders, slotInfo)
            }
        }
    }

    private fun selectSlotByServiceType(
        slotInfo: DeliverySlotInfoResponse,
        serviceType: String?
    ): DeliverySlotInfo? {
        // "ANY", null and unknown service types all fall back to the standard slot.
        return when (serviceType) {
            "STANDARD" -> slotInfo.mStandardSlot
            "EXPRESS" -> slotInfo.mExpressSlot
            "QCOMM" -> slotInfo.mQcommSlot
            "ANY" -> slotInfo.mStandardSlot
            else -> slotInfo.mStandardSlot
        }
    }

    private fun resolvePageStructureVersion(serviceType: String?): String {
        return if (serviceType.isNullOrEmpty()) {
            "V2"
        } else {
            "V3"
        }
    }

    private fun buildStructureCacheKey(pageId: String?): String {
        val helper = HomePageStructureHelper
        // The version comes from the page id: null or empty gives "V2" and anything else "V3", so
        // observePageStructure(null) watches the V2 key while a non-empty id uses the V3 key.
        return helper.buildCacheKey(
            "PAGE_STRUCTURE_ID",
            baseSharedPreferences.tryToGetStoreID(),
            baseSharedPreferences.currentLanguage,
            resolvePageStructureVersion(pageId)
        )
    }

    private fun updateComponentTitles(
        navigationBar: TopNavigationBar,
        placeholders: Map<String, String>,
        hasBusinessClosed: Boolean,
        isAvailable: Boolean?
    ) {
        // DYNAMIC titles get their placeholders filled only when the slot is available and the
        // flag is false; otherwise every component title is set to null, DYNAMIC or not.
        navigationBar.components?.forEach { component ->
            if (isAvailable == true && !hasBusinessClosed) {
                if (component.type == "DYNAMIC") {
                    component.title = component.title?.let { StringUtils.replacePlaceholders(it, placeholders) }
                }
            } else {
                component.title = null
            }
        }
    }

    private fun updateBarAvailability(
        navigationBar: TopNavigationBar,
        placeholders: Map<String, String>,
        slotInfo: DeliverySlotInfoResponse
    ) {
        val selectedSlot = selectSlotByServiceType(slotInfo, navigationBar.serviceType)
        // isAvailable stays nullable for updateComponentTitles, where a missing slot counts the
        // same as false.
        val isAvailable = selectedSlot?.isAvailable
        val busyStatusInfo = selectSlotByServiceType(slotInfo, navigationBar.serviceType)?.busyStatusInfo
        val nextSlot = selectSlotByServiceType(slotInfo, navigationBar.serviceType)?.nextAvailableSlot
        val isBusy = busyStatusInfo?.isBusy

        setBarStatus(navigationBar, isAvailable.toBooleanOrFalse(), busyStatusInfo, nextSlot)
        // The slot's busy flag fills the hasBusinessClosed parameter, so the busy state decides
        // whether titles are kept.
        updateComponentTitles(navigationBar, placeholders, isBusy.toBooleanOrFalse(), isAvailable)
    }

    private fun setBarStatus(
        navigationBar: TopNavigationBar,
        isAvailable: Boolean,
        busyStatusInfo: BusyStatusInfo?,
        nextSlot: DeliverySlot?
    ) {
        navigationBar.isAvailable = isAvailable
        // The bar counts as busy whenever busy info exists, even if that info's own isBusy flag is
        // false.
        navigationBar.isBusy = busyStatusInfo != null

        // An available bar shows the busy info texts and an unavailable one the next slot's texts;
        // a null source sets both fields to null.
        if (isAvailable) {
            navigationBar.busyOfflineTitle = busyStatusInfo?.title
            navigationBar.busyOfflineSubTitle = busyStatusInfo?.subTitle
        } else {
            navigationBar.busyOfflineTitle = nextSlot?.title
            navigationBar.busyOfflineSubTitle = nextSlot?.subTitle
        }
    }

    /**
     * This always uses loadDeliverySlots, whatever the store-close toggle says.
     */
    suspend fun fetchDeliverySlots(requestBody: HashMap<String, String>, onResult: (DeliverySlotInfoResponse?) -> Unit) {
        val slotInfo = deliverySlotRepository.loadDeliverySlots(requestBody)
        onResult(slotInfo)
    }

    fun observePageStructure(pageId: String?): Flow<PageStructure?> {
        val key = buildStructureCacheKey(pageId)
        return repository.observePageStructure(key)
    }

    suspend fun loadTopNavigation(
        requestBody: HashMap<String, String>,
        shouldClearPrevious: Boolean,
        pageId: String,
        onSlotsLoaded: (DeliverySlotInfoResponse?) -> Unit
    ) {
        val key = buildStructureCacheKey(pageId)

        // Load delivery slots
        val slotInfo = if (!FeatureToggleHelperImp.isFeatureSupported("common.store_close_services.enabled")) {
            deliverySlotRepository.loadDeliverySlotsV2(requestBody)
        } else {
            deliverySlotRepository.loadDeliverySlots(requestBody)
        }

        // The caller gets the slots, even when null, before the structure fetch starts.
        onSlotsLoaded(slotInfo)

        // Fetch page structure
        val pageStructure = repository.fetchPageStructure(pageId, requestBody, key, shouldClearPrevious)

        // Without both slots and structure nothing is merged or saved here.
        if (slotInfo == null || pageStructure == null) return

        // Bars are changed in place on the fetched object, which is then saved under the same key
        // it was fetched with.
        applySlotInfo(slotInfo, pageStructure)

        repository.savePageStructure(key, pageStructure)
    }

}
