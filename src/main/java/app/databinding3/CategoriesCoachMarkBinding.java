/*
 * Abstract binding for the categories coach mark layout, exposing its root constraint layout,
 * video view, action button and close icon as final fields. Both static inflate methods inflate
 * that layout through the data binding runtime and cast the result to this type; the
 * three-argument form supplies the default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;

public abstract class CategoriesCoachMarkBinding extends ViewDataBinding {
    public final MafButton actionButton;
    public final AppCompatImageView closeIcon;
    public final ConstraintLayout rootLayout;
    public final VideoView videoView;

    /**
     * A subclass constructor passes in the four views already cast from its bindings array, and
     * they are assigned once here.
     */
    protected CategoriesCoachMarkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout2, VideoView videoView2, MafButton actionButton2, AppCompatImageView closeIcon2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout2;
        this.videoView = videoView2;
        this.actionButton = actionButton2;
        this.closeIcon = closeIcon2;
    }

    public static CategoriesCoachMarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoriesCoachMarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root.
        return (CategoriesCoachMarkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.categories_coach_mark, root, attachToRoot, component);
    }
}
