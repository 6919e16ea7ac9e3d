/*
 * Abstract base that exposes a screen's WebView, two buttons and a layout guideline as public
 * final fields. A subclass constructor fills them once from its mapped view array. No bindable
 * variables are declared.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderPwaBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafButton btnCancelOrder;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafButton btnViewOrderDetails;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.webkit.WebView webViewOrderPwa;

    protected OrderPwaBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
                                  , com.jalladex.carrefouruae.landeria.mafviews.MafButton btnCancelOrder
                                  , com.jalladex.carrefouruae.landeria.mafviews.MafButton btnViewOrderDetails
                                  , androidx.constraintlayout.widget.Guideline guideline
                                  , android.webkit.WebView webViewOrderPwa

    ) {
        // Fields are assigned in parameter order, which differs from the slot order the subclass
        // reads them from, so callers must pass each view in its declared position.
        super(bindingComponent, root, localFieldCount);
        this.btnCancelOrder = btnCancelOrder;
        this.btnViewOrderDetails = btnViewOrderDetails;
        this.guideline = guideline;
        this.webViewOrderPwa = webViewOrderPwa;
    }
}
