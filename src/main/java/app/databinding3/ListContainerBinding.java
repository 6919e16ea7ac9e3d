/*
 * Abstract binding for a scrollable list screen: a nested scroll view, frame and linear
 * containers, a loading container, a RecyclerView and two title texts. All of them are set once
 * through the protected constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.utils.LoadingContentContainer;

public abstract class ListContainerBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final FrameLayout frameContainer;
    public final LinearLayout linearContainer;
    public final LoadingContentContainer loadingContainer;
    public final RecyclerView recyclerList;
    /**
     * firstTitle and secondTitle share a type, so only their constructor position decides which
     * view each gets; a swapped pair would still compile.
     */
    public final MafTextView firstTitle;
    public final MafTextView secondTitle;

    protected ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView scrollView, FrameLayout frameContainer, LinearLayout linearContainer, LoadingContentContainer loadingContainer, RecyclerView recyclerList, MafTextView firstTitle, MafTextView secondTitle) {
        // The base first records the component, root and observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.loadingContainer = loadingContainer;
        this.recyclerList = recyclerList;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }
}
