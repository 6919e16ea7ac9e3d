/*
 * Holds the identifiers of nine raw resources, read as byte streams through
 * Resources.openRawResource or handed to players that accept a resource id. Their values run
 * 2131951620 to 2131951626 and then 2131951629 to 2131951630.
 */
package com.jalladex.carrefour.instore.style;

public final class R$raw {
    public static int face_pay_dashboard_female = 2131951620;
    public static int face_pay_dashboard_male = 2131951621;
    public static int face_pay_instruction_one_female = 2131951622;
    public static int face_pay_instruction_one_male = 2131951623;
    public static int face_pay_instruction_three = 2131951624;
    public static int face_pay_instruction_two_female = 2131951625;
    public static int face_pay_instruction_two_male = 2131951626;
    public static int force_scan_female = 2131951629;
    public static int force_scan_male = 2131951630;

    private R$raw() {
    }
}
