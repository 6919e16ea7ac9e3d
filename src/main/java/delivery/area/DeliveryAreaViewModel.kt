/*
 * Holds delivery lookup data for address entry and answers name and zone queries against it. The
 * delivery areas and their named areas come from setDeliveryAreas. The cities with their zones
 * come from getCityNamesFor, and the current zone list comes from setZoneListQatar.
 * getZoneNumbersForCity also replaces that zone list with the chosen city's zones, so later calls
 * to getZoneNumbers, findZoneNumber and getAreaListQatar act on that city only. The lists are
 * lateinit, so each setter must run before any method that reads its list. Only
 * findDeliveryAreaByName checks this, and it returns null when the list is not yet set.
 */
package delivery.area

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jalladex.persistence.data.cityarea.Area
import com.jalladex.persistence.data.cityarea.AreaX
import com.jalladex.persistence.data.cityarea.City
import com.jalladex.persistence.data.cityarea.DeliveryArea
import com.jalladex.persistence.data.cityarea.Zone
import app.locale.LocaleHelper

class DeliveryAreaViewModel(app: Application) : AndroidViewModel(app) {
    private lateinit var zoneListQatar: List<Zone>
    private lateinit var deliverAreaQatar: List<City>
    private lateinit var deliveryAreas: List<DeliveryArea>

    fun findArea(deliveryArea: DeliveryArea, areaName: String): Area? {
        val areas = deliveryArea.areas
        if (areas != null) {
            for (a in areas) {
                // The match ignores case and skips areas with no name. The first match is
                // returned.
                if (a.name != null && a.name.equals(areaName, ignoreCase = true)) {
                    return a
                }
            }
        }
        return null
    }

    fun getAreaNames(name: String): List<String> {
        val areas = ArrayList<String>()
        val deliveryArea1 =
            findDeliveryAreaByName(name)
        if (deliveryArea1?.areas != null) {
            for (a in deliveryArea1.areas) {
                if (a.name != null)
                    areas.add(a.name!!)
            }
        }

        return areas
    }

    /**
     * Needs setDeliveryAreas to have run first. A null name becomes an empty string, so positions
     * stay aligned with deliveryAreas.
     */
    fun getDeliveryAreaNames(): List<String> {
        val deliveryAreaNames = ArrayList<String>()
        for (deliveryArea in deliveryAreas) {
            deliveryAreaNames.add(deliveryArea.name.orEmpty())
        }
        return deliveryAreaNames
    }

    fun getAreaListQatar(
        zoneNumber: String, lang: String
    ): List<String?> {
        val areas: ArrayList<AreaX?> = ArrayList()
        for (zone in zoneListQatar) {
            if (zone.zoneNo == zoneNumber) {

                areas.addAll(zone.areas)
            }
        }
        val areasNames: ArrayList<String?> = arrayListOf()
        for (areaX in areas) {
            // When lang equals the current app language the Arabic name is taken, otherwise the
            // English one. A null area or name adds a null entry.
            if (lang == LocaleHelper.Language.getCurrent()) {
                areasNames.add(areaX?.areaNameAR)
            } else {
                areasNames.add(areaX?.areaNameEN)
            }
        }
        return areasNames
    }

    fun getCityNames(
        lang: String
    ): List<String> {
        val cityNames: ArrayList<String> = arrayListOf()
        for (city in deliverAreaQatar) {
            if (lang == LocaleHelper.Language.getCurrent()) {
                cityNames.add(city.cityNameAR.orEmpty())
            } else {
                cityNames.add(city.cityNameEN.orEmpty())
            }
        }

        return cityNames
    }

    fun findCity(cityName: String, lang: String): City? {
        for (city in deliverAreaQatar) {
            // The same language rule as in getCityNames decides which name is compared, ignoring
            // case. The first match is returned.
            if (lang == LocaleHelper.Language.getCurrent()) {
                if (city.cityNameAR != null && city.cityNameAR.equals(
                        cityName,
                        ignoreCase = true
                    )
                ) {
                    return city
                }
            } else {
                if (city.cityNameEN != null && city.cityNameEN.equals(
                        cityName,
                        ignoreCase = true
                    )
                ) {
                    return city
                }
            }
        }
        return null
    }

    fun findDeliveryAreaByName(cityName: String): DeliveryArea? {
        if (::deliveryAreas.isInitialized) {
            for (deliveryArea in deliveryAreas) {
                if (deliveryArea.name != null && deliveryArea.name.equals(
                        cityName,
                        ignoreCase = true
                    )
                ) {
                    return deliveryArea
                }
            }
        }
        return null
    }

    fun getZoneNumbers(): List<String> {
        val zoneNumbers: ArrayList<String> = arrayListOf()
        for (zone in zoneListQatar) {
            zoneNumbers.add(zone.zoneNo)
        }
        return zoneNumbers
    }

    fun getZoneNumbersForCity(
        cityName: String,
        lang: String
    ): List<String> {
        val zoneNumbers: ArrayList<String> = arrayListOf()
        val zones: ArrayList<Zone> = arrayListOf()

        val city = findCity(cityName, lang)
        if (city?.zones != null) {
            for (zone in city.zones) {
                zoneNumbers.add(zone.zoneNo)
                zones.add(zone)
            }
        }
        // A city that is not found, or has no zones, sets an empty zone list and returns no
        // numbers.
        setZoneListQatar(zones.toList())
        return zoneNumbers
    }

    fun findDeliveryAreaName(name: String): String {
        for (deliveryAreaName in getDeliveryAreaNames()) {
            // Returns the stored spelling of the match, so "NORTH" finds "North". No match gives
            // an empty string.
            if (deliveryAreaName.equals(name.lowercase(), ignoreCase = true))
                return deliveryAreaName
        }
        return ""
    }

    fun findZoneNumber(name: String): String {
        for (zoneNumber in getZoneNumbers()) {
            if (zoneNumber.equals(name.lowercase(), ignoreCase = true))
                return zoneNumber
        }
        return ""
    }

    fun getCityNamesFor(
        deliveryQatarArea:List<City>
    ) {
        // Stores the city list read by getCityNames, findCity and getZoneNumbersForCity. It
        // returns nothing.
        deliverAreaQatar=deliveryQatarArea

    }

    fun setDeliveryAreas(deliveryAreas: List<DeliveryArea>) {
        this.deliveryAreas = deliveryAreas
    }

    fun setZoneListQatar(zoneList: List<Zone>){
        this.zoneListQatar=zoneList
    }
}
