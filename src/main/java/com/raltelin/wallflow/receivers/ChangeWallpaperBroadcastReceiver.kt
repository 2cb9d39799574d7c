package com.raltelin.wallflow.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.raltelin.wallflow.workers.AutoWallpaperWorker
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * Hilt base of ChangeWallpaperBroadcastReceiver: the receiver is injected from the singleton
 * component on its first broadcast.
 */
abstract class Hilt_ChangeWallpaperBroadcastReceiver : BroadcastReceiver() {
    private var injected = false

    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            injected = true
            BroadcastReceiverComponentManager.generatedComponent(context) as ChangeWallpaperBroadcastReceiver_GeneratedInjector
        }
    }
}

/** Changes the wallpaper now, in a one-time AutoWallpaperWorker. */
class ChangeWallpaperBroadcastReceiver : Hilt_ChangeWallpaperBroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        AutoWallpaperWorker.changeNow(context)
    }
}
