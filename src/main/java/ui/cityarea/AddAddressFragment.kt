package ui.cityarea

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import address.ui.AddAddressView

/**
 * Hosts the add-address form (AddAddressView) in a screen or sheet. The form reads this fragment's
 * arguments ("addressesLength", "city", "area") and reports a saved address to the listener.
 */
class AddAddressFragment : Fragment() {

    private var listener: AddAddressView.AddressAddedListener? = null
    private var analyticsScreenName = ""

    fun setListener(listener: AddAddressView.AddressAddedListener) {
        this.listener = listener
    }

    fun setAnalyticsScreenName(analyticsScreenName: String) {
        this.analyticsScreenName = analyticsScreenName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val form = AddAddressView(requireActivity(), this, listener)
        form.setAnalyticsScreenName(analyticsScreenName)
        return form.view
    }

    companion object {
        @JvmStatic
        fun newInstance(arguments: Bundle?): AddAddressFragment =
            AddAddressFragment().apply { this.arguments = arguments }
    }
}
