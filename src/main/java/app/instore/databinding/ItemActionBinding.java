/*
 * Abstract binding for an action row layout with a title and subtitle, an icon on each side, a
 * buttons container and a relative container. It declares no variables and only stores the view
 * references a subclass passes in.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ItemActionBinding extends ViewDataBinding {

    @NonNull
    public final MafTextView titleView;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final LinearLayout buttonsLinear;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final MafTextView subtitleView;

    /**
     * Views are assigned by position, and several share a type. A subclass must pass them in
     * exactly this order, since a swapped pair would still compile.
     */
    protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount, MafTextView titleView, AppCompatImageView leftIcon, AppCompatImageView rightIcon, LinearLayout buttonsLinear, RelativeLayout containerLayout, MafTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.buttonsLinear = buttonsLinear;
        this.containerLayout = containerLayout;
        this.subtitleView = subtitleView;
    }

}
