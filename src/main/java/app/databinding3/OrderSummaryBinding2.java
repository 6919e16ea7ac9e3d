/*
 * Binds an order summary layout. Each setter stores a value in an inherited field, sets one bit in
 * dirtyFlags, notifies its property ID and requests a rebind; executeBindings later pushes only
 * the dirty values into the views. Bits 1, 2, 4, 16 and 32 belong to setSubtitle, setPrice,
 * setVisible, setNote and setColumnCount. Bit 64 is set by invalidateAll and is part of every
 * mask, so it refreshes every view. dirtyFlags is read and written only under the instance lock,
 * so a setter that races with a bind pass keeps its bit for the next pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import java.util.Locale;

public class OrderSummaryBinding2 extends SevenTextBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Places the three title views found by ID into slots 7 to 9 of the array that mapBindings
     * fills.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with bit 64
     * alone.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final Group deliveryFeeGroup;

    private final Group grandTotalGroup;

    static {
        viewIndexMap.put(R.id.sub_total_title_text_view, 7);
        viewIndexMap.put(R.id.delivery_fee_title_text_view, 8);
        viewIndexMap.put(R.id.grand_total_title_text_view, 9);
    }

    public OrderSummaryBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree and returns a 10-slot view array, which the private
        // constructor casts slot by slot.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includedLayouts, viewIndexMap));
    }

    @Override
    public void setTitle(String displayCurrency) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // here never reads title.
        this.title = displayCurrency;
    }

    @Override
    public void setSubtitle(String str) {
        // Stores into price, which executeBindings shows in labelOne and also uses to hide
        // grandTotalGroup when it is null; bit 1 marks it dirty.
        this.price = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setPrice(String str) {
        // Stores into note, which is shown in labelThree; bit 2 marks it dirty.
        this.note = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean bool) {
        // A null value is bound as false, which leaves deliveryFeeGroup visible.
        this.isVisible = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        int grandTotalVisibility;
        long subtitleMask;
        int deliveryFeeVisibility;
        String subtitleText;
        String itemsText;
        // The flags are copied and cleared in one locked step, so a setter that runs after this
        // keeps its bit for the next pass instead of losing it.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String priceText = this.price;
        String noteText = this.note;
        Boolean visible = this.isVisible;
        String subtitleValue = this.subtitle;
        int count = this.columnCount;
        // Mask 65 is bit 1 (price) or bit 64 (full refresh). A null price gives View.GONE (8) for
        // grandTotalGroup; any non-null string gives View.VISIBLE (0).
        long priceDirty = dirty & 65;
        if (priceDirty != 0) {
            boolean priceMissing = priceText == null;
            if (priceDirty != 0) {
                dirty = priceMissing ? dirty | 256 : dirty | 128;
            }
            grandTotalVisibility = priceMissing ? 8 : 0;
        } else {
            grandTotalVisibility = 0;
        }
        // Mask 68 is bit 4 or 64: true hides deliveryFeeGroup (GONE), while false or null shows
        // it, because safeUnbox turns null into false.
        long visibleDirty = dirty & 68;
        if (visibleDirty != 0) {
            boolean safeUnbox = ViewDataBinding.safeUnbox(visible);
            if (visibleDirty != 0) {
                dirty = safeUnbox ? dirty | 1024 : dirty | 512;
            }
            deliveryFeeVisibility = safeUnbox ? 8 : 0;
            subtitleMask = 80;
        } else {
            subtitleMask = 80;
            deliveryFeeVisibility = 0;
        }
        long subtitleDirty = dirty & subtitleMask;
        // Mask 96 is bit 32 or 64. The plural form of R.plurals.items is chosen for count by the
        // resources' locale, and Locale.ENGLISH fixes how the number itself is written; for
        // example, count 3 takes the form for 3 and fills its format argument with 3.
        long countDirty = dirty & 96;
        if (countDirty != 0) {
            String quantityString = this.labelFive.getResources().getQuantityString(R.plurals.items, count);
            itemsText = String.format(Locale.ENGLISH, quantityString, new Object[]{Integer.valueOf(count)});
            subtitleText = subtitleValue;
        } else {
            subtitleText = subtitleValue;
            itemsText = null;
        }
        // Each view update runs only when its bits were touched in this pass, so untouched views
        // keep their last values.
        if ((65 & dirty) != 0) {
            BindingAdapters.setText(this.labelOne, priceText);
            this.grandTotalGroup.setVisibility(grandTotalVisibility);
        }
        if ((dirty & 66) != 0) {
            BindingAdapters.setText(this.labelThree, noteText);
        }
        if (countDirty != 0) {
            BindingAdapters.setText(this.labelFive, itemsText);
        }
        if ((dirty & 68) != 0) {
            this.deliveryFeeGroup.setVisibility(deliveryFeeVisibility);
        }
        if (subtitleDirty != 0) {
            BindingAdapters.setText(this.labelSix, subtitleText);
        }
    }

    @Override
    public void setColumnCount(int i) {
        // Stores the item count used for labelFive's plural text; bit 32 marks it dirty.
        this.columnCount = i;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setNote(String str) {
        // Stores into subtitle, which is shown unchanged in labelSix; bit 16 marks it dirty.
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true after any setter that sets a bit, or after invalidateAll, until the next
        // executeBindings clears the flags.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 64 alone already meets every mask that
            // executeBindings checks.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked (local field count 0), so a field change never causes a
        // rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Routes a variable ID to its setter and returns false for unknown IDs. A value of the
        // wrong type throws ClassCastException, and null for ID 177 throws NullPointerException
        // when it is unboxed.
        if (69 == i) {
            setSubtitle((String) obj);
        } else if (92 == i) {
            setPrice((String) obj);
        } else if (101 == i) {
            setVisible((Boolean) obj);
        } else if (55 == i) {
            setTitle((String) obj);
        } else if (334 == i) {
            setNote((String) obj);
        } else if (177 != i) {
            return false;
        } else {
            setColumnCount(((Integer) obj).intValue());
        }
        return true;
    }

    private OrderSummaryBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 4, 8, 6, 9, 1, 2 and 7 become the seven superclass labels in its constructor
        // order; slots 0, 3 and 5 are kept here as the root and the two groups.
        super(dataBindingComponent, view, 0, (MafTextView) bindings[4], (MafTextView) bindings[8], (MafTextView) bindings[6], (MafTextView) bindings[9], (MafTextView) bindings[1], (MafTextView) bindings[2], (MafTextView) bindings[7]);
        // Clears the view tags that held binding markers now that the views are mapped.
        this.labelOne.setTag(null);
        this.labelThree.setTag(null);
        this.labelFive.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        Group group = (Group) bindings[3];
        this.deliveryFeeGroup = group;
        group.setTag(null);
        Group group2 = (Group) bindings[5];
        this.grandTotalGroup = group2;
        group2.setTag(null);
        this.labelSix.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(view);
        invalidateAll();
    }
}
