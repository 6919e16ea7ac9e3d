/*
 * Copies a saved card's data into a CardModel, formatting the number and expiry through
 * CardExpiryUtils and resolving the card type from the BIN.
 */
package app.payment.mapper2

import app.payment.option.CardExpiryUtils
import app.payment.option.CardTypeResolver
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards.CardModel
import com.teldatec.features.payment.cards.data.model.CardInfo

/**
 * Maps CardInfo to CardModel.
 */
object CardModelMapper {
    fun toCardModel(cardInfo: CardInfo): CardModel {
        return CardModel().apply {
            card_id = cardInfo.id
            card_nick_name = cardInfo.nickName
            creditcard_holder_name = cardInfo.holderName
            creditcard_number = CardExpiryUtils.formatCardNumber(cardInfo.bin, cardInfo.last4Digits)
            creditcard_token = cardInfo.token
            creditcard_type = CardTypeResolver.getCardType(cardInfo.bin)
            cust_id = cardInfo.customerId
            expiry_date = CardExpiryUtils.formatExpiryDate(cardInfo.expiryMonth, cardInfo.expiryYear)
            // Null flags count as false, and a default card also starts out selected for payment.
            is_default = cardInfo.isDefault == true
            is_expired = cardInfo.isExpired == true
            is_selected_for_payment = cardInfo.isDefault == true
            expiryMonth = cardInfo.expiryMonth?.toString()
            expiryYear = cardInfo.expiryYear?.toString()
            // Keeps the last two digits without padding: 2027 gives "27", 2005 gives "5" and a
            // null year gives "0".
            twoDigitExpiryYear = ((cardInfo.expiryYear ?: 0) % 100).toString()
            // Every card mapped here is marked as saved.
            isSavedCard = true
            bin = cardInfo.bin
            last4Digit = cardInfo.last4Digits
            isCVVRequired = cardInfo.isCvvRequired == true
        }
    }
}
