/*
 * Abstract binding without variables that only holds the layout's ExpressOrderItem view and a
 * Guideline. The constructor assigns both once, after the base ViewDataBinding is initialised.
 */
package postorder.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.teldatec.features.postorder.expressorders.ui.view.ExpressOrderItem;

public abstract class ExpressOrderItemBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ExpressOrderItem item;

    @NonNull
    public final Guideline guideline;


    protected ExpressOrderItemBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ExpressOrderItem item, Guideline guideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.guideline = guideline;
    }
}
