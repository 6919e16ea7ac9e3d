/*
 * Wraps one MafTextView and a bindable Boolean selected variable whose abstract setter a subclass
 * implements. Being boxed, the variable can be null as well as true or false, and it starts null.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    @NonNull
    public final MafTextView label;

    @Bindable
    protected Boolean mSelected;

    protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        MafTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setSelected(Boolean selected);
}
