package ixmetro

import com.jalladex.carrefouruae.feature.jfu.view.IxmeTroFragment
import di.AppComponent

interface IxmeTroView : AppComponent {
    /**
     * Extends AppComponent with an entry point taking IxmeTroFragment.
     */
    fun render(ixmeTroFragment : IxmeTroFragment)
}
