/*
 * Abstract binding for a header layout, holding its root RelativeLayout, a text view and two
 * nested bindings for included layouts, all supplied by a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.instore.databinding.ScanHeaderBinding;
import app.instore.databinding.StoreDetailsBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class MapHeaderBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    /**
     * headerLayout and listLayout are bindings of their own, not views, so they refresh through
     * their own executeBindings.
     */
    @NonNull
    public final ScanHeaderBinding headerLayout;
    @NonNull
    public final StoreDetailsBinding listLayout;
    @NonNull
    public final MafTextView shopOnAppText;

    protected MapHeaderBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , ScanHeaderBinding headerLayout
        , StoreDetailsBinding listLayout
        , MafTextView shopOnAppText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.shopOnAppText = shopOnAppText;
    }
}
