package com.jalladex.carrefouruae.feature.fendetra.activity

import android.content.Intent
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity

internal class TermsLambda(
    private val activity: FendetraCardActivity
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, TermsAndConditionsActivity::class.java)
        // This extra tells the terms screen it was opened from the Fendetra flow.
        intent.putExtra(activity.EXTRA_IS_FROM_FENDETRA, true)
        activity.startActivity(intent)
    }
}
