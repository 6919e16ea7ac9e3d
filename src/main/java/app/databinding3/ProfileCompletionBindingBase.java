/*
 * Declares the abstract binding type for a horizontal progress layout. It holds the layout's
 * image, progress bar and two text views, and its inflate methods inflate that layout and return
 * the binding the library creates for it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProfileCompletionBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MafTextView subtitleText;
    @NonNull
    public final MafTextView titleText;

    /**
     * Subclasses pass the views in the order image, progress bar, title, subtitle, which differs
     * from the field order above.
     */
    protected ProfileCompletionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, ProgressBar progressBar, MafTextView titleText, MafTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ProfileCompletionBindingBase inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileCompletionBindingBase inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout's binding has to extend this class or a
        // ClassCastException is thrown.
        return (ProfileCompletionBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.view_horizontal_progress, root,
            attachToRoot, component);
    }
}
