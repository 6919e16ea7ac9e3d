/*
 * Base binding exposing one FragmentContainerView, stored by the protected constructor after
 * ViewDataBinding setup. FragmentContainerBindingImpl supplies it from slot 1 of its mapped views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView navFragment;

    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView navFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navFragment = navFragment;
    }
}
