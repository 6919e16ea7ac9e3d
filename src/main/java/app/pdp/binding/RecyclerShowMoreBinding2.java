/*
 * Holds a container, a RecyclerView and a show-more view as final public fields, stored once by
 * the protected constructor after ViewDataBinding is initialised. RecyclerShowMoreBindingImpl
 * passes its root LinearLayoutCompat as container, so that field is the layout's root.
 */
package app.pdp.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ShowMoreView;

public abstract class RecyclerShowMoreBinding2 extends ViewDataBinding {

    public final LinearLayoutCompat container;

    public final RecyclerView recyclerView;

    public final ShowMoreView showMoreView;

    protected RecyclerShowMoreBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayoutCompat container, RecyclerView recyclerView,
                                       ShowMoreView showMoreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.showMoreView = showMoreView;
    }

}
