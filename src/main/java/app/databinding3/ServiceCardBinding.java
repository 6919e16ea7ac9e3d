/*
 * Binds a service card layout with a card, an image and three text views under a root ScrollView.
 * mapBindings fills six slots: the root from its tag at slot 0 and the ids below at 1 to 5. The
 * private constructor passes slots 1 to 5 to the superclass and keeps the root in its own field.
 * Passes evaluate nothing and only clear the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ServiceCardBinding extends ImageCardPriceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots: card 1, image 2, service text 3, title 4, description 5.
        sViewsWithIds.put(R.id.service_card, 1);
        sViewsWithIds.put(R.id.image_service, 2);
        sViewsWithIds.put(R.id.tv_service, 3);
        sViewsWithIds.put(R.id.tv_service_title, 4);
        sViewsWithIds.put(R.id.tv_service_description, 5);
    }

    private final ScrollView scrollRoot;
    private long mDirtyFlags = -1;

    public ServiceCardBinding(DataBindingComponent dataBindingComponent, View root) {
        // 6 is the array size: the root plus five ids.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ServiceCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Superclass order differs from slot order. For example, the description (slot 5) goes
        // fourth and the title (slot 4) fifth, both as MafTextView, so a swap would bind each to
        // the other's field.
        super(dataBindingComponent, root, 0, (ImageView) objArr[2], (CardView) objArr[1], (MafTextView) objArr[3], (MafTextView) objArr[5], (MafTextView) objArr[4]);
        // The root is not passed to the superclass, so it is kept here and its binding tag is
        // cleared.
        this.scrollRoot = (ScrollView) objArr[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass.
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, and the value is dropped.
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // A pass only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }
}
