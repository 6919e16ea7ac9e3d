package app.elbelia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The store title shown in the FTG toolbar (ftg_view_home_title): its root and the view that
 * opens the store choice.
 */
public abstract class FtgStoreLabelBinding extends ViewDataBinding {

    protected FtgStoreLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ftgViewHomeTitleRoot, View homeTitleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ftgViewHomeTitleRoot = ftgViewHomeTitleRoot;
        this.homeTitleIcon = homeTitleIcon;
    }
    public final LinearLayout ftgViewHomeTitleRoot;
    public final View homeTitleIcon;

}
