package app.di12;

import com.jalladex.carrefouruae.feature.customercare.fragment.ArticleDetailFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link ArticleDetailFragment}.
 */
public interface ArticleDetailInjector extends AndroidInjector<ArticleDetailFragment> {

    /**
     * Creates this injector for one ArticleDetailFragment instance when it is injected.
     */
    interface Builder extends AndroidInjector.Factory<ArticleDetailFragment> {
    }
}
