package com.raltelin.wallflow.services

import android.app.WallpaperManager
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// Runs the download notification's set-as-wallpaper action and dismisses the notification
class DownloadSuccessActionsService : Hilt_DownloadSuccessActionsService() {
    private val notificationManager by lazy { NotificationManagerCompat.from(this) }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val uri = intent?.data
        if (intent?.action != ACTION_SET_WALLPAPER || uri == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        notificationManager.cancel(intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0))
        scope.launch {
            try {
                contentResolver.openInputStream(uri)?.use { WallpaperManager.getInstance(this@DownloadSuccessActionsService).setStream(it) }
            } catch (_: IOException) {
            }
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val ACTION_SET_WALLPAPER = "com.raltelin.wallflow.action.SET_WALLPAPER"
        const val EXTRA_NOTIFICATION_ID = "notification_id"
    }
}
