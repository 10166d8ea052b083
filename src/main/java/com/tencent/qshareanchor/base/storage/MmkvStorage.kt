/*
 * Sets up the MMKV store once, rooting it at getExternalPrivateFile("mmkv"), which createFilePath
 * turns into mmkv.file under the default-type external directory, loading native code through
 * ReLinker, then exposing the default instance.
 */
package com.tencent.qshareanchor.base.storage

import android.app.Application
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.qshareanchor.base.utils.DebugConfig

object MmkvStorage {

    internal fun init(application: Application) {
        val file = getExternalPrivateFile("mmkv")
        MMKV.initialize(file?.absolutePath, object : MMKV.LibLoader {
            override fun loadLibrary(libName: String) {
                ReLinker.loadLibrary(application, libName)
            }
        })
        MMKV.setLogLevel(if (DebugConfig.DEBUG) MMKVLogLevel.LevelDebug else MMKVLogLevel.LevelError)
        mmkv = MMKV.defaultMMKV()
    }

    /**
     * Reading this before init runs throws UninitializedPropertyAccessException.
     */
    lateinit var mmkv: MMKV

}
