package com.raltelin.wallflow.ui.common.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

sealed interface PermissionStatus {
    data object Granted : PermissionStatus
    data object Denied : PermissionStatus
}

/** The grant state of one runtime permission; [status] is observable. */
class MutablePermissionState(
    val permission: String,
    private val context: Context,
) {
    var status: PermissionStatus by mutableStateOf(getPermissionStatus())

    fun getPermissionStatus(): PermissionStatus =
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionStatus.Granted
        } else {
            PermissionStatus.Denied
        }

    fun refreshPermissionStatus() {
        status = getPermissionStatus()
    }
}

/**
 * Returns a request function for [permissions]: it calls [onGranted] at once when all are granted,
 * else asks for them and calls it once the answer grants all.
 */
@Composable
fun rememberPermissionsRequest(permissions: List<String>, onGranted: () -> Unit): () -> Unit {
    val context = LocalContext.current
    val states = remember(permissions) { permissions.map { MutablePermissionState(it, context) } }
    val allGranted = { states.all { it.status == PermissionStatus.Granted } }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        states.forEach { it.refreshPermissionStatus() }
        if (allGranted()) onGranted()
    }
    return { if (allGranted()) onGranted() else launcher.launch(permissions.toTypedArray()) }
}
