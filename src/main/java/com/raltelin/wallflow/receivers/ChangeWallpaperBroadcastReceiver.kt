package com.raltelin.wallflow.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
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

class ChangeWallpaperBroadcastReceiver : Hilt_ChangeWallpaperBroadcastReceiver()
