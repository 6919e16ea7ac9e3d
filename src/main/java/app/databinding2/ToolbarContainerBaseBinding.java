/*
 * Exposes two child bindings for included layouts, addCardContent and a ViewToolbarBase named
 * toolbar, plus the plain Toolbar view as toolbarView. The protected constructor initialises
 * ViewDataBinding with the binding component, root and observed-field count, then stores the three
 * arguments unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.instore.databinding.AddNewCardBinding;

public abstract class ToolbarContainerBaseBinding extends ViewDataBinding {

    // views
    public final AddNewCardBinding addCardContent;
    public final ViewToolbarBase toolbar;
    public final Toolbar toolbarView;

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    protected ToolbarContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AddNewCardBinding addCardContent, ViewToolbarBase toolbar, Toolbar toolbarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCardContent = addCardContent;
        this.toolbar = toolbar;
        this.toolbarView = toolbarView;
    }
}
