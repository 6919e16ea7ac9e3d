/*
 * Binds four lists of order items into RecyclerViews and shows or hides the section that holds
 * each list, depending on whether that list is empty. Each setter stores its value in a base-class
 * field, ORs one bit into dirtyFlags, notifies a BR property and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and uses bit masks to redo only
 * the visibility changes and RecyclerBindings calls that depend on the changed values. Order,
 * consignment and click handler feed every list, so changing any one of them rebinds all four.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.ItemGroup;
import com.teldatec.features.postorder.data.models.orderhistory.Order;

import java.util.List;

import adapters.RecyclerBindings;
import app.postorder.orderdetails.PostOrderViewModel;
import com.teldatec.identity.BR;

public class OrderItemGroupsBinding extends ConsignmentItemsListBinding {

    @Nullable private static final IncludedLayouts includedLayouts;
    @Nullable private static final SparseIntArray sparseViews;
    @NonNull private final LinearLayout itemsContainer2;
    @NonNull private final RecyclerView itemsList2;
    @NonNull private final RecyclerView outOfStockList;
    @NonNull private final RecyclerView substitutedList;
    /**
     * Bit values: 2 items, 4 the list from setItemGroups, 8 consignment, 16 the list from
     * setDeliveredGroups, 32 return groups, 64 click handler, 128 order and 256 full invalidation;
     * the -1 stands until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        sparseViews = new SparseIntArray();
        // The two summary text views are found by id at slots 9 and 10 of the 11-slot array.
        sparseViews.put(R.id.tv_products_summary, 9);
        sparseViews.put(R.id.tv_products_oos_summary, 10);
    }

    public OrderItemGroupsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11
                , includedLayouts, sparseViews));
    }

    @Override
    public void setDeliveredGroups(@Nullable List<ItemGroup> deliveredItemGroups) {
        this.mItemGroups = deliveredItemGroups;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.deliveredItemGroups);
        super.requestRebind();
    }

    @Override
    public void setReturnGroups(@Nullable List<ItemGroup> returnItemGroups) {
        // Sets bit 32, which drives substitutedList and itemsContainer.
        this.mReturnGroups = returnItemGroups;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.returnItemGroups);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets bits for a new rebind and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<Item> items =  this.mItems;
        List<ItemGroup> deliveredItemGroups =  this.mDeliveredGroups;
        Consignment consignment =  this.mConsignment;
        List<ItemGroup> deliveredItemGroups1 =  this.mItemGroups;
        List<ItemGroup> returnItemGroups =  this.mReturnGroups;
        PostOrderViewModel postOrderViewModel =  this.mClickHandler;
        Order order =  this.mOrder;

        // each section is hidden when its list is empty
        int itemsVisibility = 0;
        // The second mask lies inside the first, so this block runs only for bit 2 or bit 256. For
        // example, setItems with an empty list sets 2, so itemsEmpty is true, footerLayout becomes
        // GONE, and bindOrderItems refills itemsList2.
        if ((dirtyFlags & 0x1caL) != 0 && (dirtyFlags & 0x102L) != 0) {
            // A null list counts as not empty, so its section stays VISIBLE.
            boolean itemsEmpty = (items != null) ? items.isEmpty() : false;
            if ((dirtyFlags & 0x102L) != 0) {
                if (itemsEmpty) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            itemsVisibility = itemsEmpty ? View.GONE : View.VISIBLE;
        }
        int deliveredItemGroupsVisibility = 0;
        // Runs only for bit 4 or 256 and feeds headerLayout and outOfStockList.
        if ((dirtyFlags & 0x1ccL) != 0 && (dirtyFlags & 0x104L) != 0) {
            boolean deliveredItemGroupsEmpty = (deliveredItemGroups != null) ? deliveredItemGroups.isEmpty() : false;
            if ((dirtyFlags & 0x104L) != 0) {
                if (deliveredItemGroupsEmpty) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            deliveredItemGroupsVisibility = deliveredItemGroupsEmpty ? View.GONE : View.VISIBLE;
        }
        int deliveredItemGroups1Visibility = 0;
        // Runs only for bit 16 or 256 and feeds sortLayout and itemsList.
        if ((dirtyFlags & 0x1d8L) != 0 && (dirtyFlags & 0x110L) != 0) {
            boolean deliveredItemGroups1Empty = (deliveredItemGroups1 != null) ? deliveredItemGroups1.isEmpty() : false;
            if ((dirtyFlags & 0x110L) != 0) {
                if (deliveredItemGroups1Empty) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            deliveredItemGroups1Visibility = deliveredItemGroups1Empty ? View.GONE : View.VISIBLE;
        }
        int returnItemGroupsVisibility = 0;
        // Runs only for bit 32 or 256 and feeds itemsContainer and substitutedList.
        if ((dirtyFlags & 0x1e8L) != 0 && (dirtyFlags & 0x120L) != 0) {
            boolean returnItemGroupsEmpty = (returnItemGroups != null) ? returnItemGroups.isEmpty() : false;
            if ((dirtyFlags & 0x120L) != 0) {
                if (returnItemGroupsEmpty) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            returnItemGroupsVisibility = returnItemGroupsEmpty ? View.GONE : View.VISIBLE;
        }
        // Each visibility is applied under the same narrow mask that computed it, so the default 0
        // above is never written unless it was worked out.
        if ((dirtyFlags & 0x120L) != 0) {
            this.itemsContainer.setVisibility(returnItemGroupsVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.headerLayout.setVisibility(deliveredItemGroupsVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.footerLayout.setVisibility(itemsVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.sortLayout.setVisibility(deliveredItemGroups1Visibility);
        }
        // The wide masks add bits 8, 64 and 128, because consignment, click handler and order go
        // to every list. For example, setOrder alone sets 128, so all four lists rebind but no
        // visibility changes.
        if ((dirtyFlags & 0x1caL) != 0) {
            RecyclerBindings.bindOrderItems(this.itemsList2, items, order, consignment,  postOrderViewModel);
        }
        if ((dirtyFlags & 0x1ccL) != 0) {
            RecyclerBindings.bindItemGroups(this.outOfStockList, deliveredItemGroups, order, consignment,  postOrderViewModel, true, true, false);
        }
        if ((dirtyFlags & 0x1e8L) != 0) {
            RecyclerBindings.bindItemGroups(this.substitutedList, returnItemGroups, order, consignment,  postOrderViewModel, true, false, true);
        }
        if ((dirtyFlags & 0x1d8L) != 0) {
            RecyclerBindings.bindItemGroups(this.itemsList, deliveredItemGroups1, order, consignment,  postOrderViewModel, true, false, false);
        }
    }


    @Override
    public void setConsignment(@Nullable Consignment consignment) {
        this.mConsignment = consignment;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.consignment);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable PostOrderViewModel postOrderViewModel) {
        this.mClickHandler = postOrderViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.postOrderViewModel);
        super.requestRebind();
    }

    @Override
    public void setItemGroups(@Nullable List<ItemGroup> outOfStockItemGroups) {
        // Stores into mDeliveredGroups and sets bit 4, which drives outOfStockList and
        // headerLayout.
        this.mDeliveredGroups = outOfStockItemGroups;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.pendingItemGroups);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 256 is in every mask of executeBindings, so the next pass recomputes all
                // four visibilities and rebinds all four lists.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id is cast and routed to its setter; a value of the wrong type fails with
        // ClassCastException, and an unknown id returns false.
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.items == variableId) {
            setItems((List<Item>) variable);
        }
        else if (BR.pendingItemGroups == variableId) {
            setItemGroups((List<ItemGroup>) variable);
        }
        else if (BR.consignment == variableId) {
            setConsignment((Consignment) variable);
        }
        else if (BR.deliveredItemGroups == variableId) {
            setDeliveredGroups((List<ItemGroup>) variable);
        }
        else if (BR.returnItemGroups == variableId) {
            setReturnGroups((List<ItemGroup>) variable);
        }
        else if (BR.postOrderViewModel == variableId) {
            setClickHandler((PostOrderViewModel) variable);
        }
        else if (BR.order == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPosition(@Nullable Integer position) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mItemCount = position;
    }

    @Override
    public void setOrder(@Nullable Order order) {
        this.mOrder = order;
        synchronized(this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable List<Item> items) {
        this.mItems = items;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    private OrderItemGroupsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base-class constructor's parameters; slots 4, 6 and 8 are
        // kept here as the extra RecyclerViews, and slot 0 as the root.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (MafTextView) bindings[10]
                , (MafTextView) bindings[9]
        );
        this.itemsContainer.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.sortLayout.setTag(null);
        this.itemsContainer2 = (LinearLayout) bindings[0];
        this.itemsContainer2.setTag(null);
        this.itemsList2 = (RecyclerView) bindings[4];
        this.itemsList2.setTag(null);
        this.outOfStockList = (RecyclerView) bindings[6];
        this.outOfStockList.setTag(null);
        this.substitutedList = (RecyclerView) bindings[8];
        this.substitutedList.setTag(null);
        this.itemsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
