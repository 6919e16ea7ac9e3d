/*
 * Renders a list whose rows come from pluggable AdapterDelegates. getItemViewType asks the
 * delegates in delegatesManager, in the order they were added, whether they handle the item, and
 * returns the first match's index as the view type. onCreateViewHolder turns that index back into
 * a delegate, and binding reaches the same delegate through the holder's stored type. setItems
 * only swaps the list reference, so the caller must trigger any redraw.
 */
package app.delegation;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import adapter.AdapterDelegate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter over a plain list (no diffing) whose rows are drawn by the AdapterDelegates added
 * to its delegatesManager: the first delegate (in the order added) that claims an item draws it.
 */
public abstract class DelegationListAdapter<T extends List<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A delegate's list index is its view type, so reordering the delegates renumbers the types.
     */
    protected final DelegatesManager delegatesManager = new DelegatesManager();

    private T items;

    public T getItems() {
        return items;
    }

    public void setItems(T items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no type lookup or bind runs.
        return items == null ? 0 : items.size();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int getItemViewType(int position) {
        List list = items;
        for (int i = 0; i < delegatesManager.delegates.size(); i++) {
            AdapterDelegate delegate = delegatesManager.delegates.get(i);
            // The first delegate that claims an item wins: if delegates 0 and 1 both accept it,
            // its type is 0.
            if (delegate.isForViewType(list.get(position), list, position)) {
                return i;
            }
        }
        // Every item must be claimed by some delegate.
        throw new IllegalStateException("No AdapterDelegate for item at position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) delegatesManager.delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A full bind is a payload bind with no payloads, so each delegate handles both cases in
        // one method.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Uses the type recorded on the holder, so the delegate that created the holder also binds
        // it.
        AdapterDelegate delegate = delegatesManager.delegates.get(holder.getItemViewType());
        delegate.onBindViewHolder(items.get(position), holder, payloads);
    }

    /** The delegates of one adapter; a delegate's view type is its index. */
    public static class DelegatesManager {
        final List<AdapterDelegate<?, ?, ?>> delegates = new ArrayList<>();

        public DelegatesManager addDelegate(AdapterDelegate<?, ?, ?> delegate) {
            delegates.add(delegate);
            return this;
        }
    }
}
