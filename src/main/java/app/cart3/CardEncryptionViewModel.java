/*
 * Builds the encrypted payload for a saved-card request. prepareSavedCardData creates a fresh
 * EncryptionHelper and initializes it with a new UUID and the order number. It publishes the
 * helper's GUID and the order number through signedFieldsState, then turns the card fields into
 * JSON, encrypts that JSON with the same helper, and publishes the assembled JSONObject through
 * signedDataState. The isCheckoutDotCom flag chooses which card model and which extra keys go in.
 * buildCardModel stands apart and only converts typed card input into a CardModel.
 */
package app.cart3;

import androidx.lifecycle.LiveData;

import com.jalladex.carrefouruae.data.model.payment.SavedCardCheckoutDotCom;
import com.jalladex.carrefouruae.data.model.payment.SavedCardCyberSoure;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards.CardModel;
import com.cysanex.base.utils.AndroidUtils;
import com.cysanex.base.utils.EncryptionHelper;
import com.cysanex.base.viewmodel.NetworkErrorViewModel;
import com.cysanex.base.viewmodel.SingleLiveEvent2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.Logger2;

/**
 * Card Encryption View Model
 *
 */

public class CardEncryptionViewModel extends NetworkErrorViewModel {

    /**
     * Emits a two-element array, the signer's GUID and then the order number, once per
     * prepareSavedCardData call.
     */
    private final SingleLiveEvent2<String[]> signedFieldsState = new SingleLiveEvent2<>();
    private final SingleLiveEvent2<JSONObject> signedDataState = new SingleLiveEvent2<>();

    /**
     * Replaced on every prepareSavedCardData call. Both encrypt methods read it, so they work only
     * after that method has set it; before that they throw NullPointerException.
     */
    private EncryptionHelper signer;

    private String encryptCyberSource(String cardNumber, String expiryDate) {
        SavedCardCyberSoure savedCardCyberSoure = new SavedCardCyberSoure(cardNumber, expiryDate);
        String cardJsonObject = AndroidUtils.toJson(savedCardCyberSoure);
        return signer.encryptData(cardJsonObject);
    }

    private String encryptCheckoutDotCom(String cardNumber, String expiryDate,
                                         String expiryMonth, String expiryYear, String cvv){
        SavedCardCheckoutDotCom savedCardCheckoutDotCom = new SavedCardCheckoutDotCom(cardNumber, expiryDate,
                expiryMonth, expiryYear, cvv);
        String cardJsonObject = AndroidUtils.toJson(savedCardCheckoutDotCom);
        return signer.encryptData(cardJsonObject);
    }

    public LiveData<JSONObject> getSignedData() {
        return signedDataState;
    }

    public LiveData<String[]> getSignedFields() {
        return signedFieldsState;
    }

    public CardModel buildCardModel(String cardNumber, String cardHolderName, String expirationDate, String securityCode){
        CardModel savedCard = new CardModel();
        // Removes every space, so "1234 5678" becomes "12345678"; other separators are kept.
        savedCard.creditcard_number = cardNumber.replace(" ","");
        savedCard.expiry_date = expirationDate.trim();

        savedCard.creditcard_holder_name = cardHolderName;
        savedCard.cvv = securityCode;
        String monthSplit = "/";
        // A dash takes precedence over a slash: "12/2027" splits into "12" and "2027", and "12-27"
        // into "12" and "27". Input with neither separator gives one piece, and reading index 1
        // then throws ArrayIndexOutOfBoundsException.
        if(expirationDate.contains("-")){
            monthSplit ="-";
        }
        String[] expiryDatePieces = expirationDate.split(monthSplit);
        savedCard.expiryMonth = expiryDatePieces[0];
        savedCard.expiryYear = expiryDatePieces[1];
        // Only a four-digit year gives the short form, so "2027" yields "27"; a two-digit year
        // leaves twoDigitExpiryYear unset.
        if(expiryDatePieces[1].length()==4){
            savedCard.twoDigitExpiryYear = expiryDatePieces[1].substring(2,4);
        }
        return savedCard;
    }


    public void prepareSavedCardData(String customerId, String cardHolderName, String expirationDate, String paymentToken, String last4digits, String transactionType, String orderNumber, String externalOrderId, String currencyIso, boolean fromCheckout,String language, boolean isCheckoutDotCom, String cvv, String cardHolderName2) {

        //Generating guid
        signer = new EncryptionHelper();
        String transactionUUid = AndroidUtils.generateUuid();
        String referenceNumber = orderNumber;
        signer.initialize(transactionUUid, referenceNumber);
        // Published before the payload is built, so observers get the GUID and order number even
        // if building the JSON fails.
        signedFieldsState.setValue(new String[]{signer.getGuid(), orderNumber});

        //sign and encrypt card details
        JSONObject data = new JSONObject();
        try {
            // The Checkout.com branch sends site, currency, origin flag and language. The other
            // branch sends the customer profile and payment token. Both then add the common keys
            // below.
            if(isCheckoutDotCom){
                data.put("siteId", externalOrderId);
                data.put("currency", currencyIso);
                data.put("fromCheckout", fromCheckout);
                data.put("lang", language);
                data.put("data", encryptCheckoutDotCom(last4digits, expirationDate, paymentToken, cardHolderName2, cvv));
            }else{
                data.put("profile_id", customerId);
                data.put("payment_token", paymentToken);
                data.put("data", encryptCyberSource(last4digits, expirationDate));
            }
            data.put("reference_number", orderNumber);
            data.put("transaction_uuid", signer.getGuid());
            data.put("transaction_type", transactionType);
            // Splits at the first space only, so "A B C" gives forename "A" and surname " B C"
            // with its leading space kept. A name without a space is sent as both forename and
            // surname.
            String firstName = cardHolderName;
            String lastName = cardHolderName;
            if(cardHolderName.contains(" ")) {
                firstName = cardHolderName.substring(0, cardHolderName.indexOf(' '));
                lastName = cardHolderName.substring(cardHolderName.indexOf(' '));
            }
            data.put("bill_to_forename", AndroidUtils.getSourceOrDefault(firstName));
            data.put("bill_to_surname", AndroidUtils.getCustomerNameOrDefault(lastName));
        } catch (JSONException jsonException) {
            Logger2.logError(jsonException);
            // Stores the order number and the exception text under a fixed Crashlytics custom key,
            // so they appear on later crash reports.
            FirebaseCrashlytics.getInstance().setCustomKey("android_saved_card_checkout", "orderNumber: " + orderNumber + ", prepareSavedCardData exception: " + jsonException.toString());
            signedDataState.setValue(null);
        }
        signedDataState.setValue(data);
    }


}
