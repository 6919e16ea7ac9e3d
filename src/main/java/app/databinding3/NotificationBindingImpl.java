/*
 * Binds a banner card layout that declares no variables. The constructor finds five views and
 * hands four of them to the superclass, and every rebind only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class NotificationBindingImpl extends BannerCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 4; slot 0, the FrameLayout root, is found by its binding tag.
        sViewsWithIds.put(R.id.msg_layout, 1);
        sViewsWithIds.put(R.id.card_Notification, 2);
        sViewsWithIds.put(R.id.appboy_cardView, 3);
        sViewsWithIds.put(R.id.img_banner, 4);
    }
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public NotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot order differs from parameter order: objects[3] goes first and objects[1] last, so
        // each cast must match the superclass constructor's parameter at that position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) objects[3]
            , (androidx.cardview.widget.CardView) objects[2]
            , (android.widget.ImageView) objects[4]
            , (android.widget.RelativeLayout) objects[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) objects[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no variable can change. The constructor's call keeps
                // hasPendingBindings true until the first executeBindings.
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing, since this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
