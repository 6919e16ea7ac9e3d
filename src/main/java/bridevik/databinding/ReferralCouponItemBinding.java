/*
 * Base binding for one referral coupon item, with nine public final view references from the
 * inflated layout. Static inflate helpers build the layout and its binding in one call. Callers
 * pass a parent and attachToRoot as they would to LayoutInflater, then read the views through the
 * fields.
 */
package bridevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.constraintlayout.RoundedConstraintLayout;
import com.jalladex.carrefouruae.landeria.linearlayout.DashedLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.textview.RoundedTextView;
import com.jalladex.bridevik.R;

public abstract class ReferralCouponItemBinding extends ViewDataBinding {
    public final MafTextView couponCodeText;
    public final MafTextView couponDescriptionText;
    public final MafTextView couponInvitationText;
    public final AppCompatImageView couponImage;
    public final MafTextView couponValueText;
    public final DashedLayout couponLayout;
    /**
     * Root of the item layout. The subclass fills this field from slot 0, the binding's root view.
     */
    public final RoundedConstraintLayout rootLayout;
    public final MafTextView tapCopyText;
    public final RoundedTextView dateStatusText;

    /**
     * The subclass passes the views in parameter order, and each one goes to the field in the same
     * position.
     */
    protected ReferralCouponItemBinding(Object component, View view, int localFieldCount,
                                        MafTextView couponCodeText, MafTextView couponDescriptionText,
                                        MafTextView couponInvitationText, AppCompatImageView couponImage,
                                        MafTextView couponValueText, DashedLayout couponLayout,
                                        RoundedConstraintLayout rootLayout, MafTextView tapCopyText,
                                        RoundedTextView dateStatusText) {
        super(component, view, localFieldCount);
        this.couponCodeText = couponCodeText;
        this.couponDescriptionText = couponDescriptionText;
        this.couponInvitationText = couponInvitationText;
        this.couponImage = couponImage;
        this.couponValueText = couponValueText;
        this.couponLayout = couponLayout;
        this.rootLayout = rootLayout;
        this.tapCopyText = tapCopyText;
        this.dateStatusText = dateStatusText;
    }

    public static ReferralCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReferralCouponItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot, Object component) {
        // Inflates the coupon item layout through the data binding library and casts the result.
        // The cast only holds if that layout's generated binding extends this class.
        return (ReferralCouponItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.referral_coupon_item,
                root, attachToRoot, component);
    }
}
