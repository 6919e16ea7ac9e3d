/*
 * Declares the abstract binding for a paged photo view with a tab indicator, a title, an action
 * button and an included progress-bar binding. Besides the views it holds two variables: a flag
 * for showing the tabs and a callback that receives that flag. The subclass implements both
 * setters, storing into the protected fields that the getters return.
 */
package app.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

import app.sharedui.LoaderViewBinding;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {

    @NonNull
    public final MafButton actionButton;
    @NonNull
    public final ViewPager2 photosViewPager;
    @NonNull
    public final LoaderViewBinding progressBarBinding;
    @NonNull
    public final TabLayout tabIndicator;
    @NonNull
    public final MafTextView titleText;

    /**
     * False and null until set; the subclass reads mShowTabs for the button's visibility, and both
     * fields when a click occurs.
     */
    protected boolean mShowTabs;
    /**
     * Invoked by the subclass with the current mShowTabs value when the title or the action button
     * is clicked.
     */
    protected Function1<Boolean, Boolean> mOnTabSelected;

    protected ViewPagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MafButton actionButton
        , ViewPager2 photosViewPager
        , LoaderViewBinding progressBarBinding
        , TabLayout tabIndicator
        , MafTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.photosViewPager = photosViewPager;
        this.progressBarBinding = progressBarBinding;
        this.tabIndicator = tabIndicator;
        this.titleText = titleText;
    }
    public abstract void setShowTabs(boolean ShowTabs);

    public abstract void setOnTabSelected(@Nullable Function1<Boolean, Boolean> OnTabSelected);

    public boolean getShowTabs() {
        return mShowTabs;
    }

    @Nullable
    public Function1<Boolean, Boolean> getOnTabSelected() {
        return mOnTabSelected;
    }

}
