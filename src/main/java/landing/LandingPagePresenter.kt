package landing

import com.jalladex.carrefouruae.feature.storereceiptslist.BasePresenter
import com.jalladex.carrefouruae.feature.storereceiptslist.MvpView

/**
 * Presenter of the in-store landing page. The page works out its features itself, so the presenter
 * only holds the attached view.
 */
class LandingPagePresenter : BasePresenter<MvpView>()
