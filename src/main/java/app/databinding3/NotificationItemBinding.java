/*
 * Binds a notification list row that has no data variables and only exposes its views to the
 * superclass. mapBindings fills nine slots: 0 for the root LinearLayout and 1 to 8 for views found
 * by id. The private constructor casts each slot to its view type in the order the superclass
 * expects. The dirty flag only tracks the pending first pass: invalidateAll sets it to 1, and
 * executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class NotificationItemBinding extends CustomRowBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        IncludedLayouts includedLayouts = null;
        includes = includedLayouts;

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The eight ids below fill slots 1 to 8 in order; the 9 passed to mapBindings counts these
        // plus the root in slot 0.
        sparseIntArray.put(R.id.relative_layout_main, 1);

        sparseIntArray.put(R.id.title_imageview, 2);

        sparseIntArray.put(R.id.textview_title, 3);

        sparseIntArray.put(R.id.textView_subTitle, 4);

        sparseIntArray.put(R.id.textView_notificationCount, 5);

        sparseIntArray.put(R.id.imageView_new_feature, 6);

        sparseIntArray.put(R.id.ivLiveIcon, 7);

        sparseIntArray.put(R.id.separatorView, 8);

    }

    public NotificationItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, includes, viewIds));
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0;
            return pending;
        }
    }

    protected void executeBindings() {
      synchronized (this) {
        this.dirtyFlags = 0;
      }
    }

    /**
     * Returns true for any id without storing a value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private NotificationItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments are in the superclass's order rather than slot order: the two ImageViews come
        // from slots 6 and 7, the main RelativeLayout from slot 1, the separator from slot 8, and
        // the text views from slots 5, 4 and 3.
        super(dataBindingComponent, view, 0, (ImageView) bindings[6], (ImageView) bindings[7], (RelativeLayout) bindings[1], (View) bindings[8], (MafTextView) bindings[5], (MafTextView) bindings[4], (MafTextView) bindings[3], (AppCompatImageView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other views were found by id.
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Replaces -1 with 1 and requests a rebind so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
