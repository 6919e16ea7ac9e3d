package com.teldatec.identity.domain.loyaltycard.cardsummary

import com.cysanex.base.feature.featuretoggle.MilestoneData
import com.cysanex.base.feature.featuretoggle.MyClubMilestoneData
import com.cysanex.base.feature.featuretoggle.MyClubMilestoneResponse
import com.cysanex.base.feature.featuretoggle.ShareMilestoneResponse
import com.cysanex.base.utils.DateUtils
import com.google.gson.annotations.SerializedName
import com.teldatec.identity.ui.utils.StringUtil
import java.util.Locale

data class ShareRewardCalData(
    @SerializedName("spendings") var totalSpending: String?,
    var basePoints: String? = "0",
    var bonusPoints: String? = "0",
    var timestamp: Long,
    var shareMilestone: ShareMilestoneResponse? = null,
    var myClubMileStones: MyClubMilestoneResponse? = null
) {
    /**
     * True only when both point fields are non-empty, the timestamp is positive, a share milestone
     * response is attached and spending is non-empty.
     */
    fun validateShareData(): Boolean {
        return (this.basePoints.isNullOrEmpty().not()
                && this.bonusPoints.isNullOrEmpty().not()
                && this.timestamp > 0
                && this.shareMilestone != null && this.totalSpending.isNullOrEmpty().not())
    }

    /*
     * Method used to map API response with Milestone model object
     * */
    fun mapShareMilestone(shareMilestone: ShareMilestoneResponse?) {
        // A null argument leaves any existing response in place, so this method cannot clear it.
        if (shareMilestone != null) {
            this.shareMilestone = shareMilestone
        }
    }

    fun validateMyClubData(): Boolean {
        return (this.timestamp > 0
                && this.myClubMileStones != null
                && this.totalSpending.isNullOrEmpty().not())
    }

    /*
     * Method used to map API response with Milestone model object
     * */
    fun mapMyClubMilestone(myClubMileStones: MyClubMilestoneResponse?) {
        if (myClubMileStones != null) {
            this.myClubMileStones = myClubMileStones
        }
    }

    /*
    * Getter method of total spending formatted
    *
    * */
    fun getFormattedTotalExpense(): String {
        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val totalSpending = this.totalSpending
        return if (!totalSpending.isNullOrEmpty()) {
            val totalExpense = totalSpending.toDouble()
            // For example "9999.5" stays below 10000 and uses transaction formatting, while
            // "12000" goes to formatK.
            if (totalExpense < numberLimitFormatting) {
                StringUtil.getFormattedTransactionValues(totalSpending)
            } else {
                StringUtil.formatK(totalExpense)
            }
        } else "0"
    }

    /*
    * Getter method of total spending monthly as per timestamp
    *
    * */
    fun getMonth(): String {
        val spentMonth: String = DateUtils.getMonthAbbreviation(this.timestamp)
        // Locale.US keeps the uppercase mapping independent of the device locale.
        return spentMonth.uppercase(Locale.US)
    }

    /*
    * Method to calculate total spending against passed threshold
    *
    * */
    fun getTotalSpendingProgress(): Float {
        val milestones = this.shareMilestone?.milestones
        val totalSpending = this.totalSpending
        if (!milestones.isNullOrEmpty() && totalSpending != null) {
            val spent = totalSpending.toDouble()
            // The last milestone's lower bound is the full-bar threshold, so spending "2500"
            // against a last lower of "10000" gives 0.25, and spending beyond the threshold gives
            // more than 1.
            val threshold: Double =
                milestones[milestones.size - 1].lower.toDouble()
            return (spent / threshold).toFloat()
        }
        return 0.0f
    }

    /*
    * Method to calculate current milestone index
    *
    * */
    fun getCurrentMileStoneIndex(): Float {
        // Missing spending counts as "0", and a missing share response or null index yields 0f.
        return (if (this.shareMilestone != null) this.shareMilestone?.getCurrentMileStoneIndex(
            (this.totalSpending ?: "0").toDouble()
        )?.toFloat() else 0f) ?: 0f
    }

    fun getTotalMileStone(): Float {
        return this.shareMilestone?.milestones?.size?.toFloat() ?: 0f
    }

    fun getCurrentMileStoneData(totalSpend: Int): MilestoneData? {
        return this.shareMilestone?.getCurrentMileStoneData(totalSpend)
    }

    /*
    * Method to calculate total spending against passed threshold
    *
    * */
    fun getClubMilestoneProgress(currentMileStoneData: MyClubMilestoneData?, lowerLimit: String): Float {
        if (currentMileStoneData != null) {
            val totalSpending = this.totalSpending
            if (totalSpending != null) {
                // Fraction of the way from lowerLimit to the milestone value, e.g. spending 1500
                // with lower 1000 and value 3000 gives 0.25.
                val progress = ((totalSpending.toDouble() - lowerLimit.toDouble()) / (currentMileStoneData.value.toDouble() - lowerLimit.toDouble())).toFloat()
                // Spending at or below lowerLimit gives zero or a negative fraction, reported as
                // 0.
                if (progress > 0.0f) {
                    return progress
                }
            }
        }
        return 0.0f
    }

    fun getMyClubCurrentMileStone(): MyClubMilestoneData? {
        return this.myClubMileStones?.getCurrentMileStoneData(
            (this.totalSpending ?: "0").toDouble()
        )
    }

    fun calculatedMyClubCashback(): String {
        return if (this.myClubMileStones != null) {
            // Null spending counts as 0.0, and each branch below returns from the function
            // directly.
            val currentMileStoneIndex: Int = this.myClubMileStones!!.getCurrentMileStoneIndex(
                this.totalSpending?.toDouble() ?: 0.0
            )
            val defaultCashBackValue = ""
            when (currentMileStoneIndex) {
                0 -> {
                    // At index 0 the reward counts only when the spending text exactly equals the
                    // milestone value text, otherwise "0".
                    return if (this.totalSpending == this.myClubMileStones!!.milestones[currentMileStoneIndex].value) {
                        StringUtil.formatK(this.myClubMileStones!!.milestones[currentMileStoneIndex].reward.toDouble())
                    } else "0"
                }

                1 -> {
                    // At index 1 an exact text match earns this milestone's reward, otherwise the
                    // first milestone's reward.
                    return if (this.totalSpending == this.myClubMileStones!!.milestones[currentMileStoneIndex].value) {
                        StringUtil.formatK(this.myClubMileStones!!.milestones[currentMileStoneIndex].reward.toDouble())
                    } else StringUtil.formatK(this.myClubMileStones!!.milestones[0].reward.toDouble())
                }

                2 -> {
                    // At index 2 the check is numeric: spending at or above the value earns this
                    // reward, otherwise the previous milestone's.
                    return if ((this.totalSpending?.toDouble() ?: 0.0) >= this.myClubMileStones!!.milestones[currentMileStoneIndex].value.toDouble()) {
                        StringUtil.formatK(this.myClubMileStones!!.milestones[currentMileStoneIndex].reward.toDouble())
                    } else StringUtil.formatK(this.myClubMileStones!!.milestones[currentMileStoneIndex - 1].reward.toDouble())
                }

                else -> {
                    // Any other index, like a missing club response, gives an empty string.
                    return defaultCashBackValue
                }
            }
        } else {
            ""
        }
    }
}
