/*
 * Concrete binding for a multi-select list row built on MultiSelectItemBinding, with a root
 * RelativeLayout and three text views. It maps four views into slots, passes them to the parent
 * constructor and schedules a first binding pass. The layout has no expressions or variables, so
 * each pass only clears the single dirty flag. hasPendingBindings is true from construction until
 * that pass runs, and again after each later invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class ViewFilterMultipleselectitemBinding extends MultiSelectItemBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {


        // The root RelativeLayout takes slot 0 through its binding tag. These three ids fill slots
        // 1 to 3.
        sViewsWithIds.put(R.id.colour_textview, 1);
        sViewsWithIds.put(R.id.multi_select_textview, 2);
        sViewsWithIds.put(R.id.multi_select_count_textview, 3);
    }


    private long mDirtyFlags = -1L;


    public ViewFilterMultipleselectitemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewFilterMultipleselectitemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: colour view (1), count view (3), root layout (0),
        // then the select text (2). Three of the four are MafTextView, so a swap among them
        // compiles and binds the wrong field.
        super(bindingComponent, root, 0
              ,(com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
                ,(com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
                ,(android.widget.RelativeLayout) bindings[0]
                ,(com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
        );

        // Clears the root's binding tag, which optionLayout now holds, before setRootTag stores
        // this binding on the root.
        this.optionLayout.setTag(null);
        setRootTag(root);

        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 1 instead of ORing, since this binding tracks only one flag.
            mDirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (local field count 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
              return variableSet;
    }

    @Override
    protected void executeBindings() {
            synchronized(this) {
                // Only resets the flag under the lock; with no expressions there is nothing to
                // push to the views.
                mDirtyFlags = 0L;
            }
    }

}
