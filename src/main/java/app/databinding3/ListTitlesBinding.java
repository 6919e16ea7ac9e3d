package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base binding for a list with two titles; firstTitle and secondTitle share a type, so argument
 * order alone sets which is which.
 */
public abstract class ListTitlesBinding extends ViewDataBinding {

    public final RecyclerView recyclerList;
    public final MafTextView firstTitle;
    public final MafTextView secondTitle;

    protected ListTitlesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerList, MafTextView firstTitle, MafTextView secondTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }
}
