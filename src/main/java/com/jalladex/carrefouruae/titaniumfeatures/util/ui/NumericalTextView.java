package com.jalladex.carrefouruae.titaniumfeatures.util.ui;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;


import java.util.Locale;

/**
 * A replacement for the standard {@link android.widget.TextView} that always renders its text,
 * including digits, with the English locale.
 */
public class NumericalTextView extends AppCompatTextView {

    public NumericalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyEnglishLocale();
    }

    private void applyEnglishLocale() {
        // Skipped in the layout editor preview.
        if (isInEditMode()) {
            return;
        }

        Locale locale = Locale.ENGLISH;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            setTextLocales(localeList);
        }
        // Runs on all API levels; below N it is the only locale change.
        setTextLocale(locale);
    }
}
