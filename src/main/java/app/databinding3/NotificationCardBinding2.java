/*
 * Binds a notification card layout that has no variables. The root frame layout and five views
 * found by id are mapped into a six-slot array and handed to the parent binding. invalidateAll
 * marks a single dirty bit and requests a rebind, and executeBindings only clears that bit, so a
 * rebind writes nothing into the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class NotificationCardBinding2 extends TextAnnouncementCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Ids map to slots 1 to 5; slot 0 is the root frame layout, which is kept in this class
        // rather than passed to the parent.
        viewIdMap.put(R.id.msg_layout, 1);
        viewIdMap.put(R.id.card_Notification, 2);
        viewIdMap.put(R.id.appboy_cardView, 3);
        viewIdMap.put(R.id.content_cards_short_news_card_description, 4);
        viewIdMap.put(R.id.content_cards_short_news_card_title, 5);
    }

    // views
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1;

    public NotificationCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private NotificationCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own order, not slot order: slot 3 first, then 2, 4, 5
        // and 1.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag now that the view has been mapped into the bindings array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag here, so any non-zero value means a rebind is still
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
