/*
 * Payment card record that Gson fills from JSON by the names in each SerializedName and that
 * Android can pass between components as a Parcelable. writeToParcel writes a fixed sequence of
 * fields and the Parcel constructor reads them back in the same sequence, with CREATOR as the
 * entry point Android uses to rebuild instances. Only the string fields, the two Boolean flags and
 * cardType travel through a parcel.
 */
package com.jalladex.persistence.data.checkout.placeorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentInfo implements Parcelable {

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value itself. This field is
     * not written to the parcel, so a rebuilt copy has it null.
     */
    @SerializedName("billingAddress")
    private Object billingAddress;
    @SerializedName("defaultPayment")
    private Boolean defaultPayment;
    @SerializedName("saved")
    private Boolean saved;
    /**
     * Like startMonth and billingAddress, this is not written to the parcel and comes back null
     * after a round trip.
     */
    @SerializedName("startYear")
    private Object startYear;
    @SerializedName("startMonth")
    private Object startMonth;
    @SerializedName("accountHolderName")
    private String accountHolderName;
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("expiryMonth")
    private String expiryMonth;
    @SerializedName("expiryYear")
    private String expiryYear;
    @SerializedName("id")
    private String id;
    @SerializedName("issueNumber")
    private String issueNumber;
    @SerializedName("subscriptionId")
    private String subscriptionId;
    @SerializedName("cardType")
    private CardType cardType;


    public Object getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Object billingAddress) {
        this.billingAddress = billingAddress;
    }

    public Boolean getDefaultPayment() {
        return defaultPayment;
    }

    public void setDefaultPayment(Boolean defaultPayment) {
        this.defaultPayment = defaultPayment;
    }

    public Boolean getSaved() {
        return saved;
    }

    public void setSaved(Boolean saved) {
        this.saved = saved;
    }

    public Object getStartYear() {
        return startYear;
    }

    public void setStartYear(Object startYear) {
        this.startYear = startYear;
    }

    public Object getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(Object startMonth) {
        this.startMonth = startMonth;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssueNumber() {
        return issueNumber;
    }

    public void setIssueNumber(String issueNumber) {
        this.issueNumber = issueNumber;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }



    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Each write here must match the read at the same position in the Parcel constructor, because
     * a parcel is read back strictly in sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.accountHolderName);
        dest.writeString(this.cardNumber);
        dest.writeString(this.expiryMonth);
        dest.writeString(this.expiryYear);
        dest.writeString(this.issueNumber);
        dest.writeString(this.subscriptionId);
        // A nullable Boolean is stored as one byte: null becomes 0, true becomes 1 and false
        // becomes 2. For example, saved = false writes 2.
        dest.writeByte(this.saved == null ? 0 : this.saved ? (byte) 1 : (byte) 2);
        dest.writeByte(this.defaultPayment == null ? 0 : this.defaultPayment ? (byte) 1 : (byte) 2);
        // CardType must itself be Parcelable for this call, and it is written last, so it must
        // also be read last.
        dest.writeParcelable(this.cardType, flags);
    }

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them. Reordering either side would
     * shift every later value into the wrong field.
     */
    protected PaymentInfo(Parcel in) {
        this.id = in.readString();
        this.accountHolderName = in.readString();
        this.cardNumber = in.readString();
        this.expiryMonth = in.readString();
        this.expiryYear = in.readString();
        this.issueNumber = in.readString();
        this.subscriptionId = in.readString();
        byte tmpSaved = in.readByte();
        // Decodes the byte from writeToParcel: 0 gives null, 1 gives true, and any other value,
        // such as 2, gives false.
        this.saved = tmpSaved == 0 ? null : tmpSaved == 1;
        byte tmpDefaultPayment = in.readByte();
        this.defaultPayment = tmpDefaultPayment == 0 ? null : tmpDefaultPayment == 1;
        // The CardType class loader is passed so the nested object can be instantiated when it is
        // unparcelled.
        this.cardType = in.readParcelable(CardType.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<PaymentInfo> CREATOR = new Parcelable.Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel source) {
            return new PaymentInfo(source);
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };
}
