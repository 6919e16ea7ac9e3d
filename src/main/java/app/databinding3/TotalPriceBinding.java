/*
 * Abstract binding base that pairs a label text view with a numeric text view for a total; the
 * constructor hands setup to ViewDataBinding and stores both views, which stay fixed afterwards.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

public abstract class TotalPriceBinding extends ViewDataBinding {
    
    public final MafTextView  totalLabel;
    
    public final NumericalTextView  totalValue;

    protected TotalPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MafTextView mafTextView, NumericalTextView numericalTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalLabel = mafTextView;
        this.totalValue = numericalTextView;
    }
}
