/*
 * Turns off the shifting mode of a BottomNavigationView by reflection: it finds the private
 * mShiftingMode boolean on the view's first child, the menu view, and sets it to false. If the
 * field cannot be found or written, the error is logged and the view is left as it was.
 */
package app.deeplink;

import android.annotation.SuppressLint;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

import app.logging.Logger2;

public class BottomNavigationHelper {

    /**
     * This will disable shifting mode for bottom naviagtion item.
     *
     * @param view Bottom navigation view
     */
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        // The menu view is assumed to be child 0; a child of another type fails this cast with a
        // ClassCastException, which is not caught.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Access is restored after the write so the field keeps its normal access check.
            shiftingMode.setAccessible(false);
        } catch (NoSuchFieldException e) {
            Logger2.log("Unable to get shift mode field" + e);
        } catch (IllegalAccessException e) {
            Logger2.log("Unable to change value of shift mode" + e);
        }
    }
}
