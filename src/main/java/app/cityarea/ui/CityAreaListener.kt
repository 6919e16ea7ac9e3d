/*
 * Callback for taps on city entries, which report only a name, and on area entries.
 */
package app.cityarea.ui

import com.jalladex.persistence.data.cityarea.AreaFeed

interface CityAreaListener {
    fun onCitySelected(cityName: String)

    fun onAreaSelected(area: AreaFeed)
}
