/*
 * Holds the ID of one menu resource, which MenuInflater inflates into a Menu.
 */
package com.jalladex.carrefouruae.titaniumfeatures;

public final class R$menu {
    public static int activity_pdf_viewer_menu = 2131689472;

    private R$menu() {
    }
}
