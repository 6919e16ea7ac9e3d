/*
 * Concrete binding for the landscape variant of a club card layout, which holds only three of the
 * views MyClubBinding declares. mapBindings fills a four-slot array: the root RelativeLayout in
 * slot 0 and the container, barcode image and card number text in slots 1 to 3. Every other view
 * field of the parent is passed null, so code shared with other variants must check those fields
 * before use. The dirty flag is set by invalidateAll and cleared by executeBindings, which updates
 * no view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class MyClubLandscapeBinding extends MyClubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.my_club_view_landscape, 1);
        viewIds.put(R.id.my_club_barcode_image_landscape, 2);
        viewIds.put(R.id.my_club_card_number_text_landscape, 3);
    }

    public MyClubLandscapeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private MyClubLandscapeBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] boundValues
            ) {

        // There are twenty-two view arguments in the parent's parameter order; only the 10th, 12th
        // and 15th carry views, the barcode image, card number text and LinearLayout, and the rest
        // are null.
        super(bindingComponent, root, 0
                ,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                (ImageView) boundValues[2],
                null,
                (MafTextView) boundValues[3],
                null,
                null,
                (LinearLayout) boundValues[1],
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );

        // The root RelativeLayout from slot 0 is held privately, and its tag is cleared once
        // mapBindings has used it.
        this.rootLayout = (RelativeLayout) boundValues[0];
        this.rootLayout.setTag(null);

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
