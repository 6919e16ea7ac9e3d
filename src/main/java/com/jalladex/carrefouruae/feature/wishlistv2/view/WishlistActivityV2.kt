/*
 * Hosts the wishlist navigation graph in a FrameLayout whose id is generated in code. The
 * WishlistViewModel4 is injected before super.onCreate, so fragments restored during that call
 * find it already set. reloadWishlists reloads through that same model, and the fragments share
 * it.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.wishlist2.WishlistViewModel4
import com.jalladex.carrefouruae.app.CarrefourApplication
import androidx.navigation.fragment.NavHostFragment
import com.jalladex.carrefouruae.R
import javax.inject.Inject

/**
 * The user's wishlists: hosts the wishlist navigation (WishlistListingPageFragment, and
 * WishlistWelcomePageFragment once no list is left), which share the injected WishlistViewModel4.
 */
class WishlistActivityV2 : AppCompatActivity() {

    @Inject
    lateinit var wishlistViewModel: WishlistViewModel4

    override fun onCreate(savedInstanceState: Bundle?) {
        CarrefourApplication.getInstance().appComponent.wishlistComponent().inject(this)
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // On recreation the FragmentManager restores the existing host, so adding another here
        // would stack a second NavHostFragment.
        if (savedInstanceState == null) {
            // Marking the host as primary navigation fragment sends back presses into its back
            // stack first.
            val host = NavHostFragment.create(R.navigation.wishlist_nav_graph)
            supportFragmentManager.beginTransaction()
                .replace(container.id, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    fun reloadWishlists() {
        wishlistViewModel.loadWishlists()
    }

    companion object {
        fun start(context: Context?): Intent = Intent(context, WishlistActivityV2::class.java)
    }
}
