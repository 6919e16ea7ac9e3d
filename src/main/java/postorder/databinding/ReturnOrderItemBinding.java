/*
 * Binds one row of the return order list, whose root view is a ReturnProductsView, and carries the
 * ReturnOrder shown in it. The inflate overloads load item_return_order_list through the data
 * binding library. The getter reads the last order stored, and the abstract setter lets the
 * implementation store a new order and schedule the view's rebind.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder;
import com.teldatec.features.postorder.returnorder.components.ReturnProductsView;

public abstract class ReturnOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final ReturnProductsView returnProductsView;

    /**
     * Last value passed to setReturnOrder; may be null.
     */
    @Bindable
    protected ReturnOrder returnOrder;

    /**
     * The products view is the only view reference because it is the row's root, mapped from slot
     * 0.
     */
    protected ReturnOrderItemBinding(Object object, View view, int numberOfBindings,
            @NonNull ReturnProductsView returnProductsView) {
        super(object, view, numberOfBindings);
        this.returnProductsView = returnProductsView;
    }

    @NonNull
    public static ReturnOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParentView) {
        return inflate(inflater, parent, attachToParentView,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload with an explicit binding component; the three-argument form passes the default one.
     */
    @Deprecated
    @NonNull
    public static ReturnOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParentView,
            @Nullable Object component) {
        return ViewDataBinding.<ReturnOrderItemBinding>inflateInternal(inflater,
                R.layout.item_return_order_list, parent, attachToParentView, component);
    }

    /**
     * Returns the stored order as is, with no rebind or copy.
     */
    public ReturnOrder getReturnOrder() {
        return returnOrder;
    }

    public abstract void setReturnOrder(@Nullable ReturnOrder returnOrder);
}
