/*
 * Hosts the card navigation graph and turns events from the injected CardFlowViewModel into
 * navigation actions. setupView gets the NavController from the fcv_card_listing host and may
 * restart the graph at the add-card form. Only then does it register the observers. Each event's
 * Bundle is passed on as the destination's arguments. Clear events end the flow: the activity
 * finishes with RESULT_OK when it was launched with "fromSns", and otherwise performs a back
 * press.
 */
package com.teldatec.features.payment.cards.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cysanex.base.presentation.BaseDataBindingActivity
import com.teldatec.features.payment.R
import app.payment.databinding.CardListBinding
import javax.inject.Inject
import screen.ScreenLifecycle
import payment.cards.viewmodel2.CardFlowViewModel

class SavedCardsActivity : BaseDataBindingActivity<CardListBinding>(), ScreenLifecycle {

    @Inject
    lateinit var navigationViewModel: CardFlowViewModel

    private lateinit var navController: NavController
    override fun getLayoutId(): Int = R.layout.activity_saved_cards

    /** A ScreenLifecycle screen: injected from the app's graph as it is created, before its view is set up. */
    override fun onCreate(savedInstanceState: Bundle?) {
        app.injection4.ActivityInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context?): Intent? {
            // The intent carries no extras, so launchAddCard and fromSns both default to false
            // unless the caller adds them.
            return Intent(context, SavedCardsActivity::class.java)
        }

    }

    override fun setupView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fcv_card_listing) as NavHostFragment
        navController = navHostFragment.navController
        // Show Add Card form directly when "AddCard" intent comes.
        intent?.let {
            if (it.getBooleanExtra("launchAddCard", false)) {
                val graph = navController.navInflater.inflate(R.navigation.cards_nav_graph)
                // The freshly inflated graph starts at the add-card form, so the list screen is
                // not on the back stack beneath it.
                graph.setStartDestination(R.id.addCardFragment)
                navController.graph = graph
            }
        }
        // Observers are attached only after navController is set, because every handler reads that
        // lateinit field.
        observeViewModel()
    }

    private fun observeViewModel() {
        navigationViewModel.addCardEvents.observe(this) { bundle ->
            navigateToAddCard(bundle)
        }
        navigationViewModel.cardInfoEvents.observe(this) { bundle ->
            navigateToEditCard(bundle)
        }
        navigationViewModel.cardsLoadedEvents.observe(this) { bundle ->
            navigateToExpiryDatePicker(bundle)
        }
        navigationViewModel.deleteEvents.observe(this) { bundle ->
            navigateToScanCard(bundle)
        }
        navigationViewModel.clearEvents.observe(this) { bundle ->
            handleBackPress(bundle)
        }
    }

    private fun navigateToAddCard(bundle: Bundle?) {
        // Each action id must be reachable from the current destination in the graph, or
        // NavController.navigate throws.
        navController.navigate(R.id.action_cardsListFragment_to_addCardFragment, bundle)
    }

    private fun navigateToEditCard(bundle: Bundle?) {
        navController.navigate(R.id.action_cardsListFragment_to_editCardFragment, bundle)
    }

    private fun navigateToExpiryDatePicker(bundle: Bundle?) {
        navController.navigate(R.id.action_addUpdateCardFragment_to_cardExpiryDatePickerDialogFragment, bundle)
    }

    private fun navigateToScanCard(bundle: Bundle?) {
        navController.navigate(R.id.action_addCardFragment_to_scanCardFragment, bundle)
    }

    private fun handleBackPress(bundle: Bundle?) {
        // A missing extra or a null intent falls through to an ordinary back press.
        if (intent?.getBooleanExtra("fromSns", false) == true) {
            setResult(Activity.RESULT_OK)
            finish()
        } else onBackPressedDispatcher.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the back dispatcher, so it behaves the same as system Back; returning
        // true marks it handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
