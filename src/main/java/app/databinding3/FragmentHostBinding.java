/*
 * Holds three nested bindings and a FragmentContainerView for a layout that hosts a fragment. Each
 * is received through the constructor and stored once in a final field.
 */
package app.databinding3;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.sharedui.LoaderViewBinding;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout hosting a fragment container.
 */
public abstract class FragmentHostBinding extends ViewDataBinding {
    public final AppBarBinding cartSection;

    public final AppBarToolbarBinding cartFooter;

    /**
     * Fragment container.
     */
    public final FragmentContainerView fragmentContainer;

    public final LoaderViewBinding sectionHeader;

    /**
     * Nested bindings arrive as already-built objects. This class only keeps references to them
     * and does not register them as contained bindings itself.
     */
    protected FragmentHostBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarBinding cartSection, AppBarToolbarBinding cartFooter,
            FragmentContainerView fragmentContainer, LoaderViewBinding sectionHeader) {
        super(bindingComponent, root, localFieldCount);

        this.cartSection = cartSection;
        this.cartFooter = cartFooter;
        this.fragmentContainer = fragmentContainer;
        this.sectionHeader = sectionHeader;
    }
}
