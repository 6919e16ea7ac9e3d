/*
 * Converts CardInfo records from the card-list response into CardModel objects, replacing missing
 * flags with false. Two private formatters build the MM/YY expiry string and a masked,
 * space-grouped card number, and each returns null unless both of its inputs are present. The list
 * overload applies the single-card mapping to each element and keeps their order.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.card.CardType
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards.CardModel
import java.util.Locale

object CardInfoToCardModelMapper {

    private fun getFormattedExpiryDate(
        expiryMonth: Int?,
        expiryYear: Int?
    ): String? {
        return if (
            expiryMonth != null
            && expiryYear != null
        ) {

            // Single-digit months get a leading zero, so month 3 with year 2027 becomes "03", then
            // "03/27" once the year is reduced modulo 100.
            val formattedMonth = if (expiryMonth < 10) {
                "0$expiryMonth"
            } else {
                expiryMonth.toString()
            }

            String.format(
                Locale.ENGLISH,
                "%s/%d",
                formattedMonth,
                expiryYear % 100
            )
        } else {
            null
        }
    }

    private fun getMaskedCardNumber(
        bin: String?,
        lastFourDigits: String?
    ): String? {
        return if (
            bin != null
            && lastFourDigits != null
        ) {
            String.format(
                Locale.ENGLISH,
                "%s●● ●●●● %s",
                bin,
                lastFourDigits
            ).replace("(\\d{4})(?=\\d)".toRegex(), "$1 ")
        } else {
            null
        }
    }

    fun map(
        cardInfo: CardInfo
    ): CardModel {
        return CardModel().apply {
            card_id = cardInfo.id
            card_nick_name = cardInfo.cardNickName
            creditcard_holder_name = cardInfo.accountHolderName
            creditcard_number = getMaskedCardNumber(cardInfo.bin, cardInfo.lastFourDigits)
            creditcard_token = cardInfo.token
            creditcard_type = CardType.getCardTypeCodeFromCardNumber(cardInfo.bin)
            cust_id = cardInfo.customerId
            expiry_date = getFormattedExpiryDate(cardInfo.expiryMonth, cardInfo.expiryYear)
            is_default = cardInfo.isDefault ?: false
            is_expired = cardInfo.isExpired ?: false
            // Selection for payment starts out equal to the default flag, so the default card
            // comes preselected.
            is_selected_for_payment = cardInfo.isDefault ?: false
            expiryMonth = cardInfo.expiryMonth?.toString()
            expiryYear = cardInfo.expiryYear?.toString()
            twoDigitExpiryYear = ((cardInfo.expiryYear ?: 0) % 100).toString()
            isSavedCard = true
            bin = cardInfo.bin
            last4Digit = cardInfo.lastFourDigits
            isCVVRequired = cardInfo.isCVVRequired ?: false
        }
    }

    fun map(
        list: List<CardInfo>
    ): List<CardModel> {
        return list.map(::map)
    }
}
