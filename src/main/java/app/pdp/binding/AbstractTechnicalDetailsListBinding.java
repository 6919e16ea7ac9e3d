/*
 * Holds the views of the technical details list section as final fields: a title text and a
 * RecyclerView inside a ConstraintLayout root. It declares no variables.
 */
package app.pdp.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractTechnicalDetailsListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MafTextView titleText;

    protected AbstractTechnicalDetailsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView, MafTextView titleText) {
        // TechnicalDetailsListBinding passes slot 2 before slot 1 to match this parameter order,
        // with the recycler first and the title second.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
