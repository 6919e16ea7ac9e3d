/*
 * Holds a member's points figures as Gson-parsed strings and picks which one to show from the
 * country and feature toggles. In both lookup methods, the points-value toggle decides between the
 * raw and the converted figure.
 */
package com.teldatec.identity.domain.loyaltycard.cardsummary

import android.content.Context
import app.country.CountryConfigManager
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.TextUtils2
import com.google.gson.annotations.SerializedName

class HomeMyClubPoints {
    @SerializedName("points")
    var points: String? = null

    @SerializedName("money")
    var money: String? = null

    @SerializedName("converted_points")
    var convertedPoints: String? = null

    @SerializedName("linkMyClub")
    var isLinkMyClub = false
        private set

    @SerializedName("spendingSegment")
    var isPremiumUser: String? = null

    @SerializedName("card_number")
    var cardNumber: String? = null
    var isFendetraCardLinked = false


    fun doCountryCheckAndGetMoney(context: Context): String? {
        // Lebanon without the points-value toggle shows money; any other country, or the toggle
        // on, shows convertedPoints.
        if (CountryConfigManager.isLebanon(context) && !FeatureToggleHelperImp.isFeatureSupported("loyalty.points_value.enabled")) return this.money else return convertedPoints
    }

    fun getCardPoints(): Double {
        // Both toggles must be on to parse convertedPoints; otherwise points is parsed.
        return if (FeatureToggleHelperImp.isFeatureSupported("cashback") && FeatureToggleHelperImp.isFeatureSupported(
                "loyalty.points_value.enabled"
            )
        ) TextUtils2.parsePositiveDouble(this.convertedPoints) else TextUtils2.parsePositiveDouble(
            points
        )
    }

    fun getConvertedAmount(): String? {
        val convertedPoints = this.convertedPoints
        // Null or empty gives "0", and exactly "0.0" becomes "0"; other text, such as "0.00", is
        // returned unchanged.
        return if (convertedPoints != null && convertedPoints.length > 0) if (convertedPoints == "0.0") "0" else convertedPoints
        else "0" //default value 0
    }
}
