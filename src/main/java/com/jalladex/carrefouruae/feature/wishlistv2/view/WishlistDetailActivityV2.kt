package com.jalladex.carrefouruae.feature.wishlistv2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.wishlist2.WishlistViewModel
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.carrefouruae.feature.wishlistv2.view.fragment.WishlistDetailProductFragment
import javax.inject.Inject

/**
 * Detail screen of one wishlist: loads the wishlist named by the WISHLIST_ID extra into the shared
 * WishlistViewModel, shows its name and product count in the toolbar (ToolbarContent, whose menu
 * opens the rename and delete options) and, once the wishlist is there, its products in
 * WishlistDetailProductFragment. The screen closes when the list is deleted or cannot be loaded.
 */
class WishlistDetailActivityV2 : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val wishlistViewModel: WishlistViewModel by viewModels { viewModelFactory }

    /** The toolbar's content is dark on a light bar. */
    val useDarkToolbarContent = false

    /** The options menu shows once the wishlist is loaded. */
    val showOptionsMenu = mutableStateOf(false)

    private val toolbarWishlist = mutableStateOf<WishlistV2?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        CarrefourApplication.getInstance().appComponent.wishlistComponent().inject(this)
        super.onCreate(savedInstanceState)
        val toolbar = ComposeView(this).apply {
            setContent {
                TopAppBar(backgroundColor = Color(0xFF1E5BC6)) {
                    val wishlist = toolbarWishlist.value
                    ToolbarContent({ finish() }, wishlist?.listName.orEmpty(), wishlistViewModel.wishlistProducts.size,
                        this@WishlistDetailActivityV2, EditDialogAction(this@WishlistDetailActivityV2)::invoke)(this)
                }
            }
        }
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        wishlistViewModel.wishlistLiveData().observe(this) { wishlist ->
            toolbarWishlist.value = wishlist
            showOptionsMenu.value = wishlist != null
            // The products load for the wishlist the view model holds, so the fragment comes in after it.
            if (wishlist != null && supportFragmentManager.findFragmentById(container.id) == null) {
                supportFragmentManager.beginTransaction()
                    .replace(container.id, WishlistDetailProductFragment())
                    .commit()
            }
        }
        wishlistViewModel.actionFlag.observe(this) { deleted -> if (deleted) finish() }
        wishlistViewModel.wishlistFlag.observe(this) { failed -> if (failed) finish() }
        reloadWishlistDetail()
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
