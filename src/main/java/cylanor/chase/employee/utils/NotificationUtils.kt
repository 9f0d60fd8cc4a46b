/*
 * Posts the app's notifications. notify shows a titled, expandable message and updates the
 * launcher badge. displayCallNotification shows a custom-layout notification under a fixed id and
 * lets Glide fill in its image later, and updateNotificationTime re-posts that notification under
 * the same id. A map held by the object keeps the badge count across calls. On Android O and
 * later, both posting paths create the channel before notifying.
 */
package cylanor.chase.employee.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.request.target.NotificationTarget

import java.util.HashMap

import me.leolin.shortcutbadger.ShortcutBadger

import cylanor.chase.employee.App
import cylanor.chase.employee.GlideApp
import cylanor.chase.employee.R
import cylanor.chase.employee.fcm.FCMMessageService

object NotificationUtils {
    /**
     * Taken from the application instance once, when the object is first used, and used only by
     * notify. The other methods look up their own manager from the given context.
     */
    private val mNotificationManager: NotificationManager =
        App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notification = HashMap<String, Int>()
    /**
     * A fixed id for the call notification, so each post with it replaces the earlier one instead
     * of adding another.
     */
    private const val NOTIFICATION_ID: Int = 120

    fun getNotification(): MutableMap<String, Int> {
        return notification
    }

    fun notify(
        context: Context,
        title: String,
        body: String,
        id: Int,
        pendingIntent: PendingIntent
    ) {
        val channelId = context.getString(R.string.channel_id)
        val channelName = context.getString(R.string.channel_name)
        val channelDescription = context.getString(R.string.channel_description)

        // Importance is read only when building the channel, which happens only on O and later, so
        // the 0 used below N is never applied.
        val importance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager.IMPORTANCE_HIGH
        } else {
            0
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                channelName,
                importance
            )
            notificationChannel.description = channelDescription
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        val alarmSound: Uri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val bm = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

        val style = NotificationCompat.BigTextStyle()
        style.bigText(body)

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.tracker_notification)
            .setLargeIcon(bm)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setSound(alarmSound)
            .setAutoCancel(true)
            .setStyle(style)
            .build()

        notification.defaults = Notification.DEFAULT_ALL
        // Badge errors are caught so that the notification below is still posted. Posting with an
        // id that is already shown replaces that notification.
        try {
            val count = processBadge()

            ShortcutBadger.applyNotification(context, notification, count)
            ShortcutBadger.applyCount(context, count)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        mNotificationManager.notify(id, notification)
    }

    /**
     * Does nothing when the player is not playing. Otherwise it stops the player and resets it, so
     * it must be set up again before reuse.
     */
    fun stopMediaPlayer(mediaPlayer: MediaPlayer) {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.reset()
        }
    }

    // Increments the stored badge count and returns the new value
    private fun processBadge(): Int {
        // Starts from 0 when no count is stored, so the first call stores and returns 1, the next
        // returns 2, and so on until the map entry is changed.
        var count = 0
        if (notification[FCMMessageService.FcmData.BADGE.name] != null) {
            count = notification[FCMMessageService.FcmData.BADGE.name]!!
        }
        count++
        notification[FCMMessageService.FcmData.BADGE.name] = count
        return count
    }

    /**
     * Cancels every notification the app has posted, including the call one, but leaves the badge
     * count in the map as it is.
     */
    fun clearAll(context: Context) {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancelAll()
    }
    fun displayCallNotification(
        context: Context,
        pendingIntent: PendingIntent,
        counter: Int
    ): Notification {
        val channelId = context.getString(R.string.channel_id)
        val remoteView = RemoteViews(context.packageName, R.layout.remote_layout_call)
        remoteView.setTextViewText(R.id.id_notification_remote_current_counter, counter.toString())

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.tracker_notification)
            .setContentIntent(pendingIntent)
            .setContent(remoteView)
            .build()

        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelName = context.getString(R.string.channel_name)
        val channelDescription = context.getString(R.string.channel_description)
        var importance = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_HIGH
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                channelName,
                importance
            )
            notificationChannel.description = channelDescription
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        // The image loads asynchronously. When it arrives, the target puts it into the avatar view
        // and re-posts under NOTIFICATION_ID, so the notification first appears without the image.
        val notificationTarget =
            NotificationTarget(context, R.id.avatar, remoteView, notification, NOTIFICATION_ID)
        GlideApp.with(context)
            .asBitmap()
            .load("http://media.example/images/campaign.jpg")
            .centerCrop()
            .into(notificationTarget)
        mNotificationManager.notify(NOTIFICATION_ID, notification)
        return notification
    }

    /**
     * Expects the notification returned by displayCallNotification and re-posts it under the same
     * id, replacing the one shown.
     */
    fun updateNotificationTime(context: Context, notification: Notification?) {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(NOTIFICATION_ID, notification)
    }
}
