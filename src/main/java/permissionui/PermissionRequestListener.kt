package permissionui

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat

/** A tap on the screen asks again for the permissions the scanner needs (request code 2). */
class PermissionRequestListener(private val activity: Activity, private val kind: Int, private val permissions: Array<String>) :
    View.OnClickListener {
    override fun onClick(v: View) {
        ActivityCompat.requestPermissions(activity, permissions, 2)
    }
}
