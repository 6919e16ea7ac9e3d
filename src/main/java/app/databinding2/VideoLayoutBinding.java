package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;

public abstract class VideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView playButton;

    @NonNull
    public final LinearLayout videoContainer;

    /**
     * Parameters run playButton, cardView, thumbnail. playButton and thumbnail share a type, so
     * swapping them compiles.
     */
    protected VideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView playButton, CardView cardView,
        androidx.appcompat.widget.AppCompatImageView thumbnail, LinearLayout videoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.videoContainer = videoContainer;
    }

    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the binding layout with the given binding component.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param component The DataBindingComponent, or null.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Takes a parent so the root's layout params apply. With attachToRoot true the view is
        // added to root at once; with a null root nothing is attached.
        return ViewDataBinding.<VideoLayoutBinding>inflateInternal(inflater, R.layout.scng_discover_video_layout, root, attachToRoot, component);
    }
}
