/*
 * Base binding for a discover screen with a header, a second header, description text, a
 * RecyclerView and a toolbar plus its included toolbar binding. DiscoverBindingImpl fills these
 * from its mapped views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class DiscoverBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewToolbarBase toolbarBinding;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MafTextView tvDescription;

    @NonNull
    public final MafTextView tvHeader;

    @NonNull
    public final MafTextView tvHeaderTwo;

    /**
     * Argument order is toolbarBinding, recyclerView, toolbar, then the three text views, which
     * differs from field order. The three MafTextView arguments share a type, so swapping them
     * still compiles.
     */
    protected DiscoverBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewToolbarBase toolbarBinding, RecyclerView recyclerView, Toolbar toolbar,
        MafTextView tvDescription, MafTextView tvHeader, MafTextView tvHeaderTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvHeader = tvHeader;
        this.tvHeaderTwo = tvHeaderTwo;
    }
}
