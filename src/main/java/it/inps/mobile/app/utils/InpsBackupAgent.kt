/*
 * Backs up the shared preferences file KEY_PREF through Android's key-value backup framework,
 * registered under the helper key prenotazioni.
 */
package it.inps.mobile.app.utils

import android.app.backup.BackupAgentHelper
import android.app.backup.BackupDataOutput
import android.app.backup.SharedPreferencesBackupHelper
import android.os.ParcelFileDescriptor
import android.util.Log

class InpsBackupAgent: BackupAgentHelper() {
    override fun onCreate() {
        val helperPref = SharedPreferencesBackupHelper(this, "KEY_PREF")
        addHelper("prenotazioni", helperPref)
    }

    override fun onBackup(oldState: ParcelFileDescriptor?, data: BackupDataOutput?, newState: ParcelFileDescriptor?) {
        // Calling the superclass runs the helper registered in onCreate, which writes the
        // preferences data; the log line comes after.
        super.onBackup(oldState, data, newState)
        Log.e("InpsBackupAgent", "onBackup")
    }
}
