package binding;

/**
 * Ids of the data-binding variables and properties that this module's bindings use, numbered
 * as the data-binding compiler numbers them: "_all" is 0, the rest follow in sorted order.
 */
public class BR {
    public static final int _all = 0;

    public static final int all = 1;

    public static final int amexCard = 2;

    public static final int cardSelected = 3;

    public static final int currency = 4;

    public static final int paymentViewModel = 5;

    public static final int showMessage = 6;

    public static final int strCounterBinding = 7;

    public static final int strFooterText = 8;

    public static final int strHeaderText = 9;

    public static final int strSubtitleBinding = 10;

    public static final int strTitleBinding = 11;

    public static final int totalAmount = 12;

    public static final int totalLabel = 13;

    public static final int visible = 14;
}
