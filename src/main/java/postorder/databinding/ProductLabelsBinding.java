/*
 * Abstract binding base that holds a quantity listener, a list of label strings and a title. Each
 * has an abstract setter, leaving storage and view updates to a concrete subclass.
 */
package postorder.databinding;

import android.view.View;

import adapters.QuantityAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class ProductLabelsBinding extends ViewDataBinding {
    protected QuantityAdapter.QuantityListener details;
    protected List<String> labels;
    protected String title;

    /**
     * Passes the root and the observable field count straight to the superclass.
     */
    protected ProductLabelsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDetails(@Nullable QuantityAdapter.QuantityListener details);

    public abstract void setLabels(@Nullable List<String> labels);

    public abstract void setTitle(@Nullable String title);
}
