// Stand-in for Braze's Month (com.appboy.enums, Braze Android SDK): months by Calendar index.
package com.appboy.enums;

public enum Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    /** The month of a java.util.Calendar month number (0 = January), or null out of range. */
    public static Month getMonth(int calendarMonth) {
        return calendarMonth >= 0 && calendarMonth < 12 ? values()[calendarMonth] : null;
    }
}
