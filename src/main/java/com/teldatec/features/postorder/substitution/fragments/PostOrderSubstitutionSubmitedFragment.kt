/*
 * Shows the confirmation screen after a substitution is submitted. The message comes from
 * doneMessage in the injected BaseSharedPreferences and is passed to the binding's setText. The
 * button only records an impression when clicked.
 */
package com.teldatec.features.postorder.substitution.fragments

import android.view.View
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.R
import postorder.databinding.OrderActionBinding
import substitutiondi.PostOrderSubstitutionInjector
import impression.trackWithImpressionTracker
import javax.inject.Inject

class PostOrderSubstitutionSubmitedFragment : BaseDaggerFragment<OrderActionBinding>() {

    @Inject
    lateinit var baseSharedPrefs: BaseSharedPreferences

    override fun getLayout() = R.layout.post_order_substitution_done

    /**
     * initiView reads baseSharedPrefs, so this injection must have run with a
     * PostOrderSubstitutionInjector first. Otherwise the lateinit property is still unset.
     */
    override fun initDagger() { (component as PostOrderSubstitutionInjector?)?.inject(this) }

    override fun initiView() {
        binding.button.setOnClickListener { onDoneClicked(it) }
        // doneMessage is read each time the view is set up, so it shows whatever value is stored
        // at that moment.
        binding.setText(baseSharedPrefs.doneMessage)
    }

    private fun onDoneClicked(v: View) {
        v.trackWithImpressionTracker()
    }
}
