/*
 * Binds a city area feed item and exposes a container and its text view as typed fields. The
 * inflate pair builds the concrete binding through the data binding library. No variables are
 * bound, so text is set on cityAreaText directly.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CityAreaFeedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cityAreaContainer;

    @NonNull
    public final MafTextView cityAreaText;

    /**
     * Stores the container and then the text view; neither is reassigned after this.
     */
    protected CityAreaFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cityAreaContainer,
                                  MafTextView cityAreaText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityAreaContainer = cityAreaContainer;
        this.cityAreaText = cityAreaText;
    }

    @NonNull
    public static CityAreaFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default binding component so plain callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CityAreaFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates item_city_area_feed and returns it already typed as this binding.
        return ViewDataBinding.<CityAreaFeedBinding>inflateInternal(inflater, R.layout.item_city_area_feed, root,
                attachToRoot, component);
    }
}
