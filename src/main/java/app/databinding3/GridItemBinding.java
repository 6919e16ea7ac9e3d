/*
 * Abstract binding for a grid section that exposes a root RelativeLayout, a title, a RecyclerView
 * of items, a count text and a footer layout. A subclass maps the inflated views and passes them
 * to the protected constructor, which hands the component, root and observed-field count to
 * ViewDataBinding and stores each view in a public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

abstract
public class GridItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final MafTextView countText;
    @NonNull
    public final RelativeLayout footerLayout;

    protected GridItemBinding( @NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable RelativeLayout rootLayout, @Nullable MafTextView titleText, @Nullable RecyclerView itemsList, @Nullable MafTextView countText, @Nullable RelativeLayout footerLayout) 
    {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.countText = countText;
        this.footerLayout = footerLayout;
    }

}
