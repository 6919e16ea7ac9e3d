package com.jalladex.carrefouruae.feature.wishlistv2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.wishlist2.WishlistViewModel
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.wishlistv2.view.fragment.WishlistDetailProductFragment
import javax.inject.Inject

/**
 * Detail screen of one wishlist: loads the wishlist named by the WISHLIST_ID extra into the shared
 * WishlistViewModel and shows its products in WishlistDetailProductFragment.
 */
class WishlistDetailActivityV2 : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val wishlistViewModel: WishlistViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        CarrefourApplication.getInstance().appComponent.wishlistComponent().inject(this)
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        reloadWishlistDetail()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, WishlistDetailProductFragment())
                .commit()
        }
    }

    fun getViewModel(): WishlistViewModel = wishlistViewModel

    fun reloadWishlistDetail() {
        intent.getStringExtra(EXTRA_WISHLIST_ID)?.let { wishlistViewModel.loadWishlistById(it) }
    }

    companion object {
        const val EXTRA_WISHLIST_ID = "WISHLIST_ID"
        const val EXTRA_IS_NEW_LIST = "IS_NEW_LIST"

        fun newIntent(context: Context, wishlistId: String): Intent =
            Intent(context, WishlistDetailActivityV2::class.java).putExtra(EXTRA_WISHLIST_ID, wishlistId)

        fun createIntent(context: Context, wishlistId: String, isNewList: Boolean): Intent =
            newIntent(context, wishlistId).putExtra(EXTRA_IS_NEW_LIST, isNewList)
    }
}
