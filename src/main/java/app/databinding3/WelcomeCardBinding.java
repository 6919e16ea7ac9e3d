/*
 * Binds a welcome card layout with two logos, a title, a message and a share button inside a root
 * CardView. mapBindings fills six slots: the root from its tag at slot 0 and the ids below at 1 to
 * 5. Slots 1 to 5 go to the superclass in its parameter order, and the root stays in a local
 * field. Nothing is evaluated, so each pass only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class WelcomeCardBinding extends TwoImageButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots: first logo 1, second logo 2, title 3, message 4, share button 5.
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.img_logo_myclub, 2);
        sViewsWithIds.put(R.id.title_textview, 3);
        sViewsWithIds.put(R.id.msg_textview, 4);
        sViewsWithIds.put(R.id.mshareWelcome, 5);
    }

    private final CardView cardRoot;
    private long mDirtyFlags = -1;

    public WelcomeCardBinding(DataBindingComponent dataBindingComponent, View root) {
        // Six slots cover the root plus the five ids.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WelcomeCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Order matters. The message (slot 4) is passed before the button (slot 5) and the title
        // (slot 3) goes last, all as MafTextView except the MafButton, so a reorder mis-assigns
        // the superclass fields.
        super(dataBindingComponent, root, 0, (ImageView) objArr[1], (ImageView) objArr[2], (MafTextView) objArr[4], (MafButton) objArr[5], (MafTextView) objArr[3]);
        // The root card is not handed to the superclass, so it is held here and its binding tag is
        // cleared.
        this.cardRoot = (CardView) objArr[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        // invalidateAll narrows the initial -1 to 1 and schedules a pass.
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // The variable is ignored, and true comes back for every id.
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
            // With nothing to bind, a pass only clears the flag so hasPendingBindings turns false.
            this.mDirtyFlags = 0;
        }
    }
}
