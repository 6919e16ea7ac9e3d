/*
 * Concrete binding for a category row that has no variables. It locates the root and five
 * identified views, passes the five views to FilterCategoryLevelBinding and keeps the root in a
 * private field. One dirty bit is set on invalidation and cleared by an executeBindings that
 * changes no view. The slot numbers in sViewsWithIds and the casts in the private constructor must
 * stay in step.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class CategoryItemBinding extends FilterCategoryLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * ids use 1 to 5 and the array size passed below is 6.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.item_category_primary_layout, 1 );
        sViewsWithIds.put( R.id.iv_expand_collapse_arrow, 2 );
        sViewsWithIds.put( R.id.tv_category_title, 3 );
        sViewsWithIds.put( R.id.items_layout, 4 );
        sViewsWithIds.put( R.id.rv_categories, 5 );
    }

    @NonNull
    private final LinearLayout rootLayout9;
    private long dirtyFlags = -1L;

    public CategoryItemBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root) 
    {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 6, sIncludes, sViewsWithIds ) );
    }

    private CategoryItemBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) 
    {
        // Slots are reordered to fit the superclass parameters; for example rv_categories sits in
        // slot 5 and is cast to RecyclerView as the fourth view. The 0 means no fields are
        // observed.
        super( bindingComponent, root, 0
            , (RelativeLayout) bindings[1], (LinearLayout) bindings[4], (ImageView) bindings[2], (RecyclerView) bindings[5], (MafTextView) bindings[3]
        );
        this.rootLayout9 = ( LinearLayout ) bindings[0];
        this.rootLayout9.setTag( null );
        this.setRootTag( root );
        // Sets the single dirty bit and schedules the first rebind pass, after which
        // hasPendingBindings turns false.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized ( this )
        {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized ( this )
        {
            if ( this.dirtyFlags != 0L ) {
                return true;
                }
        }
        return false;
    }

    public boolean setVariable( int variableId, @Nullable Object variableValue )
    {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings()
    {
        synchronized ( this )
        {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    protected boolean onFieldChange( int localFieldId, @Nullable Object object, int fieldId )
    {
        return false;
    }

}
