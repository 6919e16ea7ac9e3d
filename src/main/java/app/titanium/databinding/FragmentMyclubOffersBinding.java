/*
 * Declares the views of the fragment_myclub_offers layout as final references: a loading
 * container, a recycler view, a view switcher, and the nested binding of the included toolbar
 * rather than its views. A generated subclass fills them once through the protected constructor
 * after mapping the inflated tree. The plain static helper supplies DataBindingUtil's default
 * component and forwards to the component-taking one, which calls inflateInternal with the layout
 * resource.
 */
package app.titanium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.cysanex.base.utils.LoadingContentContainer;

public abstract class FragmentMyclubOffersBinding extends ViewDataBinding {

    public final LoadingContentContainer loadingContentContainer;
    public final RecyclerView recyclerView;
    public final ToolbarLayoutBinding toolbar;
    public final ViewSwitcher switcher;

    protected FragmentMyclubOffersBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LoadingContentContainer loadingContentContainer
            , RecyclerView recyclerView
            , ToolbarLayoutBinding toolbar
            , ViewSwitcher switcher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContentContainer = loadingContentContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.switcher = switcher;
    }

    /**
     * A null parent is passed with attachToParent false, so the caller must add getRoot() to its
     * own container.
     */
    public static FragmentMyclubOffersBinding inflateMyclubOffers(LayoutInflater inflater) {
        return inflateMyclubOffersWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyclubOffersBinding inflateMyclubOffersWith(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentMyclubOffersBinding>inflateInternal(inflater, R.layout.fragment_myclub_offers, null, false, component);
    }

}
