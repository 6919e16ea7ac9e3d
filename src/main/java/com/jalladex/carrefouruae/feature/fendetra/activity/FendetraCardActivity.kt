/*
 * Hosts the Fendetra card screen and turns the results of card linking into view-model events.
 * onCreate first injects the fields through the app's main component and then sets the Compose
 * content, so the fields are ready before the content can read them. Each linking callback
 * switches the loader off and then posts either a success event or an error event.
 */
package com.jalladex.carrefouruae.feature.fendetra.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.base.BaseActivity
import app.di.fendetra.FendetraCardModule
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.teldatec.identity.data.models.register.GeneratedCard
import com.teldatec.identity.domain.fendetra.FendetraCardUseCase
import com.teldatec.identity.ui.essad.viewmodel.FendetraCardViewModel
import com.teldatec.identity.ui.essad.viewmodel.ViewModelFactory
import di.mainAppComponent
import javax.inject.Inject
import linkcard.LinkCardView

/**
 * The Fendetra card screen: FendetraContentLambda draws its navigation graph; subscribing to Share
 * runs a CardLinkTask that reports here, the terms open TermsAndConditionsActivity and the login
 * goes through fendetraLoginResultLauncher.
 */
class FendetraCardActivity : BaseActivity(), LinkCardView {

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var fendetraCardUseCase: FendetraCardUseCase

    /** The graph's controller, stored by FendetraContentLambda on each composition. */
    lateinit var navHostController: NavHostController

    /**
     * This is lazy because fendetraCardUseCase is set only by the inject call in onCreate. Reading
     * it before that call would throw for the uninitialized lateinit field.
     */
    val fendetraCardViewModel: FendetraCardViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(fendetraCardUseCase))[FendetraCardViewModel::class.java]
    }

    /**
     * This is registered in a field initializer, so registration happens before the activity
     * starts. The result callback is empty, so nothing happens when the login screen returns.
     */
    val fendetraLoginResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** The extra TermsAndConditionsActivity reads to show the Share terms. */
    val EXTRA_IS_FROM_FENDETRA = "isShare"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarrefourApplication.getInstance().mainAppComponent.fendetraCardComponent(FendetraCardModule()).inject(this)
        val content = FendetraContentLambda(this)
        setContent { content() }
    }

    /**
     * Success depends only on card being non-null; for example, a null card with any statusCode
     * posts the error event. The loader is hidden first in both cases.
     */
    override fun onCardGenerated(card: GeneratedCard?, statusCode: Int) {
        fendetraCardViewModel.loaderEvent(false)
        if (card != null) {
            fendetraCardViewModel.subscribeToShareSuccessEvent(true)
        } else {
            fendetraCardViewModel.subscribeToShareErrorEvent(true)
        }
    }

    /**
     * A connection failure ends the same way as a missing card: the loader is hidden and the error
     * event is posted.
     */
    override fun onConnectionFailed(error: String?) {
        fendetraCardViewModel.loaderEvent(false)
        fendetraCardViewModel.subscribeToShareErrorEvent(true)
    }
}
