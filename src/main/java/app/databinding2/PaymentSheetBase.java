/*
 * Abstract binding for a payment sheet layout, holding a ComposeView, a toolbar, a total-amount
 * view and a nested binding, plus four bindable values for a message flag, title, subtitle and
 * button text.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.ui.customview.payment.BottomTotalAmountView;

public abstract class PaymentSheetBase extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ViewToolbarBase bagView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final BottomTotalAmountView totalAmountView;
    /**
     * These values are filled by subclass setters; setShowMessage is the one setter every concrete
     * subclass must provide.
     */
    @Bindable
    protected Boolean mShowMessage;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mButtonText;

    protected PaymentSheetBase(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
        , ViewToolbarBase bagView
        , Toolbar toolbar
        , BottomTotalAmountView totalAmountView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.bagView = bagView;
        this.toolbar = toolbar;
        this.totalAmountView = totalAmountView;
    }
    public abstract void setShowMessage(@Nullable Boolean ShowMessage);
}
