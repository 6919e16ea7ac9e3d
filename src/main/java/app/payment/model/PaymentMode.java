/*
 * Holds one payment-mode code string and reports which known mode it is, with the string constants
 * as the codes compared against. Each instance predicate returns false when the code is null and
 * otherwise compares it with a single constant, ignoring case, so "COD" and "cod" both satisfy
 * isCOD. The static isPaymentWallet applies the same test to a bare string.
 */
package app.payment.model;

import java.io.Serializable;

public class PaymentMode implements Serializable {
    public static final String COD_PAYMENT_CONSTANT = "cod";
    public static final String CASHBACKS_PAYMENT_CONSTANT = "cashback";
    /**
     * Same value as MOBILEWALLET_PAYMENT_CONSTANT, so isPaymentWallet(s) and isMobileWallet() on a
     * PaymentMode holding s give the same answer for every s.
     */
    public static final String PAYMENT_WALLET_CONSTANT = "mobilewallet";
    public static final String MOBILEWALLET_PAYMENT_CONSTANT = "mobilewallet";
    public static final String CARD_PAYMENT_CONSTANT = "creditcard";
    public static final String SAVED_CARD_PAYMENT_CONSTANT = "savedcreditcard";
    public static final String DEBIT_CARD_CONSTANT = "debitcard";
    public static final String POS_PAY_CONSTANT = "POS";
    public static final String MEEZA_CARD_PAY_CONSTANT = "meezacard";
    public static final String VALU_PAYMENT_CONSTANT = "BNPL_VALU";
    public static final String PAY_PAL_PAY_CONSTANT = "paypal";
    public static final String BANK_DEPOSIT_PAY_CONSTANT = "BDS";
    /**
     * isStcPay compares against this code rather than PAYMENT_STC_PAY, so a mode of "stcPay" makes
     * isStcPay return false.
     */
    public static final String STC_PAY_CONSTANT = "mwstc";
    public static final String TABBY_PAYMENT_CONSTANT = "tabby";
    public static final String TAMARA_PAYMENT_CONSTANT = "tamara";
    public static final String PAYMENT_KNET = "knet";
    public static final String PAYMENT_QPAY = "qPay";
    public static final String PAYMENT_BENEFIT_PAY = "benefitpay";
    public static final String PAYMENT_MPESA = "mpesa";
    public static final String PAYMENT_MADA = "mada";
    public static final String PAYMENT_MEEZA = "meeza";
    public static final String CARD_ON_DELIVERY_PAYMENT_CONSTANT = "cardondelivery";
    public static final String HYBRIS_VOUCHER_PAY_CONSTANT = "HV";
    public static final String MY_CLUB_VOUCHER_PAY_CONSTANT = "CRD";
    public static final String PAYMENT_CARREFOUR_PAY = "SyreVex";
    public static final String APPLE_PAY_PAYMENT_CONSTANT = "applepay";
    public static final String SECONDARY_PAYMENT_CONSTANT = "secondary";
    public static final String PAYMENT_AMEX = "amex";
    public static final String PAYMENT_MASTER = "master";
    public static final String PAYMENT_VISA = "visa";
    public static final String PAYMENT_STC_PAY = "stcPay";

    /**
     * Raw code from setPaymentMode. It stays null until set, and while it is null every predicate
     * returns false.
     */
    private String paymentMode;

    /**
     * Lets a code be tested without building a PaymentMode; a null string gives false rather than
     * an exception.
     */
    public static boolean isPaymentWallet(String paymentMode) {
        return paymentMode != null && paymentMode.equalsIgnoreCase(PAYMENT_WALLET_CONSTANT);
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public boolean isCOD() {
        return paymentMode != null && paymentMode.equalsIgnoreCase(COD_PAYMENT_CONSTANT);
    }

    /**
     * Whole-string match only: "savedcreditcard" and "debitcard" are not cards here, and
     * isSavedCard and isDebitCard cover them.
     */
    public boolean isCard() {
        return paymentMode != null && paymentMode.equalsIgnoreCase(CARD_PAYMENT_CONSTANT);
    }

    public boolean isCardOnDelivery() {
        return paymentMode != null && paymentMode.equalsIgnoreCase(CARD_ON_DELIVERY_PAYMENT_CONSTANT);
    }

    public boolean isCashback() {
        return paymentMode != null && paymentMode.equalsIgnoreCase(CASHBACKS_PAYMENT_CONSTANT);
    }

    public boolean isDebitCard() {
        return paymentMode != null && paymentMode.equalsIgnoreCase(DEBIT_CARD_CONSTANT);
    }

    public boolean isMobileWallet() {
        return paymentMode != null && paymentMode.equalsIgnoreCase(MOBILEWALLET_PAYMENT_CONSTANT);
    }

    public boolean isSavedCard() {
        return paymentMode != null && paymentMode.equalsIgnoreCase(SAVED_CARD_PAYMENT_CONSTANT);
    }

    public boolean isStcPay() {
        return paymentMode != null && paymentMode.equalsIgnoreCase(STC_PAY_CONSTANT);
    }

    public boolean isTabby() {
        return paymentMode != null && paymentMode.equalsIgnoreCase(TABBY_PAYMENT_CONSTANT);
    }

    public boolean isTamara() {
        return paymentMode != null && paymentMode.equalsIgnoreCase(TAMARA_PAYMENT_CONSTANT);
    }

    /**
     * Also matches "bnpl_valu", since case is ignored.
     */
    public boolean isValu() {
        return paymentMode != null && paymentMode.equalsIgnoreCase(VALU_PAYMENT_CONSTANT);
    }

    /**
     * Stores any string unchecked. A code equal to none of the predicate constants, such as
     * "paypal", makes every predicate return false.
     */
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
