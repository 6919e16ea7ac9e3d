/*
 * Turns guest countries into CountryCode entries, keeping their order, by pairing a flag drawable
 * looked up from each country code with its calling code.
 */
package address.ui2

import android.content.Context
import app.address3.AddressFormatter
import app.country2.GuestCountry
import countrycode.CountryCode

class CountryCodeMapper {

    fun toCountryCodes(context: Context?, countries: List<GuestCountry>): ArrayList<CountryCode> {
        val countryCodes = arrayListOf<CountryCode>()
        // A null context yields an empty list because the flag lookup needs it.
        if (context != null)
            for (country in countries) {
                val flagDrawable = AddressFormatter.getFlagResId(country.code, context)
                countryCodes.add(CountryCode(flagDrawable, country.callingCode))
            }
        return countryCodes
    }

}
