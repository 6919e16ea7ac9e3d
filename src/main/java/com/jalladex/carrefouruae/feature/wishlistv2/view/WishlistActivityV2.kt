package com.jalladex.carrefouruae.feature.wishlistv2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.wishlist2.WishlistViewModel4
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.wishlistv2.view.fragment.WishlistListingPageFragment
import javax.inject.Inject

/**
 * The user's wishlists: shows them in WishlistListingPageFragment, which shares the injected
 * WishlistViewModel4.
 */
class WishlistActivityV2 : AppCompatActivity() {

    @Inject
    lateinit var wishlistViewModel: WishlistViewModel4

    override fun onCreate(savedInstanceState: Bundle?) {
        CarrefourApplication.getInstance().appComponent.wishlistComponent().inject(this)
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, WishlistListingPageFragment())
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
