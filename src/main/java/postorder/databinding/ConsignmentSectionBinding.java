/*
 * Holds the views of a consignment section layout as public final references: a title, a subtitle,
 * a details container, a divider and an item list. A subclass supplies these to the constructor
 * after mapping the layout. No variables or setters are declared here.
 */
package postorder.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ConsignmentSectionBinding extends ViewDataBinding {
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final RelativeLayout detailsLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final MafTextView subtitleText;
    @NonNull
    public final RecyclerView itemsList;

    protected ConsignmentSectionBinding(Object bindingComponent, View root, int localFieldCount,
            MafTextView titleText, RelativeLayout detailsLayout, View divider,
            MafTextView subtitleText, RecyclerView itemsList) {
        // The superclass takes the binding root and localFieldCount; the five view references are
        // kept unchanged.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.itemsList = itemsList;
    }
}
