/*
 * Groups a review form's views as final public fields: an edit field, label, hint and submit
 * texts, and a RatingBar. The protected constructor initialises ViewDataBinding with the binding
 * component, root and local field count, then stores each view once in parameter order, so callers
 * reach them without lookups.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ReviewFormBinding extends ViewDataBinding {

    public final MafEditText inputField;

    public final MafTextView labelView;

    public final RatingBar ratingBar;

    public final MafTextView hintView;

    public final MafTextView submitView;

    protected ReviewFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MafEditText inputField, MafTextView labelView, RatingBar ratingBar,
                                MafTextView hintView, MafTextView submitView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.labelView = labelView;
        this.ratingBar = ratingBar;
        this.hintView = hintView;
        this.submitView = submitView;
    }

}
