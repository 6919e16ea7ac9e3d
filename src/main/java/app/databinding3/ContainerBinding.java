/*
 * Abstract binding exposing one FrameLayout from its layout; the subclass passes that view to the
 * protected constructor, which forwards the rest to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract
public class ContainerBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected ContainerBinding( @NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable FrameLayout container) 
    {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
