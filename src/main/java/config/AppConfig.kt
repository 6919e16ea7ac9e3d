package config

import android.content.Context
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.country2.GuestCountry
import com.jalladex.persistence.data.switchcountry.Country
import com.jalladex.persistence.data.switchcountry.CountryConfigData
import com.jalladex.persistence.data.switchcountry.Flexflix

/**
 * The chosen country's settings as the screens read them: its configuration, code and currency,
 * the user's id, and the guest countries (phone codes) kept from the last fetch.
 */
object AppConfig {

    /** The selected country's code ("AE" when none is chosen). */
    fun getDefaultCountryCode(context: Context): String = CountryConfigManager.getCountryCode(context)

    /** The country's phone calling code ("+971"), which the address form puts before a number. */
    fun getCountryCode(): String = CountryConfigManager.getPhoneCountryCode()

    fun getCustomerId(): String = AppComponentHolder.getInstance().getPreferences().getCustomerId()

    fun getCountry(context: Context? = null): Country? = CountryConfigManager.getSelectedCountry()

    fun getCountryConfig(): CountryConfigData? = CountryConfigManager.getCountryConfig()

    fun getFlexflix(): Flexflix? = CountryConfigManager.getFlexflix()

    fun getCurrency(): String = CountryConfigManager.getCurrency()

    fun saveCountries(context: Context, countries: ArrayList<GuestCountry>) =
        CountryConfigManager.saveGuestCountries(context, countries)

    fun hasCachedCountries(context: Context): Boolean =
        !CountryConfigManager.getGuestCountries(context).isNullOrEmpty()

    fun getCachedCountries(context: Context): ArrayList<GuestCountry>? =
        CountryConfigManager.getGuestCountries(context)

    /** The edit-order bar belongs to adding items to a placed order: off where that is not supported. */
    fun isAmendOrderBarDisabled(): Boolean = !CountryConfigManager.isAddItemSupported()
}
