package barcodesearch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The full-screen barcode scanner of the scanned-item flow. It scans through the search scanner,
 * shown in the same frame.
 */
class BarCodeScanningFragment : Fragment() {

    companion object {
        /**
         * Shows the scanner in containerId; onBackPressed runs when the user leaves it.
         */
        fun show(
            fragmentManager: FragmentManager,
            containerId: Int,
            onBackPressed: () -> Unit
        ): SearchBarCodeBottomSheet = SearchBarCodeBottomSheet.show(fragmentManager, containerId, onBackPressed)
    }
}
