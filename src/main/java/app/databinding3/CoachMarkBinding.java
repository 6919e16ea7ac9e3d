/*
 * Concrete binding for a coach-mark layout with no bound variables. The public constructor has
 * mapBindings walk the view tree once, and the private one casts the slots into
 * CategoriesCoachMarkBinding's parameters, clears the root's tag and tags the root with this
 * binding. dirtyFlags, guarded by the object's own lock, is the only state: invalidateAll sets it
 * and schedules a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;

public class CoachMarkBinding extends CategoriesCoachMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    private long dirtyFlags = -1L;

    static {
        // Each ID maps to a slot in the array mapBindings returns; slot 0 is the root, so three
        // IDs need the four slots requested below.
        viewIds.put(R.id.ivClose, 1);
        viewIds.put(R.id.coachMarkGif, 2);
        viewIds.put(R.id.gotItButton, 3);
    }

    public CoachMarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private CoachMarkBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] boundValues
            ) {

        // Slots go in the parent's parameter order, not slot order: ivClose from slot 1 is passed
        // last.
        super(bindingComponent, root, 0
                ,
                (ConstraintLayout) boundValues[0],
                (VideoView) boundValues[2],
                (MafButton) boundValues[3],
                (AppCompatImageView) boundValues[1]
        );

        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable ID as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
