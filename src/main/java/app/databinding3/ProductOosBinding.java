/*
 * Concrete binding for an out-of-stock product row that has no variables. It locates the root and
 * three identified views, hands the image, title and stock text to OosProductItemBinding, and
 * keeps the root in a private field. invalidateAll sets its one dirty bit and executeBindings
 * clears it without changing any view, so hasPendingBindings is true only between an invalidation
 * and the next pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ProductOosBinding extends OosProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * These are slot numbers for mapBindings: slot 0 is the root and the ids take 1 to 3, which
     * gives the array size 4.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.product_image, 1 );
        sViewsWithIds.put( R.id.product_title, 2 );
        sViewsWithIds.put( R.id.textview_oos_stock, 3 );
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ProductOosBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root) 
    {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds ) );
    }

    private ProductOosBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) 
    {
        // For example, textview_oos_stock is slot 3 and becomes the third view, cast to
        // MafTextView. The 0 means no fields are observed.
        super( bindingComponent, root, 0
            , (AppCompatImageView) bindings[1], (MafTextView) bindings[2], (MafTextView) bindings[3]
        );
        this.rootLayout = ( RelativeLayout ) bindings[0];
        this.rootLayout.setTag( null );
        this.setRootTag( root );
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
        // Only clears the flag, since no view here depends on a variable.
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
