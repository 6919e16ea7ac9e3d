package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * A labelled row with a value, a separator and an options recycler. labelText and valueText share
 * a type, so the constructor's argument order must match the caller's exactly.
 */
public abstract class SectionListBinding2 extends ViewDataBinding {
    @NonNull
    public final View separator;

    @NonNull
    public final RecyclerView optionsRecycler;

    @NonNull
    public final MafTextView labelText;

    @NonNull
    public final MafTextView valueText;

    @NonNull
    public final RelativeLayout rowContainer;

    protected SectionListBinding2(Object _bindingComponent, View _root, int _localFieldCount, View separator, RecyclerView optionsRecycler,
                                  MafTextView labelText, MafTextView valueText, RelativeLayout rowContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.optionsRecycler = optionsRecycler;
        this.labelText = labelText;
        this.valueText = valueText;
        this.rowContainer = rowContainer;
    }
}
