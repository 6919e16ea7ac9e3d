/*
 * Binds a topic list screen with a header, two text views, a separator and a RecyclerView, with no
 * data variables. mapBindings fills six slots: 0 for the root RelativeLayout and 1 to 5 for views
 * found by id. The private constructor casts the slots into the superclass's argument order,
 * clears the root's tag and schedules one pass. The dirty flag only tracks that pass:
 * invalidateAll sets it to 1, and executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class TopicListBinding extends SearchListBinding4 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        SparseIntArray dataBindingSparseIntArray = new SparseIntArray();
        viewIds = dataBindingSparseIntArray;
        // The five ids fill slots 1 to 5; with the root in slot 0 this gives the 6 slots passed to
        // mapBindings.
        dataBindingSparseIntArray.put(R.id.relativeLayout_header, 1);
        viewIds.put(R.id.topic_text, 2);
        viewIds.put(R.id.done_text, 3);
        viewIds.put(R.id.sep, 4);
        viewIds.put(R.id.recycler_view_topic_list, 5);
    }

    public TopicListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, includes, viewIds));
    }

    private TopicListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's order: the text view in slot 3, the RecyclerView in
        // slot 5, the header in slot 1, the separator in slot 4 and the text view in slot 2.
        super(dataBindingComponent, view, 0, (MafTextView) bindings[3], (RecyclerView) bindings[5], (RelativeLayout) bindings[1], (View) bindings[4], (MafTextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with 1 and requests a rebind, so executeBindings runs once.
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and stores nothing, as this class declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
