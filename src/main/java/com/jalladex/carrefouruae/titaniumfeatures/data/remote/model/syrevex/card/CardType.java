/*
 * Classifies card numbers into the integer brand codes declared here, either by full regular
 * expressions or by the leading digit alone, and turns numbers and brands into display strings.
 * detect and detectCardTypeForSCNG each build a fresh code-to-pattern map and return the first
 * entry that matches. isAcceptedCard narrows detect to Visa or Mastercard, and the first-digit
 * helpers back the code, name and service-code lookups.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.card;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class CardType {

    public static final Integer UNKNOWN = -1;
    public static final Integer VISA = 1;
    public static final Integer MASTERCARD=2;
    public static final Integer AMERICAN_EXPRESS=3;
    public static final Integer DISCOVER=4;
    public static final Integer JCB=5;
    public static final Integer CHINA_UNION_PAY = 6;

    // Used for representation of card in UI
    private static final String SERVICE_CODE_VISA="001";
    private static final String SERVICE_CODE_MASTERCARD="002";

    private static final int CARD_NON_MASKED_STARTING_DIGITS_COUNT = 6;
    private static final int CARD_NON_MASKED_END_DIGITS_COUNT = 4;

    /**
     * Visa is a 4, then 12 digits, then zero to two groups of three, so 13, 16 or 19 digits in
     * total.
     */
    private static final String VISA_REG_EX="^4[0-9]{12}(?:[0-9]{3}){0,2}$";
    private static final String MASTERCARD_REG_EX="^(?:5[1-5]|2(?!2([01]|20)|7(2[1-9]|[3-9]))[2-7])\\d{14}$";
    private static final String AMERICAN_EXPRESS_REG_EX="^3[47][0-9]{13}$";
    private static final String DISCOVER_REG_EX="^6(?:011|[45][0-9]{2})[0-9]{12}$";
    private static final String JCB_REG_EX="^(?:2131|1800|35\\d{3})\\d{11}$";
    private static final String CHINA_UNION_PAY_REG_EX = "^62[0-9]{14,17}$";

    /**
     * The SCNG patterns check only the leading digit and a length of at least five, so partial
     * input such as 41111 already counts as Visa; matches() still anchors (^5|2), so it means a
     * leading 5 or 2.
     */
    private static final String SCNG_MASTERCARD_REG_EX="(^5|2)[0-9]{4,}$";
    private static final String SCNG_VISA_REG_EX="^4[0-9]{4,}$";

    /**
     * Check card is visa or master card type.
     *
     * @param number Card number.
     * @return True if card is visa or Mastercard, else false.
     */
    public static boolean isAcceptedCard(String number) {
        int cardType = detect(number);
        return cardType == CardType.MASTERCARD || cardType == CardType.VISA;
    }

    /**
     * Returns the key of the first entry whose pattern matches the whole number, e.g.
     * 4111111111111111 (16 digits) gives VISA, 1; the UNKNOWN entry has no pattern and is skipped,
     * so unmatched input falls through to UNKNOWN. A null number throws NullPointerException from
     * Pattern.matcher.
     */
    public static int detect(String number) {
        Map<Integer, String> map = getPatterns();
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            if (entry.getValue() != null && Pattern.compile(entry.getValue()).matcher(number).matches()) {
                return entry.getKey();
            }
        }
        return UNKNOWN;
    }

    /**
     * Same loop over the SCNG map, which has no UNKNOWN entry; 2131 plus 11 digits matches both
     * the Mastercard and JCB patterns here, and whichever entry HashMap iteration reaches first
     * wins.
     */
    public static int detectCardTypeForSCNG(String number) {
        Map<Integer, String> map = getPatternsForSCNG();
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            if (entry.getValue() != null && Pattern.compile(entry.getValue()).matcher(number).matches()) {
                return entry.getKey();
            }
        }
        return UNKNOWN;
    }

    private static Map<Integer, String> getPatterns() {
        Map<Integer, String> map = new HashMap<>();
        map.put(UNKNOWN, null);
        map.put(VISA, VISA_REG_EX);
        map.put(MASTERCARD, MASTERCARD_REG_EX);
        map.put(AMERICAN_EXPRESS, AMERICAN_EXPRESS_REG_EX);
        map.put(DISCOVER, DISCOVER_REG_EX);
        map.put(JCB, JCB_REG_EX);
        map.put(CHINA_UNION_PAY, CHINA_UNION_PAY_REG_EX);
        return map;
    }

    private static Map<Integer, String> getPatternsForSCNG() {
        Map<Integer, String> map = new HashMap<>();
        map.put(VISA, SCNG_VISA_REG_EX);
        map.put(MASTERCARD, SCNG_MASTERCARD_REG_EX);
        map.put(AMERICAN_EXPRESS, AMERICAN_EXPRESS_REG_EX);
        map.put(DISCOVER, DISCOVER_REG_EX);
        map.put(JCB, JCB_REG_EX);
        map.put(CHINA_UNION_PAY, CHINA_UNION_PAY_REG_EX);
        return map;
    }


    /**
     * Keeps the first six and last four characters around exactly eight asterisks, whatever the
     * length: 4111111111111111 becomes 411111********1111; fewer than six characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String maskCreditCardNumber(String creditCardNumber) {
        return String.format(Locale.getDefault(), "%s********%s", creditCardNumber.substring(0, 6), creditCardNumber.substring(creditCardNumber.length() - 4));
    }

    /**
     * Longer than three characters becomes four U+25CF bullets, a space and the last four
     * characters (4111111111111111 gives four bullets and 1111); shorter input, including the
     * placeholder -, is returned unchanged.
     */
    public static String setBulletsInCardNumber(String cardNumber) {
        String maskedCardNumber;
        if (cardNumber.length() > 3 && !cardNumber.equals("-")) {
            maskedCardNumber = "\u25cf\u25cf\u25cf\u25cf" + " " + cardNumber.substring(cardNumber.length() - 4);
        } else {
            maskedCardNumber = cardNumber;
        }
        return maskedCardNumber;

    }

    /**
     * Looks only at the first character, with no length check: 4 gives VISA, 5 or 2 gives
     * MASTERCARD, anything else, including empty, gives UNKNOWN.
     */
    public static int getCardTypeCodeFromCardNumber(String cardNumber) {
        if (isVisaFromFirstDigit(cardNumber)) {
            return CardType.VISA;
        } else if (isMasterCardFromFirstDigit(cardNumber)) {
            return CardType.MASTERCARD;
        } else {
            return CardType.UNKNOWN;
        }
    }

    /**
     * Same first-digit rule; the names differ in case, and other digits give null.
     */
    public static String cardNameFromFirstDigit(String cardNumber) {
        if (isVisaFromFirstDigit(cardNumber)) {
            return "visa";
        } else if (isMasterCardFromFirstDigit(cardNumber)) {
            return "Mastercard";
        } else {
            return null;
        }
    }

    public static String getCardRepresentationCodeFromCardNumber(String cardNumber) {
        if (isVisaFromFirstDigit(cardNumber)) {
            return CardType.SERVICE_CODE_VISA;
        } else if (isMasterCardFromFirstDigit(cardNumber)) {
            return CardType.SERVICE_CODE_MASTERCARD;
        } else {
            return null;
        }
    }

    /**
     * Maps a brand code such as one from detect to the same service codes; other codes give null.
     */
    public static String getCardCode(int cardType) {
        if (cardType == VISA) {
            return SERVICE_CODE_VISA;
        } else if (cardType == MASTERCARD) {
            return SERVICE_CODE_MASTERCARD;
        } else {
            return null;
        }
    }

    private static boolean isMasterCardFromFirstDigit(String cardNumber) {
        return cardNumber.startsWith("5") || cardNumber.startsWith("2");
    }

    private static boolean isVisaFromFirstDigit(String cardNumber) {
        return cardNumber.startsWith("4");
    }

}
