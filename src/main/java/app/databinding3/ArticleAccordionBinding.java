/*
 * Binds an accordion row whose label background follows a nullable Boolean selection value.
 * setSelected stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind. invalidateAll
 * instead sets only bit 0x2, and the constructor calls it to force a full first pass.
 * executeBindings takes and clears the flags under the lock, then swaps the label background when
 * either bit is set. The flags are guarded by synchronizing on this, so setters can run on another
 * thread while binding runs on the main thread.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

@SuppressWarnings("unchecked")
public class ArticleAccordionBinding extends SingleTextBinding3 {

    /**
     * There are no included layouts and no id-mapped views, so mapBindings finds both views
     * through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;


    public ArticleAccordionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the label handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ArticleAccordionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MafTextView) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags that mapBindings read leaves the views' tags free; setRootTag then
        // lets this binding be found from the root view.
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full-refresh bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves state untouched and returns false, so the caller knows this
        // layout does not declare that variable.
        if (145 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable background = null;
        java.lang.Boolean selected = this.mSelected;
        boolean selectedBooleanUnboxSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null selection into false, so an unset value shows the unselected
            // background.
            selectedBooleanUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectedBooleanUnboxSelected) {
                    // These branch bits go into the local copy only, and nothing later in this
                    // method reads them.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if(selectedBooleanUnboxSelected) {
                background = androidx.appcompat.content.res.AppCompatResources.getDrawable(label.getContext(), R.drawable.artcile_accordian_selected);
            } else {
                background = androidx.appcompat.content.res.AppCompatResources.getDrawable(label.getContext(), R.drawable.article_accordian_background);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setSelected(true) sets bit 0x1, and 0x1 & 0x3 is nonzero, so the selected
            // drawable is applied. If no bit is set, the background is left as it was.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.label, background);
        }
    }
}
