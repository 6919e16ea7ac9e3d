/*
 * Concrete binding for the substituted-item layout. Each of the nine setters stores its value,
 * raises its own dirty bit and requests a rebind. executeBindings later copies and clears the bits
 * and updates only the views whose inputs changed. Bits 0x1 to 0x100 belong to items, item, title,
 * editable, consignment, subtitle, trackingInfo, substituted and order, and 0x200 is the
 * invalidate-all bit included in every mask. The item list takes most inputs in one bindItems
 * call, while the product icon, status icon visibility and quantity text each follow a single
 * variable.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.RecyclerBindings;
import app.postorder.orderdetails.PostOrderViewModel;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.utils.TextViewBindingsKt;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.Order;

import java.util.List;

public class SubstitutedItemBindingImpl extends SubstitutedItemBinding  {

    private static final ViewDataBinding.IncludedLayouts bindingHolder = null;

    private static final SparseIntArray idMap = new SparseIntArray();
    static {
    // Slots 5 to 7 are found by id; the other slots are not listed here.
    idMap.put(R.id.view_product_icon, 5);
    idMap.put(R.id.tv_quantity_product, 6);
    idMap.put(R.id.oos_item_price, 7);
    }

    // views
    private final LinearLayout rootLayout;

    private final RecyclerView itemsList;

    /**
     * Starts at -1 so a new binding reports pending work before its first pass.
     */
    private long dirtyFlags = -1;


    public SubstitutedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 8, bindingHolder, idMap));
    }
    private SubstitutedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots follow the base constructor's parameter order, not numeric order: productIcon 1,
        // statusIcon 3, priceText 7, quantityText 2, nameText 6, itemContainer 5.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (MafTextView) bindings[7]
            , (MafTextView) bindings[2]
            , (MafTextView) bindings[6]
            , (FrameLayout) bindings[5]
            );
        // Tags are cleared only on slots 0 to 4, the views not listed in idMap.
        this.productIcon.setTag(null);
        this.statusIcon.setTag(null);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        RecyclerView itemsList = (RecyclerView) bindings[4];
        this.itemsList = itemsList;
        this.itemsList.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Every setter keeps the same order: store the field, raise its bit under the lock, notify
     * property observers, then request a rebind. The bit must be set before requestRebind so the
     * scheduled pass sees the change.
     */
    @Override
    public void setConsignment(Consignment Consignment) {
        this.consignment = Consignment;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.consignment);
        super.requestRebind();
    }
    @Override
    public void setSubstituted(Boolean Substituted) {
        this.substituted = Substituted;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.substituted);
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
                // Sets only 0x200; since every mask below contains it, the next pass refreshes all
                // four targets.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false; a known id is cast directly, so a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        if (com.teldatec.identity.BR.items == variableId) {
            setItems((List<Item>) variable);
        }
        else if (com.teldatec.identity.BR.item == variableId) {
            setItem((Item) variable);
        }
        else if (com.teldatec.identity.BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (com.teldatec.identity.BR.editable == variableId) {
            setEditable((Boolean) variable);
        }
        else if (com.teldatec.identity.BR.consignment == variableId) {
            setConsignment((Consignment) variable);
        }
        else if (com.teldatec.identity.BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (com.teldatec.identity.BR.trackingInfo == variableId) {
            setTrackingInfo((PostOrderViewModel) variable);
        }
        else if (com.teldatec.identity.BR.substituted == variableId) {
            setSubstituted((Boolean) variable);
        }
        else if (com.teldatec.identity.BR.order == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(List<Item> Items) {
        this.items = Items;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(com.teldatec.identity.BR.items);
        super.requestRebind();
    }
    @Override
    public void setItem(Item Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(com.teldatec.identity.BR.item);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(com.teldatec.identity.BR.title);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        super.notifyPropertyChanged(com.teldatec.identity.BR.editable);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        super.notifyPropertyChanged(com.teldatec.identity.BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setTrackingInfo(PostOrderViewModel TrackingInfo) {
        this.trackingInfo = TrackingInfo;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        super.notifyPropertyChanged(com.teldatec.identity.BR.trackingInfo);
        super.requestRebind();
    }
    @Override
    public void setOrder(Order Order) {
        this.order = Order;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        super.notifyPropertyChanged(com.teldatec.identity.BR.order);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter running mid-pass raises
            // fresh bits and triggers another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, and every binding below uses those locals.
        List<Item> Items = this.items;
        Item Item = this.item;
        java.lang.String Title = this.title;
        boolean Editable = this.editable;
        Consignment Consignment = this.consignment;
        java.lang.String Subtitle = this.subtitle;
        PostOrderViewModel TrackingInfo = this.trackingInfo;
        java.lang.Boolean Substituted = this.substituted;
        Order Order = this.order;
        boolean SubstitutedBool = false;
        int androidxDatabindingViewDataBindingSafeUnboxEditableViewVISIBLEViewGONE = 0;

        // 0x3d3 covers every input of bindItems (items, item, consignment, trackingInfo,
        // substituted, order) plus 0x200; substituted is unboxed here because only that call uses
        // it.
        if ((dirtyFlags & 0x3d3L) != 0) {



                // A null substituted is passed on as false.
                if (Substituted != null) {
                    // read Substituted.safeUnbox()
                    SubstitutedBool = Substituted.booleanValue();
                }
        }
        // Runs when editable (0x8) or the all bit changed: true gives VISIBLE and false gives
        // GONE, so setEditable(false) hides statusIcon.
        if (((dirtyFlags & 0x208L) != 0) && ((dirtyFlags & 0x208L) != 0)) {



                if (Editable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read Editable ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxEditableViewVISIBLEViewGONE = ((Editable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when subtitle (0x20) or the all bit changed; subtitle is the value handed to
        // loadImage for productIcon.
        if ((dirtyFlags & 0x220L) != 0) {
            RecyclerBindings.loadImage(this.productIcon, Subtitle);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.statusIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEditableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3d3L) != 0) {
            // The last two arguments are fixed as true and false. Any one input re-runs the whole
            // call; for example, setOrder alone raises 0x100, which lies inside 0x3d3.
            RecyclerBindings.bindItems(this.itemsList, Items, Order, Consignment, SubstitutedBool, TrackingInfo, Item, true, false);
        }
        // Runs when title (0x4) or the all bit changed; title fills quantityText through
        // setTextSafely.
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingsKt.setTextSafely(this.quantityText, Title);
        }
    }
}
