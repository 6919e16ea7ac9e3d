package session

import android.content.Context
import app.base.AppComponentHolder
import com.jalladex.persistence.data.switchcountry.Country
import java.util.Locale

/** The session's country and language as the More menu's country row shows them. */
object SessionUtils {

    /**
     * The session's language, named in itself, in the selected country ("English", "العربية"): the
     * label the country row puts after the country's name.
     */
    @JvmStatic
    fun formatCountryLabel(context: Context, country: Country): String {
        val language = AppComponentHolder.getInstance().getPreferences().getCurrentLanguage()
        val locale = Locale(language, country.code.orEmpty())
        return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
    }
}
