/*
 * Binds a row with an icon, a title text view and a text view found by id, driven by two string
 * variables. setTitle sets dirty bit 1 and setSubtitle sets bit 2; setVariable routes ids 15 and
 * 105 to them, and invalidateAll sets bit 4. executeBindings writes the title into the title view
 * and passes the subtitle string to HelpCenterBindingAdapters.loadImage for the icon. Each of the
 * two is skipped when its own bits are clear.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.bindings.HelpCenterBindingAdapters;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import adapters.BindingAdapters;

public class TextItemBinding2 extends TitledIconBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Only the view with id tv_text is found by id, in slot 3; slots 1 and 2 are the tagged
        // icon and title view.
        sparseIntArray.put(R.id.tv_text, 3);
    }

    public TextItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includes, viewIds));
    }

    @Override
    public void setTitle(String title) {
        // The value is stored before the flag, so the rebind requested below sees it.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Mask 5 covers bit 1 (title) and bit 4 (full refresh), and mask 6 covers bit 2 (subtitle)
        // and bit 4; for example, a call to setSubtitle alone gives 2, so only the image is
        // reloaded and the title is left alone.
        long titleDirty = 5 & dirtyFlags;
        if ((dirtyFlags & 6) != 0) {
            // The subtitle string, not the title, is what reaches the icon's image loader.
            HelpCenterBindingAdapters.loadImage(this.icon, subtitle);
        }
        if (titleDirty != 0) {
            BindingAdapters.setText(this.titleView, title);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits in both masks used by executeBindings, so it refreshes the title and the
            // icon together.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Ids 15 and 105 pick the setter; a non-String value throws ClassCastException at the
        // cast, and other ids return false.
        if (15 == variableId) {
            setTitle((String) variable);
        } else if (105 == variableId) {
            setSubtitle((String) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    private TextItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (MafTextView) bindings[2], (MafTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.titleView.setTag(null);
        // The views found by tag have their tags cleared above; the tv_text view in slot 3 was
        // found by id and has none.
        setRootTag(view);
        // Replaces -1 with 4 and requests a rebind, so the first pass sets both the title and the
        // icon.
        invalidateAll();
    }
}
