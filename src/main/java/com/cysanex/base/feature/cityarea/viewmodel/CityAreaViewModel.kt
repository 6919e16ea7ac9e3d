/*
 * Loads the store's delivery areas from two remote endpoints, caches the results as JSON in shared
 * preferences through Gson, and turns cached data into name lists for address pickers. The plain
 * path caches a list of DeliveryArea and publishes it through deliveryAreaData. The second path
 * runs only when a feature toggle is on, fetches City, Zone and area data by country code and
 * store id, and publishes it through deliveryAreaQatarData. Loading and error state travel through
 * single-event LiveData. Most list getters re-read the cache into deliveryAreas or
 * deliverAreaQatar, which the getSelected lookups then search, and getAreaListQatar needs
 * getZoneArray or setZoneListQatar to have run first.
 */
package com.cysanex.base.feature.cityarea.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.cityarea.Area
import com.jalladex.persistence.data.cityarea.AreaFeed
import com.jalladex.persistence.data.cityarea.AreaX
import com.jalladex.persistence.data.cityarea.City
import com.jalladex.persistence.data.cityarea.CityFeed
import com.jalladex.persistence.data.cityarea.Data
import com.jalladex.persistence.data.cityarea.DeliverAreaQatar
import com.jalladex.persistence.data.cityarea.DeliveryArea
import com.jalladex.persistence.data.cityarea.DeliveryAreaResponse
import com.jalladex.persistence.data.cityarea.Zone
import com.jalladex.persistence.data.switchcountry.Country
import com.cysanex.base.R
import com.cysanex.base.feature.cityarea.remote.DeliverAreaApiQatar
import com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.gson.Gson

import app.base.AppComponentHolder
import app.country.CountryConfigManager

import app.locale.LocaleHelper

import app.logging.Logger2

class CityAreaViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val api: DeliveryAreaApi,
    private val apiQatar: DeliverAreaApiQatar,
) : DataViewModel(application, schedulerProvider) {

    /**
     * Null until the first network success or cache read; getSelectedCity searches only this field
     * and never loads the cache itself.
     */
    private var deliveryAreas: List<DeliveryArea>? = null
    /**
     * Cities parsed from the cachedQatarAreas preference; getCityQatarArray and getZoneArray
     * refresh it, and getSelectedCityQatar returns null until one of them has run.
     */
    private var deliverAreaQatar: List<City>? = null
    /**
     * Zone numbers of the city last resolved by getZoneArray, handed back unchanged by
     * getZoneQatarArray.
     */
    var qatarZoneList: List<String>? = null
    /**
     * Set only by setZoneListQatar, so calling getAreaListQatar before getZoneArray or
     * setZoneListQatar throws UninitializedPropertyAccessException.
     */
    private lateinit var zoneListQatar: List<Zone>
    /**
     * Typed as Any, so the public getters below cast it; each value is delivered as a one-shot
     * event.
     */
    private val deliveryAreaLiveData = SingleLiveEvent2<Any>()
    private val deliveryAreaLiveQatarData = SingleLiveEvent2<Any>()
    private val loadingLiveData = SingleLiveEvent2<Any>()
    val errorData = SingleLiveEvent2<DataWrapper<BaseResponse<List<DeliveryArea>>>>()
    val errorDataQatar = SingleLiveEvent2<DataWrapper<DeliverAreaQatar>>()

    /**
     * Unchecked cast that holds only because getCityArea and getCityAreaList post nothing but
     * BaseResponse values here.
     */
    val deliveryAreaData: LiveData<BaseResponse<List<DeliveryArea>>>
        get() = deliveryAreaLiveData as LiveData<BaseResponse<List<DeliveryArea>>>

    val deliveryAreaQatarData: LiveData<DeliverAreaQatar>
        get() = deliveryAreaLiveQatarData as LiveData<DeliverAreaQatar>

    val loadingData: LiveData<Boolean>
        get() = loadingLiveData as LiveData<Boolean>

    /**
     * Fetches the store's delivery areas (cities with their areas), with or without the
     * qatar_address_fields toggle: the address forms pick their city and area from them.
     */
    fun getCityArea(storeId: String, lang: String) {
        // The first lambda passed to switchState reports loading, the second handles a successful
        // wrapper and the third posts an error, judging by what each one does.
        execute(true, api.getDeliveryAreas(storeId, lang), { wrapper ->
            switchState(wrapper, {
                // postValue can be called from a background thread, unlike setValue.
                loadingLiveData.postValue(true)
            }, {
                loadingLiveData.postValue(false)
                // Both the response and its inner payload must be non-null; otherwise success
                // leaves the cache and the field untouched and observers only see loading turn
                // false.
                if (wrapper.data != null && wrapper.data.data != null) {
                    val areas = wrapper.data as BaseResponse<List<DeliveryArea>>?
                    deliveryAreas = areas?.data
                    // Persisting here lets a later getCityAreaList serve the list from preferences
                    // without another request.
                    saveCityAreaData(areas?.data)
                    this.deliveryAreaLiveData.postValue(wrapper.data)
                }
            }, {
                loadingLiveData.postValue(false)
                // A server-supplied error entity wins; otherwise the localized generic error
                // message is wrapped instead.
                if (wrapper.errorEntity != null) {
                    this.errorData.postValue(wrapper.error(wrapper.errorEntity))
                } else {
                    this.errorData.postValue(
                        wrapper.error(
                            getApplication<AppComponentHolder>().getString(
                                R.string.generic_error_message_text
                            )
                        )
                    )
                }
            })
        })
    }

    /**
     * Cache first: a non-empty cached list is posted at once with setValue, so this must run on
     * the main thread; a null or empty cache starts a fetch using the stored store id and current
     * language.
     */
    fun getCityAreaList() {
        val list = getDeliveryAreaList()
        if (!list.isNullOrEmpty()) {
            val baseResponse = BaseResponse<List<DeliveryArea>>()
            baseResponse.data = list
            this.deliveryAreaLiveData.setValue(baseResponse)
        } else {
            val storeId: String = AppComponentHolder.getComponent().baseSharedPreferences().tryToGetStoreID()
            val lang: String = AppComponentHolder.getComponent().baseSharedPreferences().currentLanguage
            getCityArea(storeId, lang)
        }
    }

    fun getCityAreaListQatar() {
        getCityAreaQatar()
    }

    /**
     * With both toggles off this does nothing at all, so no loading or error event is ever posted.
     */
    private fun getCityAreaQatar() {
        if (FeatureToggleHelperImp.isFeatureSupported("qatar_address_fields") || FeatureToggleHelperImp.isFeatureSupported(
                "user_defined_city_area"
            )
        ) {
            val country: Country? = CountryConfigManager.getSelectedCountry()
            // A missing selected country sends an empty code to the endpoint instead of skipping
            // the request.
            val code = country?.code
            execute(
                true, apiQatar.getDeliverAreasQatar(
                    code ?: "",
                    CountryConfigManager.getSelectedStoreId()
                )
            ) { wrapper ->
                switchState(wrapper, {
                    // This callback uses setValue, which throws if it runs off the main thread.
                    loadingLiveData.setValue(true)
                }, {
                    loadingLiveData.setValue(false)
                    // Only the outer response is checked; its inner Data is written under the
                    // cached address key before the whole response is posted.
                    if (wrapper.data != null) {
                        wrapper.data.data
                        saveQatarAddressData(wrapper.data.data)
                        this.deliveryAreaLiveQatarData.setValue(wrapper.data)
                    }
                }, {
                    loadingLiveData.setValue(false)
                    if (wrapper.errorEntity != null) {
                        this.errorDataQatar.setValue(wrapper.error(wrapper.errorEntity))
                    } else {
                        this.errorDataQatar.setValue(
                            wrapper.error(
                                getApplication<AppComponentHolder>().getString(
                                    R.string.generic_error_message_text
                                )
                            )
                        )
                    }
                })
            }
        }
    }

    /**
     * Returns null when the preference is absent, when parsing yields null, or when the parsed
     * object has no cities.
     */
    private fun getDeliverAreaQatarList(): List<City>? {
        val gson = Gson()
        val cachedQatarAreas = AppComponentHolder.getComponent()
            .baseSharedPreferences().cachedQatarAreas

        if (cachedQatarAreas != null) {
            val data = gson.fromJson(cachedQatarAreas, Data::class.java)
            if (data != null && data.cities != null) {
                return data.cities
            }
        }
        return null
    }

    /**
     * Reads back the JSON shape written by saveCityAreaData; null when nothing is cached or the
     * list inside is missing.
     */
    private fun getDeliveryAreaList(): List<DeliveryArea>? {
        val gson = Gson()
        val cachedDeliveryAreas = AppComponentHolder.getComponent()
            .baseSharedPreferences().cachedDeliveryAreas

        if (cachedDeliveryAreas != null) {
            val deliveryAreaResponse =
                gson.fromJson(cachedDeliveryAreas, DeliveryAreaResponse::class.java)
            if (deliveryAreaResponse != null && deliveryAreaResponse.deliveryAreaList != null) {
                return deliveryAreaResponse.deliveryAreaList
            }
        }
        return null
    }

    /**
     * Wrapping the list in DeliveryAreaResponse gives the JSON the shape getDeliveryAreaList
     * expects; exceptions are logged and swallowed so a failed write never stops the success
     * callback from posting.
     */
    private fun saveCityAreaData(areas: List<DeliveryArea>?) {
        val gson = Gson()
        val deliveryAreaResponse = DeliveryAreaResponse()
        try {
            deliveryAreaResponse.deliveryAreaList = areas
            val json = gson.toJson(deliveryAreaResponse)
            AppComponentHolder.getComponent()
                .baseSharedPreferences().saveCachedDeliveryAreas(json)
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    /**
     * Stores the cities inside a Data wrapper under the cached Qatar cities key, logging rather
     * than rethrowing any exception.
     */
    private fun saveCityAreaQatarData(areas: List<City>?) {
        val gson = Gson()
        val deliveryAreaResponseQatar = Data()
        try {
            deliveryAreaResponseQatar.cities = areas
            val json = gson.toJson(deliveryAreaResponseQatar)
            AppComponentHolder.getComponent()
                .baseSharedPreferences().saveCachedQatarCities(json)
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    /**
     * Serializes the given Data whole, with the same log-and-continue handling of exceptions.
     */
    private fun saveQatarAddressData(areas: Data) {
        val gson = Gson()
        try {
            val json = gson.toJson(areas)
            AppComponentHolder.getComponent()
                .baseSharedPreferences().saveCachedQatarAddress(json)
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }


    /**
     * Reloads the cache, finds the city by case-insensitive name and maps each of its areas to an
     * AreaFeed, with null names and codes turned into non-null strings; an unknown city gives an
     * empty list.
     */
    fun getAreas(city: String): List<AreaFeed> {
        val areasList = ArrayList<AreaFeed>()
        deliveryAreas = getDeliveryAreaList()
        val cityObj = getSelectedCity(city)
        if (cityObj != null && cityObj.areas != null) {
            for (area in cityObj.areas!!) {
                val areaName = StringUtils.getNonNullString(area.name)
                val areaCode = StringUtils.getNonNullString(area.code)
                val posFoodName = area.posFoodName
                val posNonFoodName = area.posNonFoodName
                val zoneId = area.zoneId
                areasList.add(
                    AreaFeed(
                        areaName, areaCode, posFoodName, posNonFoodName, zoneId
                    )
                )
            }
        }
        return areasList
    }

    /**
     * Works on the list passed in, not on the field; the code slot of each CityFeed receives
     * countryIso and the last three arguments are always null.
     */
    fun getCities(deliveryAreas: List<DeliveryArea>?): List<CityFeed> {
        val citiesList = ArrayList<CityFeed>()
        if (deliveryAreas != null) {
            for (deliveryArea in deliveryAreas) {
                val cityName = StringUtils.getNonNullString(deliveryArea.name)
                val cityCode = StringUtils.getNonNullString(deliveryArea.countryIso)
                citiesList.add(CityFeed(cityName, cityCode, null, null, null))
            }
        }
        return citiesList
    }

    /**
     * Unlike getSelectedCity, the match is exact and case-sensitive, and the cache is read only
     * when the field is still null.
     */
    fun getSelectedDeliveryArea(city: String): DeliveryArea? {
        if (deliveryAreas == null) {
            deliveryAreas = getDeliveryAreaList()
        }
        return deliveryAreas?.let { deliveryAreas -> deliveryAreas.firstOrNull { StringUtils.getNonNullString(it.name) == city } }
    }

    /**
     * Case-insensitive match against the field as it stands; returns null if nothing has filled
     * deliveryAreas yet.
     */
    fun getSelectedCity(name: String): DeliveryArea? {
        return deliveryAreas?.firstOrNull {
            StringUtils.getNonNullStringOrEmpty(it.name).equals(StringUtils.getNonNullStringOrEmpty(name),true)
        }
    }

    /**
     * A null area name never matches, since the nullable equals returns false for a non-null
     * argument.
     */
    fun getSelectedArea(deliveryArea: DeliveryArea?, areaName: String): Area? {
        return deliveryArea?.areas?.firstOrNull {
            it.name.equals(areaName, true)
        }
    }

    /**
     * The language picks the field compared: a lang equal to LocaleHelper.Language.arabic compares
     * cityNameAR, any other value compares cityNameEN, both ignoring case.
     */
    fun getSelectedCityQatar(name: String, lang: String): City? {
        return deliverAreaQatar?.firstOrNull {
            val isArabic: Boolean = (lang == LocaleHelper.Language.arabic)
            StringUtils.getNonNullStringOrEmpty(if (isArabic) it.cityNameAR else it.cityNameEN).equals(
                StringUtils.getNonNullStringOrEmpty(name),
                true
            )
        }
    }

    /**
     * Reloads the cached cities; cities without a name in the chosen language are dropped, and a
     * missing cache yields an empty list.
     */
    fun getCityQatarArray(lang: String): List<String> {
        deliverAreaQatar = getDeliverAreaQatarList()
        val cityNameList = ArrayList<String>()
        deliverAreaQatar?.let { cityList ->
            return cityList.mapNotNullTo(ArrayList()) {
                if (lang == LocaleHelper.Language.arabic) it.cityNameAR else it.cityNameEN
            }
        }
        return cityNameList
    }

    /**
     * Beyond returning zone numbers, this stores them in qatarZoneList and stores the matching
     * Zone objects via setZoneListQatar; an unknown city sets both to empty lists.
     */
    fun getZoneArray(cityName: String, lang: String): List<String> {
        deliverAreaQatar = getDeliverAreaQatarList()
        val zoneNoList = ArrayList<String>()
        val listZone = ArrayList<Zone>()
        val selectedCity: City? = getSelectedCityQatar(cityName, lang)
        selectedCity?.zones?.let { cityList ->
            for (zone in cityList) {
                zoneNoList.add(zone.zoneNo)
                listZone.add(zone)
            }
        }

        this.qatarZoneList = zoneNoList

        setZoneListQatar(listZone.toList())

        return zoneNoList
    }

    /**
     * Reloads the cache, then returns the names of the matched city's areas with null names
     * dropped, or an empty list if the city is not found.
     */
    fun getAreaArray(name: String): List<String> {
        deliveryAreas = getDeliveryAreaList()
        val areaNameList = ArrayList<String>()
        val selectedCity = getSelectedCity(name)
        selectedCity?.areas?.let { areaList ->
            return areaList.mapNotNullTo(ArrayList()) { area -> area.name }
        }
        return areaNameList
    }

    /**
     * Every zone whose number equals zoneNumber contributes its areas, so two zones sharing a
     * number give one combined list.
     */
    fun getAreaListQatar(zoneNumber: String, lang: String): List<String> {
        val areaList = ArrayList<AreaX>()
        zoneListQatar.forEach {
            if (it.zoneNo == zoneNumber) {
                areaList.addAll(it.areas)
            }
        }
        areaList.let { areaList ->
            return areaList.mapTo(ArrayList()) {
                if (lang == LocaleHelper.Language.arabic) it.areaNameAR else it.areaNameEN
            }
        }
    }

    /**
     * Uses deliverAreaQatar as already loaded, without re-reading the cache, and flattens the
     * areas of every zone of the city in zone order.
     */
    fun getAreaList(cityName: String, lang: String): List<String> {
        val areaNameList = ArrayList<String>()
        val selectedCity: City? = getSelectedCityQatar(cityName, lang)
        selectedCity?.zones?.let { cityList ->
            for (zone in cityList) {
                for (area: AreaX in zone.areas) {
                    if (lang == LocaleHelper.Language.arabic) {
                        areaNameList.add(area.areaNameAR)
                    } else {
                        areaNameList.add(area.areaNameEN)
                    }
                }
            }
        }
        return areaNameList
    }

    fun getZoneQatarArray(): List<String>? {
        return qatarZoneList
    }

    /**
     * Reloads the cache on every call; null city names are dropped and a missing cache gives an
     * empty list.
     */
    fun getCityArray(): List<String> {
        deliveryAreas = getDeliveryAreaList()
        val cityNameList = ArrayList<String>()
        deliveryAreas?.let { cityList ->
            return cityList.mapNotNullTo(ArrayList()) { deliveryArea -> deliveryArea.name }
        }
        return cityNameList
    }

    /**
     * Lets a caller supply the zones directly, which also initializes the lateinit field that
     * getAreaListQatar reads.
     */
    fun setZoneListQatar(zoneList: List<Zone>) {
        zoneListQatar = zoneList
    }


}
