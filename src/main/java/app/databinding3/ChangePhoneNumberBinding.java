/*
 * Holds the change-phone-number dialog's thirteen views as final public fields, so callers reach
 * them without lookups. A subclass supplies the views through the protected constructor, which
 * hands the binding component, root and local field count to ViewDataBinding and then stores each
 * view once. The class binds no data and adds no behaviour beyond keeping these references.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Views of the change-phone-number dialog (dialog_change_phone_number), named as
 * ChangePhoneNumberDialog reads them; MobileNumberBinding binds them.
 */
public abstract class ChangePhoneNumberBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mobileUnderline;

    @NonNull
    public final MafButton submitButton;

    @NonNull
    public final ImageView cityPlusDropdownIv;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final MafTextView countryCodeText;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final MafTextView errorText;

    @NonNull
    public final LinearLayout llPhoneNumber;

    @NonNull
    public final ImageView loaderView;

    @NonNull
    public final MafEditText mobileEditText;

    @NonNull
    public final RelativeLayout rlPhoneNumber;

    @NonNull
    public final MafTextView title;

    @NonNull
    public final MafTextView tvMobileNumberLabel;

    /**
     * Parameter names differ from field names: blueLine becomes mobileUnderline, btSaveAndVerify
     * submitButton, close cancelButton, countyCode countryCodeText, countyFlag flagImage,
     * labelMobileValidation errorText and mafLoaderview loaderView. Several parameters share a
     * type (four ImageViews, four MafTextViews, two LinearLayouts), so a subclass that passes two
     * of them in swapped order still compiles but wires the wrong view to each field.
     */
    protected ChangePhoneNumberBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout blueLine, MafButton btSaveAndVerify, ImageView cityPlusDropdownIv,
            ImageView close, MafTextView countyCode, ImageView countyFlag,
            MafTextView labelMobileValidation, LinearLayout llPhoneNumber, ImageView mafLoaderview,
            MafEditText mobileEditText, RelativeLayout rlPhoneNumber, MafTextView title,
            MafTextView tvMobileNumberLabel) {
        // Tells ViewDataBinding how many observed fields the subclass tracks; the fields are
        // assigned only after this call returns.
        super(bindingComponent, root, localFieldCount);
        this.mobileUnderline = blueLine;
        this.submitButton = btSaveAndVerify;
        this.cityPlusDropdownIv = cityPlusDropdownIv;
        this.cancelButton = close;
        this.countryCodeText = countyCode;
        this.flagImage = countyFlag;
        this.errorText = labelMobileValidation;
        this.llPhoneNumber = llPhoneNumber;
        this.loaderView = mafLoaderview;
        this.mobileEditText = mobileEditText;
        this.rlPhoneNumber = rlPhoneNumber;
        this.title = title;
        this.tvMobileNumberLabel = tvMobileNumberLabel;
    }
}
