/*
 * Binds a card that shows one PopularSectionOption as a title and a subtitle, plus an icon view. A
 * PopularSectionOption reaches the binding through setItem, directly or via setVariable with id
 * 243, which sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2. executeBindings
 * then reads the item's title and subtitle and writes them into the two text views through
 * BindingAdapters.setText.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.bindings.PopularSectionOption;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import adapters.BindingAdapters;

public class CardIconBinding extends ItemBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private final CardView cardView0;
    private long dirtyFlags;

    static {
        IncludedLayouts includedLayouts = null;
        includes = includedLayouts;

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Only the icon is found by id, in slot 3; slots 1 and 2 are the tagged text views and
        // slot 0 is the card root.
        sparseIntArray.put(R.id.img_icon, 3);
    }

    public CardIconBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includes, viewIds));
    }

    @Override
    public void setItem(PopularSectionOption popularSectionOption) {
        this.item = popularSectionOption;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    protected void executeBindings() {
        String subtitle;
        String title;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PopularSectionOption popularSectionOption = this.item;
        // Mask 3 covers bit 1 (item set) and bit 2 (invalidateAll); for example, a call to setItem
        // alone gives 1 & 3 = 1, so both texts are rewritten.
        long itemDirty = dirtyFlags & 3;
        // When the item is null, null is passed to both text views rather than skipping them.
        if (itemDirty == 0 || popularSectionOption == null) {
            subtitle = null;
            title = null;
        } else {
            subtitle = popularSectionOption.getSubtitle();
            title = popularSectionOption.getTitle();
        }
        if (itemDirty != 0) {
            BindingAdapters.setText(this.titleText, title);
            BindingAdapters.setText(this.subtitleText, subtitle);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only id 243 is accepted; a non-null value of another type throws ClassCastException at
        // the cast, and any other id returns false.
        if (243 != variableId) {
            handled = false;
        } else {
            setItem((PopularSectionOption) variable);
        }
        return handled;
    }

    private CardIconBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order passed up is icon (3), titleText (1), subtitleText (2).
        super(bindingComponent, view, 0, (ImageView) bindings[3], (MafTextView) bindings[1], (MafTextView) bindings[2]);
        this.dirtyFlags = -1;

        this.cardView0 = (CardView) bindings[0];
        this.cardView0.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }
}
