/*
 * Concrete binding for a phone number change layout with no bound variables. The public
 * constructor has mapBindings walk the view tree into a 14-slot array; the private one casts
 * thirteen slots into ChangePhoneNumberBinding's parameters, keeps the root CardView for itself,
 * then tags the root and marks the bindings dirty. dirtyFlags, read and written under the object's
 * lock, is the only state: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class MobileNumberBinding extends ChangePhoneNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    private final CardView cardView;

    private long dirtyFlags = -1L;

    static {
        // The numbers are array slots, not view order: slot 0 is the root and the thirteen IDs
        // take slots 1 to 13, hence 14 in mapBindings.
        viewIds.put(R.id.close, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.rlPhoneNumber, 3);
        viewIds.put(R.id.tvMobileNumberLabel, 4);
        viewIds.put(R.id.llPhoneNumber, 5);
        viewIds.put(R.id.countyFlag, 6);
        viewIds.put(R.id.cityPlusDropdownIv, 7);
        viewIds.put(R.id.countyCode, 8);
        viewIds.put(R.id.mobileEditText, 9);
        viewIds.put(R.id.blueLine, 10);
        viewIds.put(R.id.labelMobileValidation, 11);
        viewIds.put(R.id.btSaveAndVerify, 12);
        viewIds.put(R.id.maf_loaderview, 13);
    }

    public MobileNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    private MobileNumberBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] boundValues
            ) {

        // Arguments follow the parent's parameter order, so slots are read out of order: blueLine
        // from slot 10 comes first and btSaveAndVerify from slot 12 second.
        super(bindingComponent, root, 0
                ,
                (LinearLayout) boundValues[10],
                (MafButton) boundValues[12],
                (ImageView) boundValues[7],
                (ImageView) boundValues[1],
                (MafTextView) boundValues[8],
                (ImageView) boundValues[6],
                (MafTextView) boundValues[11],
                (LinearLayout) boundValues[5],
                (ImageView) boundValues[13],
                (MafEditText) boundValues[9],
                (RelativeLayout) boundValues[3],
                (MafTextView) boundValues[2],
                (MafTextView) boundValues[4]
        );

        // The root CardView from slot 0 has no field in the parent, so it is kept here; clearing
        // its tag removes the layout marker mapBindings used to find it.
        this.cardView = (CardView) boundValues[0];
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
