// Stand-ins for the seldebex CA SDK's page helpers (the SDK's own jar is not here): the page
// store (PageLoader, the SDK's private preferences), the loader of the files a page hands to the
// key store (PageInfoHolder) and the runtime-permission helper (PermissionHandler).
package com.seldebex.commonpageinfo.core

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.seldebex.commonlibsinterface.bean.ResultCodeText
import java.io.File

class PageLoader(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The stored text, "" when none. */
    fun read(key: String): String = prefs.getString(key, null) ?: ""
}

class PageInfoHolder {
    /** Reads the file and answers its text (as data) through the callback. */
    fun load(filePath: String?, callback: (String, String, String, String, String) -> Unit) {
        val file = if (filePath == null) null else File(filePath)
        if (file == null || !file.isFile) {
            callback("load", "", ResultCodeText.failCode(), "文件不存在", "")
            return
        }
        callback("load", "", ResultCodeText.successCode(), ResultCodeText.successText(), file.readText())
    }

    /** Reads every file of the list; the data is their texts, one a line. */
    fun loadAll(filePaths: List<String>?, callback: (String, String, String, String, String) -> Unit) {
        val files = filePaths.orEmpty().map { File(it) }
        if (files.isEmpty() || files.any { !it.isFile }) {
            callback("loadAll", "", ResultCodeText.failCode(), "文件不存在", "")
            return
        }
        callback("loadAll", "", ResultCodeText.successCode(), ResultCodeText.successText(), files.joinToString("\n") { it.readText() })
    }
}

abstract class PermissionHandler {
    private var requestCode = -1

    /** Asks for the permissions not yet granted; when all are granted already, goes on at once. */
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        this.requestCode = requestCode
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            onGranted()
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        }
    }

    fun handlePermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) onGranted() else onDenied()
    }

    abstract fun onGranted()

    abstract fun onDenied()
}
