/*
 * Abstract binding that holds one non-null AppCompatCheckBox, set once by a concrete subclass
 * through the protected constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class FilterCheckBoxBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    protected FilterCheckBoxBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }



}
