/*
 * Concrete binding for the age-restricted product disclaimer, which has no variables. mapBindings
 * finds the root and five identified views; the five views go to ProductRowBinding and the root
 * stays in a private field. invalidateAll sets one dirty bit and executeBindings clears it without
 * changing any view, so hasPendingBindings reports true only until the next rebind pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class TobaccoDisclaimerBinding extends ProductRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 is the root and the ids take 1 to 5, so the array passed below has 6 entries.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.ivTobaccoDisclaimerClose, 1 );
        sViewsWithIds.put( R.id.label_age_restricted_product, 2 );
        sViewsWithIds.put( R.id.tvTobaccoDescription, 3 );
        sViewsWithIds.put( R.id.tv_above_age, 4 );
        sViewsWithIds.put( R.id.tv_below_age, 5 );
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TobaccoDisclaimerBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root) 
    {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 6, sIncludes, sViewsWithIds ) );
    }

    private TobaccoDisclaimerBinding( @NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) 
    {
        // Slots are passed to the superclass in the order 1, 2, 4, 5, 3. For example, tv_above_age
        // in slot 4 is cast to MafButton and passed third, while tvTobaccoDescription in slot 3
        // goes last.
        super( bindingComponent, root, 0
            , (ImageView) bindings[1], (MafTextView) bindings[2], (MafButton) bindings[4], (MafTextView) bindings[5], (MafTextView) bindings[3]
        );
        this.rootLayout = ( ConstraintLayout ) bindings[0];
        this.rootLayout.setTag( null );
        this.setRootTag( root );
        this.invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized ( this )
        {
            // 1 is the only flag; hasPendingBindings checks for any non-zero value.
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
