/*
 * Runs the Google Play in-app review. launch stores the callback and requests a ReviewInfo. A
 * successful request starts the review flow on the activity, and when that flow completes, its
 * task success is passed to the callback. A failed request is only logged, so the callback is not
 * called in that case.
 */
package app.review

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.logging.Logger
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class PlayReviewLauncher(
    private val activity: AppCompatActivity
) : ReviewLauncher {

    private val reviewManager: ReviewManager = ReviewManagerFactory.create(activity.applicationContext)
    /**
     * Each launch call overwrites this field, so a later launch replaces the callback that an
     * earlier flow will report to.
     */
    private var onResult: ((Boolean) -> Unit)? = null

    override fun launch(onResult: ((Boolean) -> Unit)?) {
        this.onResult = onResult
        requestReviewFlow(activity)
    }

    private fun requestReviewFlow(activity: Activity) {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            onReviewInfoReceived(activity, request)
        }
    }

    private fun onReviewInfoReceived(activity: Activity, request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            Logger.debug("InAppReviewViewModel: init - ReviewInfo object successfully received")
            launchReviewFlow(request.result, activity)
        } else {
            Logger.error("InAppReviewViewModel: init - ReviewInfo object failed to received")
        }
    }

    private fun launchReviewFlow(info: ReviewInfo, activity: Activity) {
        reviewManager.launchReviewFlow(activity, info).addOnCompleteListener { task ->
            onReviewFlowFinished(task)
        }
    }

    private fun onReviewFlowFinished(task: Task<Void>) {
        Logger.debug("InAppReviewViewModel: launchReviewFlow - OnCompleteListener isSuccessful: ${task.isSuccessful}")
        // Null when launch was given no callback, in which case the outcome is only logged.
        onResult?.invoke(task.isSuccessful)
    }
}
