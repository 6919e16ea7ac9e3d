/*
 * Holds a RelativeLayout and two MafTextView fields, all assigned once in the constructor. Because
 * titleText and valueText share a type, the argument order alone decides which view each name
 * reaches.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class RelativeTextBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView valueText;

    protected RelativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, MafTextView titleText, MafTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
