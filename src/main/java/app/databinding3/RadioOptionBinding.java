/*
 * Keeps final references to a RelativeLayout row and a RadioButton, both handed in by a concrete
 * binding. The root and local field count go straight to ViewDataBinding, and no variables are
 * declared.
 */
package app.databinding3;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a row representing a radio button.
 */
public abstract class RadioOptionBinding extends ViewDataBinding {

    // Views

    public final RelativeLayout container;
    public final RadioButton radioButton;

    protected RadioOptionBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout container, RadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.radioButton = radioButton;
    }
}
