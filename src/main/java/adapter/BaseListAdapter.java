package adapter;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter whose rows are drawn by the AdapterDelegates added to its delegatesManager: the
 * first delegate (in the order added) that claims an item draws it. Lists are diffed with the
 * given callback.
 */
public abstract class BaseListAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {

    protected final DelegatesManager<T> delegatesManager = new DelegatesManager<>();

    protected BaseListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public void setItems(List<T> items) {
        super.submitList(items);
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(getCurrentList(), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        AdapterDelegate<T, T, RecyclerView.ViewHolder> delegate =
                (AdapterDelegate<T, T, RecyclerView.ViewHolder>) delegatesManager.delegates.get(holder.getItemViewType());
        delegate.onBindViewHolder(getItem(position), holder, payloads);
    }

    /** The delegates of one adapter; a delegate's view type is its index. */
    public static class DelegatesManager<T> {
        final List<AdapterDelegate<?, T, ?>> delegates = new ArrayList<>();

        public DelegatesManager<T> addDelegate(AdapterDelegate<? extends T, T, ?> delegate) {
            delegates.add(delegate);
            return this;
        }

        int getItemViewType(List<T> items, int position) {
            for (int i = 0; i < delegates.size(); i++) {
                if (delegates.get(i).isForViewType(items.get(position), items, position)) {
                    return i;
                }
            }
            throw new IllegalStateException("No AdapterDelegate for item at position " + position);
        }
    }
}
