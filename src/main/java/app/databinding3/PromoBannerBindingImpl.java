/*
 * Binds a selectable card whose look depends on a nullable Boolean selected variable. setSelected,
 * called directly or through setVariable with id 47, stores the value, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the
 * lock. If either bit was set, it derives the card's background and elevation and the visibility
 * of the title and subtitle from the value, then applies all four.
 */
package app.databinding3;

import android.view.View;

public class PromoBannerBindingImpl extends SelectableCardBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Only the image is found by resource id (slot 3); the views in slots 0 to 2 are found by
        // their layout tags.
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.banner_image, 3);
    }
    // runtime flags
    private long mDirtyFlags = -1L;

    public PromoBannerBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the card root at 0, two text views at 1 and 2, and the image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private PromoBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.cardRoot.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and replaces the initial -1.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 47 is accepted; any other id makes setVariable return false.
        switch(variableId) {
            case 47 :
                setSelected((java.lang.Boolean) variable);
                break;

            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@androidx.annotation.Nullable java.lang.Boolean selected) {
        // The bit is OR-ed in, so a pending full refresh (0x2) survives alongside it.
        this.mSelected = selected;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 47 changed, and then the pass is
        // scheduled.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setSelected call made during the
            // pass sets bits the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.mSelected;
        int titleViewVisibility = 0;
        int subtitleViewVisibility = 0;
        int cardRootBackgroundColor = 0;
        float cardRootElevation = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into false, so an unset value shows the unselected state.
                boolean selectedSafeUnbox = safeUnbox(selected);
                if ((dirtyFlags & 0x3L) != 0) {
                    // record which branch of each selected-dependent expression applies
                    if (selectedSafeUnbox) {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                    } else {
                        dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
                    }
                }
                // Example: selected true gives zero elevation, a visible title, the color_F0F0F0
                // background and a gone subtitle. False or null gives elevation2, a white
                // background, a gone title and a visible subtitle.
                cardRootElevation = cardRoot.getResources().getDimension(selectedSafeUnbox ? com.cysanex.base.R.dimen.dimen_0 : com.cysanex.base.R.dimen.elevation2);
                titleViewVisibility = selectedSafeUnbox ? View.VISIBLE : View.GONE;
                cardRootBackgroundColor = getColorFromResource(cardRoot, selectedSafeUnbox ? com.jalladex.carrefouruae.landeria.R.color.color_F0F0F0 : com.jalladex.carrefouruae.titaniumfeatures.R.color.white);
                subtitleViewVisibility = selectedSafeUnbox ? View.GONE : View.VISIBLE;
        }
        // The four properties are applied only when bit 0x1 or 0x2 was pending, using the values
        // derived above.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
            this.cardRoot.setCardBackgroundColor(cardRootBackgroundColor);
            this.cardRoot.setCardElevation(cardRootElevation);
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
    }
}
