package com.cysanex.base.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cysanex.base.R

/**
 * Opened by the network interceptors: on a 410 with the extra source "force_update" (this version
 * may no longer be used; the only way on is the store page), on a 523 with "server_maintenance".
 */
class ForceUpdateDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = AlertDialog.Builder(this).setCancelable(false)
        if (intent.getStringExtra("source") == "server_maintenance") {
            builder.setMessage(R.string.server_maintenance_message)
        } else {
            builder.setTitle(R.string.force_update_title)
                .setMessage(R.string.force_update_message)
                .setPositiveButton(R.string.force_update_action) { _, _ ->
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
        }
        builder.show()
    }
}
