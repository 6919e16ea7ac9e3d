/*
 * Data-binding base for one return-quantity row with a single radio button. It holds a quantity
 * label and a selection flag that subclasses set through abstract setters. inflate goes through
 * ViewDataBinding.inflateInternal for item_return_quantity.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.teldatec.features.postorder.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReturnQuantityItemBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    protected String quantityText;
    /**
     * A wrapper Boolean, unlike the primitive flag in the return-method row, so it starts null and
     * can be left unset.
     */
    protected Boolean selected;

    protected ReturnQuantityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    public abstract void setQuantityText(String quantityText);

    public abstract void setSelected(Boolean selected);

    public static ReturnQuantityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReturnQuantityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters, as an adapter row needs.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_return_quantity, root, attachToRoot, component);
    }
}
