package orderpreference

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * The food-to-go order preference screen's route to the store list (ftg_main_nav), with the flag
 * the caller passes.
 */
object FtgOrderPreferenceDirections {
    fun globalActionStoreListFragment(flag: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.global_action_store_list_fragment
        override val arguments: Bundle = bundleOf("flag" to flag)
    }
}
