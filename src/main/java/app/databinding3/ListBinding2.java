/*
 * Abstract binding for a list screen whose layout includes two sub-layouts, exposed as their own
 * bindings (ErrorLayoutBinding and IconContainerBinding), next to a RecyclerView. The protected
 * constructor forwards the component, root and observed-field count to ViewDataBinding and stores
 * the three references.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import app.databinding.ErrorLayoutBinding;

abstract
public class ListBinding2 extends ViewDataBinding {

    @NonNull
    public final ErrorLayoutBinding headerView;
    @NonNull
    public final IconContainerBinding adapterHolder;
    @NonNull
    public final RecyclerView itemsList;

    protected ListBinding2( @NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable ErrorLayoutBinding headerView, @Nullable IconContainerBinding adapterHolder, @Nullable RecyclerView itemsList) 
    {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.adapterHolder = adapterHolder;
        this.itemsList = itemsList;
    }

}
