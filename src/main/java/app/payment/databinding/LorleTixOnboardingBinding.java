/*
 * Declares the abstract binding for an onboarding page that holds an image URL, a title and a body
 * text, and inflates the concrete binding for the lorletix_onbording_view layout. Subclasses
 * implement the three setters, which store into the protected fields that the getters return; the
 * three-argument inflate2 delegates to the four-argument form.
 */
package app.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.payment.R;

/**
 * Base binding for an onboarding page: an image URL plus title and body text. inflate2 builds the
 * concrete binding from lorletix_onbording_view.
 */
public abstract class LorleTixOnboardingBinding extends ViewDataBinding {


    /**
     * Last values passed to the setters, read by the getters and by the subclass when it rebinds
     * the views; each is null until its setter runs.
     */
    protected String mImageUrl;
    protected String mTitleText;
    protected String mBodyText;

    protected LorleTixOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setImageUrl(@Nullable String ImageUrl);

    public abstract void setTitleText(@Nullable String TitleText);

    public abstract void setBodyText(@Nullable String BodyTextll);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Nullable
    public String getTitleText() {
        return mTitleText;
    }

    @Nullable
    public String getBodyText() {
        return mBodyText;
    }

    /**
     * Uses DataBindingUtil's default component, so callers need not supply one.
     */
    @NonNull
    public static LorleTixOnboardingBinding inflate2(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate2(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LorleTixOnboardingBinding inflate2(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((LorleTixOnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lorletix_onbording_view, root, attachToRoot, bindingComponent));
    }
}
