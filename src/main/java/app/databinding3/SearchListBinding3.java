/*
 * Abstract binding for a search results screen that exposes the root, a search input, filter and
 * sort controls each with a title, and a RecyclerView of results. A subclass finds these views in
 * the inflated layout and passes them to the protected constructor, which forwards the component,
 * root and observed-field count to ViewDataBinding and keeps every view in a public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

abstract
public class SearchListBinding3 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final MafEditText searchInput;
    @NonNull
    public final LinearLayoutCompat filterLayout;
    @NonNull
    public final MafTextView filterTitle;
    @NonNull
    public final LinearLayoutCompat sortLayout;
    @NonNull
    public final MafTextView sortTitle;
    @NonNull
    public final RecyclerView resultsList;

    /**
     * Parameter order must match the subclass's call. Same-typed views (two LinearLayoutCompat,
     * two MafTextView) would swap silently if the order changed.
     */
    protected SearchListBinding3( @NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable RelativeLayout rootLayout, @Nullable MafEditText searchInput, @Nullable LinearLayoutCompat filterLayout, @Nullable MafTextView filterTitle, @Nullable LinearLayoutCompat sortLayout, @Nullable MafTextView sortTitle, @Nullable RecyclerView resultsList) 
    {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.filterLayout = filterLayout;
        this.filterTitle = filterTitle;
        this.sortLayout = sortLayout;
        this.sortTitle = sortTitle;
        this.resultsList = resultsList;
    }

}
