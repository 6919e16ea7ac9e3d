/*
 * Holds the technical description section's container, title, list and show-more view as final
 * public fields, each set once after ViewDataBinding is initialised.
 */
package app.pdp.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ShowMoreView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TechnicalDescBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final MafTextView titleView;

    public final RecyclerView recyclerView;

    public final ShowMoreView showMoreView;

    /**
     * The parameters take titleView before container, unlike the field order;
     * TechnicalDescBindingImpl passes slot 1 and then slot 0 to match.
     */
    protected TechnicalDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MafTextView titleView, ConstraintLayout container,
                                   RecyclerView recyclerView, ShowMoreView showMoreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.showMoreView = showMoreView;
    }

}
