/*
 * Abstract binding for a store map screen that exposes a custom map view and a ViewPager2. A
 * subclass passes both in through the constructor, and callers use the fields directly.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalladex.carrefour.wrapper.hmsgms.maps.instore.CustomMapView;

public abstract class StoreMapBinding extends ViewDataBinding {

    @NonNull
    public final CustomMapView mapView;

    @NonNull
    public final ViewPager2 viewPager;

    protected StoreMapBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomMapView mapView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.viewPager = viewPager;
    }

}
