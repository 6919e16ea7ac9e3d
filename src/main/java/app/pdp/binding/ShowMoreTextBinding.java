/*
 * Holds a show-more view and a text view as final public fields. HighlightShowMoreBindingImpl
 * passes show_more as showMoreView and tv_highlight as descriptionView, in that parameter order.
 */
package app.pdp.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ShowMoreView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ShowMoreTextBinding extends ViewDataBinding {

    public final ShowMoreView showMoreView;

    public final MafTextView descriptionView;

    protected ShowMoreTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ShowMoreView showMoreView, MafTextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showMoreView = showMoreView;
        this.descriptionView = descriptionView;
    }

}
