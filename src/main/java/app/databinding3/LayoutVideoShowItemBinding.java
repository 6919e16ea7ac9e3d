package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding for one video item: a thumbnail, an action button and three text views.
 */
public abstract class LayoutVideoShowItemBinding extends ViewDataBinding {
    @NonNull
    public final MafButton actionButton;
    @NonNull
    public final ImageView videoThumbnail;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView subtitleText;
    @NonNull
    public final MafTextView durationText;

    protected LayoutVideoShowItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MafButton actionButton, ImageView videoThumbnail,
            MafTextView titleText, MafTextView subtitleText, MafTextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.videoThumbnail = videoThumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    /**
     * Default-component overload. For RecyclerView items, pass the parent as root with
     * attachToParent false. The item then gets the parent's layout params without being added
     * twice.
     */
    @NonNull
    public static LayoutVideoShowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component overload that the form above delegates to.
     */
    @Deprecated
    @NonNull
    public static LayoutVideoShowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, Object component) {
        // Inflates R.layout.layout_video_show_item.
        return ViewDataBinding.<LayoutVideoShowItemBinding>inflateInternal(inflater, R.layout.layout_video_show_item, root, attachToParent, component);
    }
}
