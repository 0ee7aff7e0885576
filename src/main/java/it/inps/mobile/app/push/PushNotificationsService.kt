/*
 * Turns each incoming Firebase data message into a saved database row and a system notification.
 * onMessageReceived first makes sure the notification channel exists on Android 8 and later. When
 * the payload has more than one key, it builds a Notification model, inserts it through
 * SedeDatabaseHelper and posts a notification whose tap opens either the splash screen or the
 * notification viewer. One random number serves as both the PendingIntent request code and the
 * notification id.
 */
package it.inps.mobile.app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import it.inps.mobile.app.home.activity.SplashScreenActivity
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity
import app.core.SedeDatabaseHelper
import java.security.SecureRandom
import java.util.Date

class PushNotificationsService : FirebaseMessagingService() {

    val logTag = PushNotificationsService::class.java.simpleName

    /**
     * The channel created below and the NotificationCompat builder must use this same id, or the
     * notification is not shown on Android 8 and later.
     */
    val channelId = "notificheINPS"

    override fun onMessageReceived(message: RemoteMessage) {

        Log.d(logTag, "notifca arrivata")
        Log.d(logTag, "Contenuto notifica -> ${message.data}")

        // Creating a channel whose id already exists adds no duplicate, so repeating this on every
        // message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                channelId,
                this@PushNotificationsService.getString(R.string.app_canale_notifiche_oreo),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            nm.createNotificationChannel(channel)
        }

        // Payloads with zero or one key are only logged; for example, data holding just "titolo"
        // is neither stored nor shown.
        if (message.data.size > 1) {

            val codeName = message.data["codeName"] ?: ""
            val serviceName = message.data["serviceName"] ?: ""
            // This is null when the key is absent, true for "true" in any letter case, and false
            // for any other text.
            val isAuthRequired = message.data["isAuthRequired"]?.toBoolean()
            // Falls back to the app name when the payload has no title.
            val title = message.data["titolo"]
                ?: this@PushNotificationsService.getString(R.string.app_name)

            val testo = message.data["descrizione"] ?: ""
            val idNotifica = message.data["idNotifica"] ?: ""

            // The timestamp is the time the message arrived, in epoch milliseconds, kept as a
            // string.
            val notification = Notification(
                codeName = codeName,
                serviceName = serviceName,
                titolo = title,
                testo = testo,
                idNotifica = idNotifica,
                timestamp = Date().time.toString(),
                isAuthRequired = isAuthRequired
            )

            val helper = SedeDatabaseHelper(this)

            // Store the notification so it can be listed later in the app
            val writableDatabase = helper.writableDatabase
            val values = ContentValues()
            values.put(Notification.COLUMN_TITOLO, notification.titolo)
            values.put(Notification.COLUMN_TESTO, notification.testo)
            values.put(Notification.COLUMN_SERVICE_ID, notification.codeName)
            values.put(Notification.COLUMN_SERVICE_NAME, notification.serviceName)
            // A missing flag is stored as the text "null", since toString on a null Boolean gives
            // that string.
            values.put(Notification.COLUMN_AUTH_REQUIRED, notification.isAuthRequired.toString())
            values.put(Notification.COLUMN_TIMESTAMP, notification.timestamp)
            // insert returns the new row id, or -1 on failure; the result is only logged, and the
            // notification is posted either way.
            val result = writableDatabase.insert(Notification.TABLE_NAME, null, values)
            writableDatabase.close()
            Log.d(helper.TAG, "insertNotification -> $notification")

            Log.d(logTag, "saveNotification -> $result")

            // A random id keeps each message from replacing an earlier notification or reusing its
            // PendingIntent.
            val pendingId = SecureRandom().nextInt()

            Log.d(logTag, "PendingIntent -> $pendingId")


            // The check is an exact, case-sensitive match; every other codeName, including an
            // empty one, opens MostraNotificheInpsActivity with the Notification passed as an
            // extra.
            val notificationIntent = if (notification.codeName.equals("SportelloTelematico")) {
                Intent(this, SplashScreenActivity::class.java)
                    .apply { putExtra("isSportelloTelematico", true) }
            } else {
                Intent(this, MostraNotificheInpsActivity::class.java)
                    .apply {
                        putExtra("notification", notification)
                        // Assigning flags replaces any flags already on the intent.
                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
            }


            // FLAG_ONE_SHOT lets the tap fire only once; FLAG_IMMUTABLE is added only from API 23
            // on.
            val contentIntent = PendingIntent.getActivity(
                this,
                pendingId,
                notificationIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
            )

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            val builder = NotificationCompat.Builder(this, channelId)
                .apply {
                    setSmallIcon(R.drawable.ic_push_notification)
                    setContentTitle(notification.titolo)
                    setContentText(notification.testo)
                    // Tapping the notification removes it.
                    setAutoCancel(true)

                    val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    setSound(sound)

                    // The collapsed content text is cut to one line, so the expanded view shows
                    // the full description.
                    val style = NotificationCompat.BigTextStyle()

                    style.bigText(notification.testo)

                    setStyle(style)

                    setContentIntent(contentIntent)
                }

            // Uses the same pendingId as the PendingIntent request code.
            notificationManager.notify(pendingId, builder.build())
        }
    }

    /**
     * The token is only logged here and is not sent anywhere.
     */
    override fun onNewToken(token: String) {
        Log.d(logTag, "Refreshed token: $token")
    }

}
