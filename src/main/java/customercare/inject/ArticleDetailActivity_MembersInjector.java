package customercare.inject;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;
import com.jalladex.carrefouruae.feature.customercare.ArticleDetailActivity;
import dagger.MembersInjector;

public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
    /**
     * Sets only viewModelFactory, whatever the method name suggests; the argument is stored
     * unchecked.
     */
    public final static void injectNavigator(ArticleDetailActivity instance, HelpCenterViewModelFactory thisEra) {
        instance.viewModelFactory = thisEra;
    }
}
