/*
 * Concrete binding for a seller header that has no variables. mapBindings locates the root and
 * four identified views, and all five go to IconCardBinding, with the root as its first view.
 * invalidateAll sets a single dirty bit and executeBindings clears it without changing any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SellerHeaderBinding extends IconCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slots 1 to 4 are the identified views and slot 0 is the root, which gives the size 5 passed
     * to mapBindings.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.seller_image_layout, 1 );
        sViewsWithIds.put( R.id.seller_image, 2 );
        sViewsWithIds.put( R.id.seller_title, 3 );
        sViewsWithIds.put( R.id.seller_total_count, 4 );
    }

    private long dirtyFlags = -1L;

    public SellerHeaderBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root) 
    {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 5, sIncludes, sViewsWithIds ) );
    }

    private SellerHeaderBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) 
    {
        // The root LinearLayout in slot 0 goes to the superclass instead of a private field. The
        // card in slot 1 is passed after the image in slot 2 to match the superclass parameter
        // order.
        super( bindingComponent, root, 0
            , (LinearLayout) bindings[0], (AppCompatImageView) bindings[2], (CardView) bindings[1], (MafTextView) bindings[3], (MafTextView) bindings[4]
        );
        // Uses the inherited rootLayout field, because this class keeps no root field of its own.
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
