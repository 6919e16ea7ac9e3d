/*
 * Base binding holding two text views as public final fields, assigned once from constructor
 * arguments; the subclass chooses which view fills each.
 */
package app.instore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SupportBase extends ViewDataBinding {

    public final MafTextView firstText;

    public final MafTextView secondText;

    protected SupportBase(Object dc, View root, int localFieldCount, MafTextView firstText, MafTextView secondText) {
        super(dc, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
