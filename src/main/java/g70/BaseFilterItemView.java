package g70;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over the items it is given, for lists that its subclass filters (the
 * nationality picker's NationalityAdapter).
 */
public abstract class BaseFilterItemView<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<T> items;

    protected BaseFilterItemView(List<T> items) {
        this.items = items;
    }
}
