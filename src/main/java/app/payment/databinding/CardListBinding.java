/*
 * Abstract binding that exposes a layout's fragment container and toolbar as final fields, set
 * once in the constructor from views the subclass has already looked up.
 */
package app.payment.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cysanex.base.toolbar.CarrefourToolbar;

public abstract class CardListBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final CarrefourToolbar toolbar;
    
    protected CardListBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer, CarrefourToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
