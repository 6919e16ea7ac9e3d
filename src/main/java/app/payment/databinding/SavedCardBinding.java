/*
 * Abstract binding for a saved-card item that exposes thirteen views as final fields set once in
 * the constructor, from the background and delete images to the name, title, nickname, expiry,
 * number and amount text views. Three nullable Boolean inputs, amex, defaultCard and selected, are
 * kept in protected fields and set through abstract setters. SavedCardBindingImpl stores each
 * value, marks its own dirty bit, and later turns the values into visibility, text colours and the
 * number view's text.
 */
package app.payment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SavedCardBinding extends ViewDataBinding {
    public final AppCompatImageView bgView;
    public final AppCompatImageView cardDeleteView;
    /**
     * rootLayout is a public field here, so SavedCardBindingImpl reads it from this class and does
     * not keep its own root reference.
     */
    public final FrameLayout rootLayout;
    public final RelativeLayout defaultCardView;
    public final MafTextView nameView;
    public final AppCompatImageView cardTypeIcon;
    public final MafTextView titleView;
    public final LinearLayout expiryLayout;
    public final AppCompatImageView moreIcon;
    public final MafTextView nicknameView;
    public final MafTextView expiryView;
    public final MafTextView numberView;
    public final MafTextView amountView;
    protected Boolean amex;
    protected Boolean defaultCard;
    protected Boolean selected;
    
    protected SavedCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView bgView, AppCompatImageView cardDeleteView, FrameLayout rootLayout, RelativeLayout defaultCardView, MafTextView nameView, 
            AppCompatImageView cardTypeIcon, MafTextView titleView, LinearLayout expiryLayout, AppCompatImageView moreIcon, MafTextView nicknameView, MafTextView expiryView, MafTextView numberView, MafTextView amountView) {
        super(bindingComponent, root, localFieldCount);
        this.bgView = bgView;
        this.cardDeleteView = cardDeleteView;
        this.rootLayout = rootLayout;
        this.defaultCardView = defaultCardView;
        this.nameView = nameView;
        this.cardTypeIcon = cardTypeIcon;
        this.titleView = titleView;
        this.expiryLayout = expiryLayout;
        this.moreIcon = moreIcon;
        this.nicknameView = nicknameView;
        this.expiryView = expiryView;
        this.numberView = numberView;
        this.amountView = amountView;
    }

    public abstract void setAmex(Boolean amex);

    public abstract void setDefaultCard(Boolean defaultCard);

    public abstract void setSelected(Boolean selected);
}
