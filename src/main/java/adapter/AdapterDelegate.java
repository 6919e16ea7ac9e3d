package adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/**
 * One row type of a delegating list adapter: it claims items of the list, creates their holder
 * and binds an item (of type I, a subtype of the list's type T) to it.
 */
public abstract class AdapterDelegate<I extends T, T, VH extends RecyclerView.ViewHolder> {

    public abstract boolean isForViewType(T item, List<T> items, int position);

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(I item, VH viewHolder, List<Object> payloads);
}
