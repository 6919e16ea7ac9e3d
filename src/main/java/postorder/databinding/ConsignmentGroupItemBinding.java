/*
 * Declares the binding for the consignment group item layout. It holds the container, arrow icon
 * and item list views, plus nullable variables such as the consignment, its order, its items, the
 * handler and several display flags, for a concrete subclass to push into those views. Callers
 * create it through inflate, which hands off to inflateUsing with the default binding component,
 * and then supply data through the abstract setters.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.Order;

import java.util.List;

import app.postorder.orderdetails.PostOrderViewModel;

public abstract class ConsignmentGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final RecyclerView itemsList;
    /**
     * Variable fields stay null until a setter assigns them; the flags are boxed Booleans, so an
     * unassigned flag is null rather than false.
     */
    @Nullable protected Consignment consignment;
    @Nullable protected Boolean showPacking;
    @Nullable protected Boolean showDelivery;
    @Nullable protected List<Item> items;
    @Nullable protected Item item;
    @Nullable protected PostOrderViewModel handler;
    @Nullable protected Order order;
    @Nullable protected Boolean showSummary;
    @Nullable protected Boolean showFooter;
    @Nullable protected Boolean expanded;

    /**
     * The superclass records the root view and localFieldCount, the number of observable local
     * fields; this constructor then keeps the view references the subclass found in the layout.
     */
    protected ConsignmentGroupItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, AppCompatImageView arrowIcon, RecyclerView itemsList) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.itemsList = itemsList;
    }

    @NonNull
    public static ConsignmentGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil currently holds, which may be null.
        return inflateUsing(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsignmentGroupItemBinding inflateUsing(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.layout_consignment_group_item. With attachToRoot true the new view is
        // added to root; otherwise root only supplies layout parameters.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.layout_consignment_group_item, root,
                        attachToRoot, bindingComponent);
    }

    /**
     * The setters are abstract, so values reach the views only through a concrete subclass.
     */
    public abstract void setConsignment(@Nullable Consignment consignment);

    public abstract void setShowPacking(@Nullable Boolean showPacking);

    public abstract void setShowDelivery(@Nullable Boolean showDelivery);

    public abstract void setItems(@Nullable List<Item> items);

    public abstract void setHandler(@Nullable PostOrderViewModel handler);

    public abstract void setOrder(@Nullable Order order);

    public abstract void setShowSummary(@Nullable Boolean showSummary);

    public abstract void setShowFooter(@Nullable Boolean showFooter);
}
