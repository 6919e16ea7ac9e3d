/*
 * Holds a titled list made of a container, a RecyclerView, a divider and a title text view, each
 * assigned once in the constructor. No variables are bound, so the caller fills the title and the
 * list itself.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ListContainerBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final View divider;

    @NonNull
    public final MafTextView titleText;

    /**
     * Views arrive in the order container, itemsRecycler, divider, titleText.
     */
    protected ListContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container,
                                    RecyclerView itemsRecycler, View divider, MafTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.itemsRecycler = itemsRecycler;
        this.divider = divider;
        this.titleText = titleText;
    }
}
