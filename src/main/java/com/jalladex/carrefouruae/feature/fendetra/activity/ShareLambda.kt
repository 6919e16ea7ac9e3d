/*
 * Starts the share request. It turns on the view model's loader, then runs a card link task with a
 * "share" request body against API version APIGEE_V2.
 */
package com.jalladex.carrefouruae.feature.fendetra.activity

import network.ApiVersion
import app.remote.api.CardLinkTask
import com.teldatec.identity.domain.loyaltycard.CreateShareRequestBody

internal class ShareLambda(
    private val activity: FendetraCardActivity
) : Function0<Unit> {
      override fun invoke() {
          val fendetraCardViewModel = activity.fendetraCardViewModel
          fendetraCardViewModel.loaderEvent(true)
          val cardLinkTask =
              CardLinkTask(activity, CreateShareRequestBody("share"), ApiVersion.APIGEE_V2)
          cardLinkTask.execute()
    }
}
