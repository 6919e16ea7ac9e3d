/*
 * Data-binding base for the activity_my_orders_v2 screen, holding a fragment container, an
 * included loader layout and a toolbar. The inflate overloads have no parent argument, so the view
 * is built for use as a whole activity content view.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.cysanex.base.toolbar.CarrefourToolbar;
import com.teldatec.features.postorder.R;

import app.sharedui.LoaderViewBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MyOrdersV2Binding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    /**
     * A nested binding for an included layout, so its own views are reached through this object,
     * not directly.
     */
    public final LoaderViewBinding emptyState;
    public final CarrefourToolbar toolbar;

    protected MyOrdersV2Binding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer, LoaderViewBinding emptyState, CarrefourToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.emptyState = emptyState;
        this.toolbar = toolbar;
    }

    public static MyOrdersV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyOrdersV2Binding inflate(LayoutInflater inflater, Object component) {
        // root is null and attachToRoot false, so top-level layout attributes are not resolved
        // against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_orders_v2, null, false, component);
    }
}
