/*
 * Flattens an ordered list of groups into one run of rows by walking the groups and subtracting
 * each group's item count until a position falls inside one. setItems listens to every group, so a
 * change in any group redraws the whole list; clear and a later setItems stop listening to the old
 * groups first. A row's layout id is its view type, which onCreateViewHolder inflates and hands to
 * a row using that layout. The span lookup and the spacing decoration read spanCount and spacing
 * at layout time.
 */
package adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.viewholder.ClickableViewHolder;
import groups.ClickableItem;
import groups.SectionGroup;
import items.ItemClickListener;
import items.ItemGroup2;
import items.Refreshable;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * Shows a list of groups as rows: each group gives its rows (a closed section only its header),
 * and a group that changes is shown again. The rows sit on a grid of {@link #getSpanCount()} spans,
 * each taking the spans its item asks for.
 */
public class BaseBindingAdapter<VH extends ClickableViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Groups in display order; a group's rows start after the rows of every group before it.
     */
    private final List<ItemGroup2> groups = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private int spacing;
    /**
     * Passed to each row's spanSize as the full width; nothing here changes it, so it stays 6.
     */
    private int spanCount = 6;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return getRow(position).spanSize(spanCount, position);
        }
    };

    /** Shows [items] in place of the groups shown so far, then lets [refreshable] restore its state. */
    public void setItems(List<? extends ItemGroup2> items, Refreshable refreshable) {
        // Detaches the old groups first so a group that is dropped can no longer redraw this
        // adapter.
        for (ItemGroup2 group : groups) group.setChangeListener(null);
        groups.clear();
        groups.addAll(items);
        for (ItemGroup2 group : groups) {
            // Any group change redraws every row, since a changed item count shifts the positions
            // of all later groups.
            group.setChangeListener(() -> {
                notifyDataSetChanged();
                return Unit.INSTANCE;
            });
        }
        notifyDataSetChanged();
        // Called after the notify, so getItemCount already counts the new groups; null skips it.
        if (refreshable != null) refreshable.onRefresh();
    }

    public void clear() {
        for (ItemGroup2 group : groups) group.setChangeListener(null);
        groups.clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Space in pixels below each row. */
    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    /** The top-level group at [position]. */
    public ItemGroup2 getItem(int position) {
        return groups.get(position);
    }

    /** The top-level group that holds [item], or null. */
    public ItemGroup2 findGroupFor(ClickableItem<?> item) {
        // Matches by identity, either the group itself or a SectionGroup containing the item;
        // other kinds of group are not searched inside.
        for (ItemGroup2 group : groups) {
            if (group == item) return group;
            if (group instanceof SectionGroup && ((SectionGroup) group).contains(item)) return group;
        }
        return null;
    }

    /**
     * With group sizes 2 and 3, position 3 skips the first group, leaving index 1, and returns the
     * second row of the second group.
     */
    private ClickableItem<?> getRow(int position) {
        int index = position;
        for (ItemGroup2 group : groups) {
            int size = group.getItemCount();
            if (index < size) return group.getItem(index);
            index -= size;
        }
        // Reached when position is at or past the total row count, which is every position when
        // there are no groups.
        throw new IndexOutOfBoundsException("Wanted row " + position + " but there are " + getItemCount());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ItemGroup2 group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getRow(position).layoutId();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Takes the first row whose layout matches, so rows sharing a layout must build holders
        // that fit each other; the scan is linear in the row count.
        for (int position = 0; position < getItemCount(); position++) {
            ClickableItem<?> row = getRow(position);
            if (row.layoutId() == viewType) return (VH) row.createViewHolder(view);
        }
        throw new IllegalStateException("No row has the layout " + viewType);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ClickableItem row = getRow(position);
        // The row binds its views first, then the holder gets the row and the click listener,
        // which is null until setItemClickListener is called.
        row.bind(holder, position);
        holder.bind(row, itemClickListener);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        holder.unbind();
    }

    private final RecyclerView.ItemDecoration spacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Only the bottom offset is set, so every row, the last included, gets the same gap
            // below it.
            outRect.bottom = spacing;
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The same decoration instance is added here and removed on detach, so attaching again
        // does not stack the spacing.
        recyclerView.addItemDecoration(spacingDecoration);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(spacingDecoration);
    }
}
