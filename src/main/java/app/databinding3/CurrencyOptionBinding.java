/*
 * Binds one currency row. A CurrencyData value supplies the ISO code text, the trimmed name text
 * and the radio button's checked state. setCurrency, or setVariable with id 53, stores the value,
 * sets bit 1 in dirtyFlags and asks for a rebind; invalidateAll sets bit 2 instead.
 * executeBindings takes and clears the flags under the object's lock, then writes all three values
 * when either bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.persistence.data.currency.CurrencyData;

public class CurrencyOptionBinding extends ViewCurrencyListItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the separator is mapped by id, to slot 4. mapBindings finds the root in slot 0 and
        // the code, name and radio views in slots 1 to 3 from their layout tags.
        viewIds.put(R.id.separator, 4);
    }

    public CurrencyOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private CurrencyOptionBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (MafTextView) objArr[1], (MafTextView) objArr[2], (RadioButton) objArr[3], (View) objArr[4]);
        codeText.setTag(null);
        nameText.setTag(null);
        selectRadio.setTag(null);
        rootLayout = (LinearLayout) objArr[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first binding pass fills every view even before a
        // currency is set.
        invalidateAll();
    }

    @Override
    public void setCurrency(CurrencyData currencyData) {
        this.currency = currencyData;
        synchronized (this) {
            // Bit 1 marks a new currency, and OR keeps any bit already pending.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean z;
        String str;
        String str2;
        synchronized (this) {
            j = dirtyFlags;
            // Copying and zeroing under the lock means a setter called during this pass sets fresh
            // bits and gets its own rebind instead of being lost.
            dirtyFlags = 0;
        }
        CurrencyData currencyData = this.currency;
        // 3: the currency changed or a full invalidation
        if ((j & 3) != 0) {
            if (currencyData != null) {
                str = currencyData.getIsoCode();
                str2 = currencyData.getName();
                z = currencyData.isSelected();
            } else {
                // A null currency clears both texts and unchecks the radio button.
                z = false;
                str = null;
                str2 = null;
            }
            if (str2 != null) {
                // Only the name is trimmed, so " Euro " shows as "Euro" while the ISO code is
                // shown as given.
                str2 = str2.trim();
            }
        } else {
            z = false;
            str = null;
            str2 = null;
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(codeText, str);
            TextViewBindingAdapter.setText(nameText, str2);
            CompoundButtonBindingAdapter.setChecked(selectRadio, z);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (53 != i) {
            return false;
        }
        setCurrency((CurrencyData) obj);
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
}
