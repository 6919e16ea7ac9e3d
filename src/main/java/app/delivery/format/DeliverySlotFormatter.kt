package app.delivery.format

import android.content.Context
import com.cysanex.base.R
import com.cysanex.base.basefeatures.deliveryslot.remote.DeliveryAreaInfo
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.StringUtils
import app.impression.getContextString
import app.locale.LocaleHelper

/**
 * Formats delivery slot data for display.
 */
class DeliverySlotFormatter {

    companion object {

        /**
         * Builds comma-separated delivery service parameters (serviceType=pos_identifier)
         * from the given delivery areas, filtered to only whitelisted services.
         */
        fun buildDeliveryParams(userDeliveryServiceTypes: List<DeliveryAreaInfo>?): String? {
            // A null input returns null. When no area is whitelisted the result is "". For
            // example, serviceType X, pos 1, identifier 2 gives "X=1_2".
            val whitelistedDeliveryServices = FeatureToggleHelperImp.getWhitelistedDeliveryServices()
            return userDeliveryServiceTypes
                ?.filter { whitelistedDeliveryServices.contains(it.serviceType) }
                ?.joinToString(",") { "${it.serviceType}=${it.pos}_${it.identifier}" }
        }

        /**
         * Maps Today/Tomorrow to localized strings for the matching language,
         * otherwise shortens the day to three characters.
         */
        private fun formatSlotDay(context: Context, day: String?, language: String?): String? {
            // Outside the default language even Today and Tomorrow are shortened to three
            // characters rather than localized.
            return if (language == LocaleHelper.defaultLanguage()) {
                when (day) {
                    "Today" -> context.getContextString(R.string.today)
                    "Tomorrow" -> context.getContextString(R.string.tomorrow)
                    else -> StringUtils.truncate(day, 3)
                }
            } else {
                StringUtils.truncate(day, 3)
            }
        }

        /**
         * Calculates offset for formatting a date string.
         */
        fun findDateOffset(date: String?): Int {
            // This is the index of the first '-' minus 4. If that '-' is at index 4 the result is
            // 0, with no '-' it is -5, and a null date gives 0.
            return date?.indexOf("-", 0, false)?.minus(4) ?: 0
        }

        /**
         * Replaces AM/PM in time string with localized versions.
         */
        fun replaceAmPm(context: Context, time: String?): String? {
            // The replacement is case-sensitive, so only lowercase "am"/"pm" are localized and
            // "AM"/"PM" stay as they are. Every occurrence is replaced.
            return time?.replace("am", context.getContextString(R.string.am))
                ?.replace("pm", context.getContextString(R.string.pm))
        }

        /**
         * Formats dates for Today/Tomorrow, returns original date otherwise.
         */
        fun formatDeliveryDay(context: Context, day: String?, date: String?, language: String?): String? {
            // Only Today and Tomorrow are rewritten. For any other day the raw date is returned,
            // even when it is null.
            return if (day == "Today" || day == "Tomorrow") {
                formatSlotDay(context, day, language)
            } else {
                date
            }
        }
    }
}
