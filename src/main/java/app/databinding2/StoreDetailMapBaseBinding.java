/*
 * Exposes a RelativeLayout map container and two child bindings, mapHeader and storeDetailPager,
 * for layouts included in it. The protected constructor initialises ViewDataBinding with the
 * binding component, root and observed-field count, then stores the three arguments; the views of
 * each included layout are reached through its child binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.instore.databinding.ScanHeaderBinding;
import app.instore.databinding.StoreMapBinding;

public abstract class StoreDetailMapBaseBinding extends ViewDataBinding {

    // views
    public final RelativeLayout mapContainer;
    public final ScanHeaderBinding mapHeader;
    public final StoreMapBinding storeDetailPager;

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    protected StoreDetailMapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout mapContainer, ScanHeaderBinding mapHeader, StoreMapBinding storeDetailPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapContainer = mapContainer;
        this.mapHeader = mapHeader;
        this.storeDetailPager = storeDetailPager;
    }
}
