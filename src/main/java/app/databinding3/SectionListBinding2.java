package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * A titled article section with a View all link, a separator and an articles recycler. titleText
 * and viewAllText share a type, so the constructor's argument order must match the caller's
 * exactly.
 */
public abstract class SectionListBinding2 extends ViewDataBinding {
    @NonNull
    public final View separator;

    @NonNull
    public final RecyclerView articlesRecycler;

    @NonNull
    public final MafTextView titleText;

    @NonNull
    public final MafTextView viewAllText;

    @NonNull
    public final RelativeLayout rowContainer;

    protected SectionListBinding2(Object _bindingComponent, View _root, int _localFieldCount, View separator, RecyclerView articlesRecycler,
                                  MafTextView titleText, MafTextView viewAllText, RelativeLayout rowContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.articlesRecycler = articlesRecycler;
        this.titleText = titleText;
        this.viewAllText = viewAllText;
        this.rowContainer = rowContainer;
    }
}
