package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding with no variables: the root sits in slot 0 and four views are found by id in slots 1 to
 * 4.
 */
public class SearchNoResultBinding extends ImageActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewCloud, 1);
        sViewsWithIds.put(R.id.search_no_result_error_msg_text, 2);
        sViewsWithIds.put(R.id.textViewSearchKeyword, 3);
        sViewsWithIds.put(R.id.search_no_result_error_button, 4);
    }

    private long dirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    public SearchNoResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, one root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchNoResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                  @NonNull Object[] bindings) {
        // Fields are filled by position, and the button in slot 4 comes before the texts in slots
        // 2 and 3.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
            (MafButton) bindings[4], (MafTextView) bindings[2],
            (MafTextView) bindings[3]);
        dirtyFlags = -1;

        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called to determine whether any of the initialized bindings have pending updates.
     *
     * @return {@code true} if pending updates exist; {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pass as pending. executeBindings has nothing to bind and just
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable without storing it.
     *
     * @param variableId The BR id of the variable to set.
     * @param value      The new value for the variable.
     * @return Always true.
     * This method is a no-op because there are no data-dependent variables in this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. hasPendingBindings returns false afterwards.
            dirtyFlags = 0L;
        }
    }
}
