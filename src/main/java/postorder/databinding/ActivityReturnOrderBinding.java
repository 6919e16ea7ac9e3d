/*
 * Holds typed references to the return-order screen's fragment container, loader overlay binding
 * and toolbar, and inflates that screen's layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the activity_return_order layout, no parent and
 * attachToParent false.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cysanex.base.toolbar.CarrefourToolbar;
import com.teldatec.features.postorder.R;

import app.sharedui.LoaderViewBinding;

/**
 * Generated class to bind the xml layout activity_return_order.xml
 */
public abstract class ActivityReturnOrderBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView navFragmentContainer;
    @NonNull
    public final LoaderViewBinding progressBarBinding;
    @NonNull
    public final CarrefourToolbar toolbar;

    /**
     * Constructor to use by the DataBinding system.
     */
    protected ActivityReturnOrderBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount,
            @NonNull FragmentContainerView navFragmentContainer,
            @NonNull LoaderViewBinding progressBarBinding,
            @NonNull CarrefourToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        // The three views are final and set once here, so a freshly inflated layout needs a new
        // binding instance.
        this.navFragmentContainer = navFragmentContainer;
        this.progressBarBinding = progressBarBinding;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityReturnOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil, so callers without a custom
        // component can ignore that argument.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReturnOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached, so the root view comes back detached for the
        // caller to place.
        return ViewDataBinding.<ActivityReturnOrderBinding>inflateInternal(inflater, R.layout.activity_return_order, null, false, bindingComponent);
    }
}
