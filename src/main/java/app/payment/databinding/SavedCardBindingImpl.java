/*
 * Turns three Boolean inputs of a saved-card item into view state. Each setter stores its value,
 * ORs its own bit into mDirtyFlags (amex 1, defaultCard 2, selected 4) and requests a rebind, and
 * invalidateAll sets bit 8 to force everything. executeBindings takes and clears the bits under
 * the lock, computes values only for groups whose mask matches, and writes only those groups. amex
 * drives the expiry label's visibility and the number text, defaultCard the title's visibility,
 * and selected the text colours and the visibility of the name and card icon views.
 */
package app.payment.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.payment.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class SavedCardBindingImpl extends SavedCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Seven ids map to slots 9 to 15. Slots 0 to 8 hold the root and the views with binding
        // expressions, which mapBindings finds by their binding tags instead of by id.
        SavedCardBindingImpl.sViewsWithIds.put(R.id.bg_view, 9);
        SavedCardBindingImpl.sViewsWithIds.put(R.id.default_card_view, 10);
        SavedCardBindingImpl.sViewsWithIds.put(R.id.nickname_tv, 11);
        SavedCardBindingImpl.sViewsWithIds.put(R.id.iv_cardType, 12);
        SavedCardBindingImpl.sViewsWithIds.put(R.id.more_icon, 13);
        SavedCardBindingImpl.sViewsWithIds.put(R.id.ll_expiryDate, 14);
        SavedCardBindingImpl.sViewsWithIds.put(R.id.card_delete_view, 15);
    }

    private long mDirtyFlags;
    /**
     * These three views are written by executeBindings but are not among SavedCardBinding's public
     * fields, so they are kept here privately.
     */
    private final MafTextView expiryLabelView;
    private final MafTextView cardNumberView;
    private final AppCompatImageView cardIconView;
    
    public SavedCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count, covering indexes 0 to 15 as used by the id map and the
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, SavedCardBindingImpl.sIncludes, SavedCardBindingImpl.sViewsWithIds));
    }

    private SavedCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order: for example slot 8 becomes nameView, slot 1
        // titleView, slot 4 expiryView, slot 2 numberView and slot 6 amountView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[15], (FrameLayout) bindings[0],
                (RelativeLayout) bindings[10], (MafTextView) bindings[8], (AppCompatImageView) bindings[12], (MafTextView) bindings[1],
                (LinearLayout) bindings[14], (AppCompatImageView) bindings[13], (MafTextView) bindings[11], (MafTextView) bindings[4],
                (MafTextView) bindings[2], (MafTextView) bindings[6]);
        // -1 is overwritten by invalidateAll at the end of the constructor, which leaves only bit
        // 8 set.
        this.mDirtyFlags = -1;
        // Each view found by its binding tag has that tag cleared once it is held in a field.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.titleView.setTag(null);
        this.expiryLabelView = (MafTextView) bindings[3];
        this.expiryLabelView.setTag(null);
        this.cardNumberView = (MafTextView) bindings[5];
        this.cardNumberView.setTag(null);
        this.cardIconView = (AppCompatImageView) bindings[7];
        this.cardIconView.setTag(null);
        this.expiryView.setTag(null);
        this.numberView.setTag(null);
        this.amountView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setAmex(Boolean amex) {
        // The field is written before bit 1 is set, so a rebind that sees the bit also reads the
        // new value.
        this.amex = amex;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }

        this.notifyPropertyChanged(BR.amex);
        super.requestRebind();
    }

    @Override
    public void setDefaultCard(Boolean defaultCard) {
        this.defaultCard = defaultCard;
        synchronized (this) {
            // Bit 2 marks only the defaultCard group, so this change does not rewrite the amex or
            // selected views.
            this.mDirtyFlags = this.mDirtyFlags | 2;
        }

        this.notifyPropertyChanged(BR.defaultCard);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 4 marks only the selected group.
            this.mDirtyFlags = this.mDirtyFlags | 4;
        }

        this.notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The fields are copied once, so every group in this pass works from the same values.
        Boolean amex = this.amex;
        Boolean defaultCard = this.defaultCard;
        Boolean selected = this.selected;

        // amex (bit 1) or full rebind (bit 8)
        long amexDirty = dirtyFlags & 9L;
        int expiryLabelVisibility;
        String numberText;
        // Example: after setAmex(true) alone, dirtyFlags is 1. Since 1 & 9 = 1 this block runs,
        // while 1 & 0xa and 1 & 0xc are both 0, so only the expiry label and number view change.
        if (amexDirty != 0L) {
            // null unboxes to false, so a card with no amex value gets INVISIBLE and the
            // card_list_dots text.
            boolean isAmex = ViewDataBinding.safeUnbox(amex);
            if (amexDirty != 0L) {
                if (isAmex) {
                    dirtyFlags = dirtyFlags | 0x20L | 32768L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x10L | 16384L;
                }
            }

            // INVISIBLE, unlike GONE, keeps the label's space in the layout while it is hidden.
            expiryLabelVisibility = isAmex ? View.VISIBLE : View.INVISIBLE;
            Resources resources;
            int dotsResId;
            if (isAmex) {
                resources = this.numberView.getResources();
                dotsResId = R.string.amexcard_list_dots;
            }
            else {
                resources = this.numberView.getResources();
                dotsResId = R.string.card_list_dots;
            }

            // The string is read from numberView's resources, so it follows that view's
            // configuration, such as locale.
            numberText = resources.getString(dotsResId);
        }
        else {
            // These are placeholders only; the write step checks the same mask 9 before using
            // them.
            numberText = null;
            expiryLabelVisibility = 0;
        }

        // defaultCard (bit 2) or full rebind (bit 8)
        long defaultCardDirty = dirtyFlags & 0xaL;
        int titleVisibility;
        if (defaultCardDirty != 0L) {
            boolean isDefaultCard = ViewDataBinding.safeUnbox(defaultCard);
            if (defaultCardDirty != 0L) {
                dirtyFlags |= isDefaultCard ? 2048L : 1024L;
            }

            // GONE removes the title from the layout entirely when the card is not the default.
            titleVisibility = isDefaultCard ? View.VISIBLE : View.GONE;
        }
        else {
            titleVisibility = 0;
        }

        // selected (bit 4) or full rebind (bit 8)
        long selectedDirty = dirtyFlags & 0xcL;
        int expiryLabelColor;
        int expiryColor;
        int selectedVisibility;
        int cardNumberColor;
        int amountColor;
        int numberColor;
        // Example: after invalidateAll, dirtyFlags is 8 and 8 & 0xc = 8, so colours are computed
        // even if selected was never set. A null selected then gives the white colours and GONE
        // for the name and icon views.
        if (selectedDirty != 0L) {
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                if (isSelected) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x2000L | 0x20000L | 0x80000L | 2097152L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x1000L | 0x10000L | 0x40000L | 1048576L;
                }
            }

            // Each of the five colours uses colorA0A0A0 when selected and the base white
            // otherwise; they differ only in which view resolves the resource.
            expiryLabelColor = ViewDataBinding.getColorFromResource(this.expiryLabelView,
                    isSelected ? R.color.colorA0A0A0 : com.cysanex.base.R.color.white);
            expiryColor = isSelected ? ViewDataBinding.getColorFromResource(this.expiryView, R.color.colorA0A0A0)
                    : ViewDataBinding.getColorFromResource(this.expiryView, com.cysanex.base.R.color.white);
            // This one value is used for both nameView and cardIconView, so the two always appear
            // or disappear together.
            selectedVisibility = isSelected ? View.VISIBLE : View.GONE;
            cardNumberColor = ViewDataBinding.getColorFromResource(this.cardNumberView,
                    isSelected ? R.color.colorA0A0A0 : com.cysanex.base.R.color.white);
            amountColor = ViewDataBinding.getColorFromResource(this.amountView,
                    isSelected ? R.color.colorA0A0A0 : com.cysanex.base.R.color.white);
            int numberColorResId;
            if (isSelected) {
                numberColorResId = R.color.colorA0A0A0;
            }
            else {
                numberColorResId = com.cysanex.base.R.color.white;
            }

            numberColor = ViewDataBinding.getColorFromResource(this.numberView, numberColorResId);
        }
        else {
            // These are never applied, because the write step tests the same mask 0xc.
            numberColor = 0;
            expiryColor = 0;
            cardNumberColor = 0;
            expiryLabelColor = 0;
            selectedVisibility = 0;
            amountColor = 0;
        }

        // Writes run in groups by mask: selected first, then defaultCard, then amex.
        // expiryLabelView and numberView are touched by two groups, getting their colour from
        // selected and their visibility or text from amex.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.nameView.setVisibility(selectedVisibility);
            this.expiryLabelView.setTextColor(expiryLabelColor);
            this.cardNumberView.setTextColor(cardNumberColor);
            this.cardIconView.setVisibility(selectedVisibility);
            this.expiryView.setTextColor(expiryColor);
            this.numberView.setTextColor(numberColor);
            this.amountView.setTextColor(amountColor);
        }

        if ((0xaL & dirtyFlags) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.expiryLabelView.setVisibility(expiryLabelVisibility);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            TextViewBindingAdapter.setText(this.numberView, numberText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true after any setter call or invalidateAll until executeBindings clears the
            // bits.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing drops any pending setter bits, but bit 8 lies inside all
            // three masks, so every group runs anyway.
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no fields are observed and this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Each known id goes to its typed setter, where a non-Boolean value throws
        // ClassCastException; an unknown id returns false without touching state.
        if(BR.amex == variableId) {
            this.setAmex(((Boolean)variable));
        }
        else if(BR.defaultCard == variableId) {
            this.setDefaultCard(((Boolean)variable));
        }
        else {
            if(BR.selected != variableId) {
                handled = false;
                return handled;
            }

            this.setSelected(((Boolean)variable));
        }

        handled = true;
        return handled;
    }
}
