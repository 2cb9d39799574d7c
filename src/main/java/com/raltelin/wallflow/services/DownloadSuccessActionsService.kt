package com.raltelin.wallflow.services

import android.content.Intent
import android.os.IBinder

class DownloadSuccessActionsService : Hilt_DownloadSuccessActionsService() {
    override fun onBind(intent: Intent?): IBinder? = null
}
