/*
 * Data-binding base for the row_earning_item layout, exposing its icon, amount and title views as
 * final fields. The inflate overloads go through ViewDataBinding.inflateInternal, which picks the
 * generated subclass for that layout and calls the protected constructor.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EarningItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final MafTextView amountText;
    public final MafTextView titleText;

    protected EarningItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, MafTextView amountText, MafTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.amountText = amountText;
        this.titleText = titleText;
    }

    public static EarningItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever default binding component DataBindingUtil holds at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EarningItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it, which is what an adapter row needs.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_earning_item, root, attachToRoot, component);
    }
}
