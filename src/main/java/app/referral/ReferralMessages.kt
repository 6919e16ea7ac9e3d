/*
 * Builds referral share and offer strings from values in the app preferences (the two reward
 * amounts, the referral code and the store path) and from the country config (the currency code
 * and the deep link). rewardStatus sorts an expiry timestamp into one of three codes.
 * buildReferralMessage gathers the values and hands them to formatShareText, which fills the
 * template's four slots.
 */
package app.referral

import android.content.Context
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.impression.getContextString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats referral reward messages using the country config and user session data.
 * All helpers live in the companion object.
 */
class ReferralMessages {

    companion object {

        /**
         * Returns 0 when 1 to 6 days remain until [expiryDate], 1 when 7 or more days
         * remain, and 2 otherwise.
         */
        fun rewardStatus(expiryDate: String?): Int {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val langEndDate = sdf.parse(expiryDate).time
            val langDateDiff = langEndDate - Date().time
            // Integer division truncates toward zero before 1 is added. An expiry 3.5 days ahead
            // gives 3+1=4, and 6.2 days ahead gives 6+1=7. An expiry 12 hours past gives 0+1=1, so
            // it still falls in the first range.
            val currDateDiff = ((langDateDiff / (1000 * 60 * 60 * 24)) + 1).toInt()
            return when {
                currDateDiff in 1..6 -> 0
                currDateDiff >= 7 -> 1
                else -> 2
            }
        }

        fun buildOfferText(context: Context?, resId: Int): String? {
            // Returns null when either reward is 0 or context is null. Otherwise the currency code
            // and the referrer reward fill the resource string's slots in that order.
            return if (AppComponentHolder.getInstance().preferences()
                    .getReferrerReward() != 0 && AppComponentHolder.getInstance().preferences()
                    .getRefereeReward() != 0 && context != null
            ) {
                String.format(
                    getContextString(context, resId),
                    CountryConfigManager.getCurrencyCode2(),
                    AppComponentHolder.getInstance().preferences().getReferrerReward()
                )
            } else null
        }

        fun buildReferralMessage(
            referralMessage: String,
            percentageMessage: String,
            offMessage: String
        ): String {
            // The label is the currency code, a space, then the referrer reward.
            val rewardLabel =
                CountryConfigManager.getCurrencyCode2() + " " + AppComponentHolder.getInstance()
                    .preferences().getReferrerReward()

            val shareMessage = formatShareText(
                template = referralMessage,
                offerText = AppComponentHolder.getInstance()
                    .preferences().getRefereeReward().toString() + percentageMessage + " " + offMessage,
                rewardLabel = rewardLabel,
                referralCode = AppComponentHolder.getInstance().preferences().referralCode()
            )
            return shareMessage
        }

        private fun formatShareText(
            template: String,
            offerText: String,
            rewardLabel: String,
            referralCode: String?
        ): String {
            // The template arguments are positional: offer text, reward label, referral code, then
            // a link made of the deep link URL, the store path, "/referral/" and the code.
            val shareMessage = String.format(
                template,
                offerText,
                rewardLabel,
                referralCode,
                CountryConfigManager.getReferralConfig()?.deepLinkUrl + AppComponentHolder.getInstance()
                    .preferences().storeUrlPath() + "/referral/" + referralCode
            )
            return shareMessage
        }
    }

}
