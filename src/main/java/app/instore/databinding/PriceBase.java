/*
 * Base binding holding three text views as public final fields, assigned once in the constructor;
 * the subclass that passes them decides which view lands in which field.
 */
package app.instore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class PriceBase extends ViewDataBinding {

    public final MafTextView firstText;

    public final MafTextView secondText;

    public final MafTextView thirdText;

    protected PriceBase(Object dc, View root, int localFieldCount, MafTextView firstText, MafTextView secondText, MafTextView thirdText) {
        super(dc, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
