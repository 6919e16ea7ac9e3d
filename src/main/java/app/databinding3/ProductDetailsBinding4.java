/*
 * Holds seven views of a product details block and five bindable values. The concrete subclass
 * implements the five setters and decides how those values reach the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProductDetailsBinding4 extends ViewDataBinding {
    @NonNull
    public final MafTextView titleText;

    @NonNull
    public final MafTextView subtitleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MafTextView priceText;

    @NonNull
    public final MafTextView discountText;

    @NonNull
    public final MafTextView totalText;

    @NonNull
    public final MafTextView footerText;

    @Bindable
    protected String labelOne;

    /**
     * count and visible are primitives, so they read 0 and false before their setters run, while
     * the three String fields start null.
     */
    @Bindable
    protected int count;

    @Bindable
    protected boolean visible;

    @Bindable
    protected String valueText;

    @Bindable
    protected String labelTwo;

    /**
     * Six of the seven views are MafTextViews, so the compiler does not check their argument
     * order: title and subtitle, then after the icon, price, discount, total and footer.
     */
    protected ProductDetailsBinding4(Object _bindingComponent, View _root, int _localFieldCount, MafTextView titleText,
                                     MafTextView subtitleText, ImageView iconView, MafTextView priceText, MafTextView discountText,
                                     MafTextView totalText, MafTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.footerText = footerText;
    }

    public abstract void setCount(int count);

    public abstract void setLabelOne(@Nullable String labelOne);

    public abstract void setVisible(boolean visible);

    /**
     * Its parameter is valueText, matching the field of that name rather than the setter's.
     */
    public abstract void setValue(@Nullable String valueText);

    public abstract void setLabelTwo(@Nullable String labelTwo);
}
