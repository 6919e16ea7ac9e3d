/*
 * Binds one selectable row in a return list. setVariable dispatches to five setters; each stores
 * its value in an inherited field, sets one bit in mDirtyFlags and schedules a pass.
 * executeBindings snapshots the flags and applies only the parts whose masks are hit. The title
 * text colour and the radio check follow selected, the detail line follows defaultMethod, and
 * enabled chooses between the icon and the radio button and decides whether a background is drawn.
 * Bit 0x20, set by invalidateAll, is in every mask, so a full invalidation redraws everything.
 */
package postorder.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.features.postorder.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ReturnReasonItemBinding extends ReturnMethodItemBinding {

    /**
     * No included layouts; slot 7 is the only view located by id rather than by binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frm_radio, 7);
    }
    @Nullable
    private final LinearLayout mRootLayout;
    @NonNull
    private final ImageView mIconView;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ReturnReasonItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1–6 are tagged views, and 7 is frm_radio.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReturnReasonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[3];
        this.mIconView.setTag(null);
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        this.descriptionText.setTag(null);
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit that every check in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // selected and enabled are cast to primitive boolean, so a null value throws
        // NullPointerException when unboxed. defaultMethod is cast to Boolean and accepts null.
        boolean variableSet = true;
        if (com.teldatec.identity.BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (com.teldatec.identity.BR.defaultMethod == variableId) {
            setDefaultMethod((Boolean) variable);
        }
        else if (com.teldatec.identity.BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (com.teldatec.identity.BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (com.teldatec.identity.BR.enabled == variableId) {
            setEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x8 only drives descriptionText.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        // Bit 0x10 decides icon versus radio button and, together with selected, the background.
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x1 updates the radio check, the title colour and the background.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.selected);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.title);
        super.requestRebind();
    }
    public void setDefaultMethod(@Nullable Boolean DefaultMethod) {
        // Bit 0x2 drives detailText visibility; null is stored as is and later unboxes to false.
        this.defaultMethod = DefaultMethod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.defaultMethod);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot is taken after the flags are cleared; values set from here on mark new bits
        // and get another pass.
        boolean selected = this.selected;
        java.lang.Boolean defaultMethod = this.defaultMethod;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        boolean enabled = this.enabled;
        int titleTextMafTextViewAndroidTextColorSelectedColorPrimaryDarkColorColor4d4d4d = 0;
        Drawable selectedBackground = null;
        int defaultMethodViewGONEViewVISIBLE = 0;
        int enabledViewVISIBLEViewGONE = 0;
        int enabledViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Selected rows get a colorPrimaryDark title and other rows get color4d4d4d, resolved
            // from resources whenever the selected bit or the full refresh is set.
            titleTextMafTextViewAndroidTextColorSelectedColorPrimaryDarkColorColor4d4d4d = ViewDataBinding.getColorFromResource(titleText, selected ? com.jalladex.carrefouruae.titaniumfeatures.R.color.colorPrimaryDark : com.jalladex.carrefouruae.landeria.R.color.color4d4d4d);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            boolean hasDefaultMethod = ViewDataBinding.safeUnbox(defaultMethod);
            if ((dirtyFlags & 0x22L) != 0) {
                if (hasDefaultMethod) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Despite the local's name, true gives VISIBLE, and false or null gives GONE.
            defaultMethodViewGONEViewVISIBLE = hasDefaultMethod ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    // Bit 0x40 marks "not enabled" for this pass; the block further down keys off
                    // it to load the background drawable.
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x800L | 0x20000L;
                }
                else {
                    dirtyFlags |= 0x400L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // the icon replaces the radio button while enabled
                enabledViewGONEViewVISIBLE = enabled ? View.GONE : View.VISIBLE;
                enabledViewVISIBLEViewGONE = enabled ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            if (selected) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Only reached when enabled is false, so the drawable is loaded only when it will be
            // shown; selected picks the selected or the unselected background.
            selectedBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), selected ? R.drawable.bg_selected_return_reason : R.drawable.bg_unselected_return_reason);
        }
        // the background is only shown while not enabled
        Drawable rootLayoutAndroidBackgroundEnabledRootLayoutAndroidContextGetDrawableR_drawable_bg_selected_return_reasonRootLayoutAndroidContextGetDrawableR_drawable_bg_unselected_return_reason = (dirtyFlags & 0x31L) != 0 && !enabled ? selectedBackground : null;

        if ((dirtyFlags & 0x31L) != 0) {
                ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidBackgroundEnabledRootLayoutAndroidContextGetDrawableR_drawable_bg_selected_return_reasonRootLayoutAndroidContextGetDrawableR_drawable_bg_unselected_return_reason);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.mIconView.setVisibility(enabledViewVISIBLEViewGONE);
                this.radioButton.setVisibility(enabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // Uses the same mask as the title colour, so the check mark and the colour always
                // change together.
                CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
                this.titleText.setTextColor(titleTextMafTextViewAndroidTextColorSelectedColorPrimaryDarkColorColor4d4d4d);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // Mask 0x28 means the subtitle text is rewritten only on a subtitle change or a
                // full refresh.
                TextViewBindingAdapter.setText(this.descriptionText, subtitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                this.detailText.setVisibility(defaultMethodViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
