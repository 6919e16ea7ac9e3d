/*
 * Declares a backup agent whose callbacks write no entities and read none from the given data
 * streams.
 */
package com.jalladex.carrefouruae.feature.backagent

import android.app.backup.BackupAgent
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.os.ParcelFileDescriptor

// Nothing is backed up or restored.
class MAFBackupAgent : BackupAgent() {
    /**
     * newState is left unwritten, so no state record is kept between backup runs.
     */
    override fun onBackup(oldState: ParcelFileDescriptor?, data: BackupDataOutput?, newState: ParcelFileDescriptor?) {

    }

    override fun onRestore(data: BackupDataInput?, appVersionCode: Int, newState: ParcelFileDescriptor?) {
    }
}
