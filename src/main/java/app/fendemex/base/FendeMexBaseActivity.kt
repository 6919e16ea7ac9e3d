/*
 * Hosts screens inside a shared frame that carries a rotating full-screen loader, and builds the
 * dependency graph that fragments pull from. setContentView wraps each screen layout inside that
 * frame and keeps references to the loader views, so showLoader and hideLoader act on them only
 * after it has run. getComponent builds the injector on its first call and caches it for the
 * activity's life. onCreate and onDestroy switch the analytics tracker's scan-go flag on and off
 * around that life, and onCreate also passes the tracker the selected currency.
 */
package app.fendemex.base

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import analytics.AnalyticsTracker
import app.analytics4.CustomAlertDialog
import app.di4.BasketModule as BasketModule2
import app.country.CountryConfigManager
import app.di.basket.BasketModule
import app.di.QbModule
import app.di2.OrderHistoryModule
import app.di4.CoreServicesModule
import app.di4.MftgModule
import app.di8.NetworkModule
import app.di5.AppContextModule
import app.di9.AppModule
import app.factory.ProviderFactory
import app.impression.getContextString
import app.injection2.BrandModule
import app.network.ApiClientFactory
import app.velvevia.ui.ServiceModule
import app.di.api.MallServiceModule
import app.fendemex.di.FendeMexComponent
import app.fendemex.di.FendeMexInjector
import app.base.AppComponentHolder
import com.jalladex.carrefouruae.fendemex.R
import com.cysanex.base.presentation.BaseComponentProviderActivity
import com.cysanex.base.utils.ImageLoader
import di3.DaoModule
import di3.DatabaseModule
import di3.RepositoryModule
import substitute.di.SubstituteModule

open class FendeMexBaseActivity : BaseComponentProviderActivity<FendeMexInjector>() {

    private var baseLayout: FrameLayout? = null
    private var contentContainer: FrameLayout? = null

    private var progressBar: FrameLayout? = null
    private var progressRotation: RotateAnimation? = null
    private var loaderRotation: RotateAnimation? = null
    private var loaderImage: ImageView? = null

    /**
     * Must be called right after startActivity or finish for these enter and exit animations to
     * apply to that transition.
     */
    fun applySlideTransition() {
        overridePendingTransition(R.anim.slide_in_down, com.cysanex.base.R.anim.slide_down)
    }

    override fun getComponent(): FendeMexInjector {
        // Built once and cached in mComponent, so later calls, including those from every hosted
        // fragment, get the same instance.
        if (mComponent == null) {
            mComponent = FendeMexComponent.builder()
                .appModule(AppContextModule(AppComponentHolder.getInstance()))
                .build()
                .create(
                    SubstituteModule(),
                    RepositoryModule(),
                    DatabaseModule(),
                    DaoModule(),
                    ProviderFactory(),
                    BasketModule(),
                    OrderHistoryModule(),
                    BrandModule(),
                    NetworkModule(),
                    MftgModule(),
                    BasketModule2(),
                    ApiClientFactory(),
                    CoreServicesModule(),
                    AppModule(),
                    ServiceModule(),
                    MallServiceModule(),
                    QbModule()
                )
        }

        return mComponent as FendeMexInjector
    }


    fun showLoader() {

        // Fresh animations are made on each call, but only loaderRotation is started, on the
        // loader image, after the image is loaded and the overlay is raised above the screen
        // content.
        progressRotation = createRotationAnimation()
        loaderRotation = createRotationAnimation()
        ImageLoader.loadMafLoader(this@FendeMexBaseActivity, loaderImage)
        progressBar?.visibility = View.VISIBLE
        progressBar?.bringToFront()
        loaderImage?.startAnimation(loaderRotation)
    }

    /**
     * Hides the overlay and cancels and resets both animations; any reference still null, because
     * setContentView or showLoader has not run, is skipped and nothing happens for it.
     */
    fun hideLoader() {
        progressBar?.visibility = View.GONE
        progressRotation?.cancel()
        progressRotation?.reset()
        loaderRotation?.cancel()
        loaderRotation?.reset()
    }

    override fun logScreenOpenEvent() {}

    fun showNoInternetDialog() {
        val alertDialog = CustomAlertDialog(this,
            getContextString(this, com.jalladex.carrefouruae.landeria.R.string.no_internet_title),
            getContextString(this, com.jalladex.carrefouruae.landeria.R.string.no_internet_msg),
            getContextString(this, com.jalladex.carrefour.instore.style.R.string.lbl_Empty),
            getContextString(this,R.string.lbl_ok),
            )
        alertDialog.show()

    }

    /**
     * Spins a full turn about the view's centre (0.5 of its own width and height) every 3000 ms,
     * forever; the linear interpolator keeps the speed constant at 120 degrees per second.
     */
    fun createRotationAnimation(): RotateAnimation {
        val rotateAnimation =
            RotateAnimation(
                0F,
                360F,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.duration = 3000
        rotateAnimation.interpolator = LinearInterpolator()
        return rotateAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.getInstance(this).setScanGo(true)
        AnalyticsTracker.getInstance(this)
            .setCurrency(CountryConfigManager.getSelectedCurrency())
    }

    override fun onDestroy() {
        // The scan-go flag is cleared before super.onDestroy, undoing the flag set in onCreate.
        AnalyticsTracker.getInstance(this).setScanGo(false)
        super.onDestroy()
    }
    override fun setContentView(layoutResID: Int) {
       // The base frame is inflated without a parent and the screen layout is inflated into its
       // mainView container, so the loader overlay sits in the same frame as every screen.
       baseLayout = layoutInflater.inflate(R.layout.activity_sg_base, null) as FrameLayout
        contentContainer = baseLayout!!.findViewById(R.id.mainView)
        progressBar = baseLayout!!.findViewById(R.id.rl_progressbar)
        loaderImage = baseLayout!!.findViewById(R.id.maf_loaderview)
        layoutInflater.inflate(layoutResID, contentContainer, true)
        super.setContentView(baseLayout)
    }
}
