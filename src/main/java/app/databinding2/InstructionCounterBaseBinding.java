/*
 * Abstract binding for an instruction block with a title, a subtitle and a counter text. It
 * exposes the root FrameLayout and two text views. It declares one setter per text, which a
 * subclass implements to store the value and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class InstructionCounterBaseBinding extends ViewDataBinding {
    /**
     * The three texts last given to the setters; the subclass reads them when binding.
     */
    protected String mstrSubtitleBinding;
    protected String mstrTitleBinding;
    protected String mstrCounterBinding;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final MafTextView titleView;
    @NonNull
    public final MafTextView subtitleView;
    protected InstructionCounterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout rootLayout, MafTextView titleView, MafTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setStrCounterBinding(@Nullable String StrCounterBinding);
    public abstract void setStrTitleBinding(@Nullable String StrTitleBinding);
    public abstract void setStrSubtitleBinding(@Nullable String StrSubtitleBinding);
}
