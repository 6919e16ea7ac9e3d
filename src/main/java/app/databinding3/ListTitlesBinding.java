package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base binding for a help center section: its title, its article list and its redirect link.
 * titleText and redirectText share a type, so argument order alone sets which is which.
 */
public abstract class ListTitlesBinding extends ViewDataBinding {

    public final RecyclerView recyclerList;
    public final MafTextView titleText;
    public final MafTextView redirectText;

    protected ListTitlesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerList, MafTextView titleText, MafTextView redirectText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.redirectText = redirectText;
    }
}
