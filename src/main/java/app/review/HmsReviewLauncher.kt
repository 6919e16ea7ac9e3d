package app.review

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Asks the Huawei app store to show its in-app comment screen. onResult gets whether the screen
 * could be opened.
 */
class HmsReviewLauncher(
    private val activity: AppCompatActivity
) : ReviewLauncher {

    override fun launch(onResult: ((Boolean) -> Unit)?) {
        val intent = Intent("com.huawei.appmarket.intent.action.guidecomment")
            .setPackage("com.huawei.appmarket")
        val opened = try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
        onResult?.invoke(opened)
    }
}
