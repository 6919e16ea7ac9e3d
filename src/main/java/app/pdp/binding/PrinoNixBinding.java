/*
 * Binds a promo badge: a single MafTextView that is also the layout root shows the text,
 * background and text color of a PromoBadgesUiData. Three dirty bits drive executeBindings: bit 1
 * when the observed text field fires, bit 2 when setPromoBadgesData is called and bit 4 from
 * invalidateAll. The text is reapplied for any of them, while background and color are reapplied
 * only for bits 2 and 4. Each pass re-registers local field 0 on the current data's text field, so
 * later text changes come back through onFieldChange and onTextChanged.
 */
package app.pdp.binding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.domain.promobadges.PromoBadgesUiData;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import com.teldatec.identity.BR;

public class PrinoNixBinding extends AbstractPrinoNixBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public PrinoNixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Only a BR._all notification sets bit 1 and returns true to request a rebind.
     * Other field ids are ignored.
     */
    private boolean onTextChanged(ObservableField<Spanned> promoBadgesData, int fieldId) {
        if (BR._all == fieldId) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPromoBadgesData(@Nullable PromoBadgesUiData promoBadgesData) {
        this.promoBadgesData = promoBadgesData;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }

        this.notifyPropertyChanged(BR.promoBadgesData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int textColor = 0;
        Drawable backgroundColor = null;
        Spanned promoBadgesUiDatagetTextGet = null;
        PromoBadgesUiData data = this.promoBadgesData;
        // Example: a text field change alone gives flags 1, so 1 & 7 sets the text, while 1 & 6 is
        // 0 and background and color stay as they were.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                // With null data the color stays 0 and the background stays null, and both are
                // still applied under mask 6.
                if (data != null) {
                    backgroundColor = data.getBackgroundColor();
                    textColor = data.getTextColor();
                }
            }

            ObservableField<Spanned> text = null;
            if (data != null) {
                text = data.getText();
            }

            // Observe the text field so later changes to it trigger a rebind
            this.updateRegistration(0, text);
            if (text != null) {
                promoBadgesUiDatagetTextGet = text.get();
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, promoBadgesUiDatagetTextGet);
        }
        if ((dirtyFlags & 6L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.badgeText, backgroundColor);
            this.badgeText.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field, so any other local id falls through to
                // false.
                return onTextChanged((ObservableField<Spanned>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // A value that is not a PromoBadgesUiData throws ClassCastException for this id; other ids
        // return false.
        if (BR.promoBadgesData == variableId) {
            setPromoBadgesData((PromoBadgesUiData) value);
        } else variableSet = false;

        return variableSet;
    }

    private PrinoNixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the text field registration made in
        // executeBindings.
        super(bindingComponent, root, 1, (MafTextView) bindings[0]);

        // Clears the mapping tag on the badge view, which is also the root, before setRootTag tags
        // it with this binding.
        this.badgeText.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }
}
