/*
 * Binds an onboarding page's image, title and body views to three string variables and updates
 * only the views whose inputs changed. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object lock, notifies observers and requests a rebind. executeBindings later takes and
 * clears the bits and pushes the stored values into the views. invalidateAll sets a separate bit
 * that every update path also tests, so it refreshes all three views.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import app.payment.adapters.PaymentPlanAdapter;
import com.teldatec.identity.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LorleTixOnboardingBindingImpl extends LorleTixOnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final MafTextView titleView;
    @NonNull
    private final MafTextView bodyView;

    /**
     * mapBindings collects four tagged views into slots 0 to 3; this layout has no includes and no
     * views looked up by id.
     */
    public LorleTixOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means nothing observable is watched, which is why onFieldChange
     * only returns false.
     */
    private LorleTixOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker used to find this view during mapBindings, leaving
        // the tag free for other code.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (MafTextView) bindings[2];
        this.titleView.setTag(null);
        this.bodyView = (MafTextView) bindings[3];
        this.bodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x8; every mask in executeBindings
                // includes 0x8, so all three views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout doesn't define, so callers can tell the variable was not
     * taken; a value of another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.bodyText == variableId) {
            setBodyText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x2 pairs with the full-refresh bit 0x8 in mask 0xa, which executeBindings
            // checks before loading the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setBodyText(@Nullable java.lang.String BodyTextll) {
        this.mBodyText = BodyTextll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bodyText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bodyText = mBodyText;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String titleText = mTitleText;

        // Example: after only setTitleText the flags are 0x4; 0x4 & 0xa and 0x4 & 0x9 are both 0,
        // while 0x4 & 0xc is nonzero, so only the title is updated.
        if ((dirtyFlags & 0xaL) != 0) {

                // Image loading is handed to PaymentPlanAdapter.loadImage, which receives null
                // when no URL was set.
                PaymentPlanAdapter.loadImage(this.imageView, imageUrl);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                TextViewBindingAdapter.setText(this.bodyView, bodyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): bodyText
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): titleText
        flag 3 (0x8L): null
    flag mapping end*/
}
