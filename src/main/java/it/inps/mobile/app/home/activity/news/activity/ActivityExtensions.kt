package it.inps.mobile.app.home.activity.news.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the address in the browser. */
infix fun Activity.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Closes the screen. */
fun Activity.destroy() {
    finish()
}
