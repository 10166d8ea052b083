/*
 * Top-level helpers that read and write files in four places: app-private internal storage, the
 * cache directory with a .tmp suffix, the app's external files directory and the shared public
 * external directories. Each read or write helper runs a caller lambda against an open stream,
 * closes the stream with use, and catches any exception, logging it instead of throwing. External
 * paths come from createFilePath, which picks the directory, normalises the subdirectory and adds
 * an extension. The external helpers first check that storage is mounted and, where needed, that
 * the storage permission is granted. Write helpers report success as a Boolean, but
 * readInternalFile and readTempFile return nothing, so callers cannot tell a missing file from a
 * read that produced no data.
 */
package com.tencent.qshareanchor.base.storage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.system.BaseApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/*
 * 应用各类文件存储目录
 *
 * APP的内部存储
 * 文件是默认私有的，其他应用程序无法获取它们的内部存储空间中保存的内容，卸载应用时文件会随着应用被删除。
 * 推荐使用以下方法
 * context.openFileInput(fileName:String): FileInputStream?
 * context.openFileOutput(fileName:String, mode:Int): FileOutputStream?
 * File(context.filesDir, fileName:String)
 * context.getDir(name:String, mode:Int)
 *
 * APP的缓存存储
 * 当设备的内部存储空间不足时，系统会将这些缓存文件自动删除。但用户可以在程序安装之后删除自己无用的缓存文件，也可以将其存储到外部存储区域中，让更多数据在应用中保留更长的时间。
 * 推荐使用以下方法
 * context.externalCacheDir: File?
 * context.cacheDir: File?
 *
 * 外部存储 外部存储器共享到其他用户，甚至当 USB 大容量存储被启用作为主机或计算机时。卸载您的应用时，系统仅移除您的应用保存在上面 getExternalFilesDir() 目录中的文件。
 * 独立模式
 * 在 Android 4.4（API 级别 19）之前的版本中，如需读取或写入外部存储器，您的应用必须请求 READ_EXTERNAL_STORAGE 或 WRITE_EXTERNAL_STORAGE 系统权限，如下面的代码示例所示：
 * <manifest ...>
 *     <!-- 此 API 级别包含 -->
 *     <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE"
 *                      android:maxSdkVersion="18" /> <!-- 可选：这些版本不支持分区存储，使用它们时可以允许通过旧版存储选择不使用分区存储 -->
 *     <application android:requestLegacyExternalStorage="true" ... >
 *     ...
 * </manifest>
 * 请注意，必须同时请求 READ_EXTERNAL_STORAGE 和 WRITE_EXTERNAL_STORAGE 权限才能访问设备存储公用目录中的现有文件。
 * 请注意，如果您的应用使用 WRITE_EXTERNAL_STORAGE 权限，其也会隐式地获得 READ_EXTERNAL_STORAGE 权限。
 * 混合模式
 * 如果您想让您的用户在 Android 10 上选择停用分区存储（例如，如果您的应用从过过渡版本升级且依赖旧版存储），您可以在运行 Android 10 的设备上，向您的应用清单添加 requestLegacyExternalStorage 属性并将其设置为 true
 * <manifest ...>
 *     <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE" />
 *     <application android:requestLegacyExternalStorage="false" ... >
 *     ...
 * </manifest>
 * Android 11
 * 在 Android 11 上，无论此标志的值如何，都无法实现传统存储模型。因此，即使您的应用以 Android 11 为目标，如果您在清单中设置了 requestLegacyExternalStorage 属性并将其设置为 true，Android 11 设备上的应用仍将使用分区存储。应用可以临时选择不使用分区存储，但当你的应用以 Android 11 为目标时，此选择退出无效。
 * <manifest ...>
 *     <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE" />
 *     <application android:requestLegacyExternalStorage="true" ... >
 *     ...
 * </manifest>
 *
 * 媒体存储
 * 用户共享的媒体文件应该存储在公用目录之一中，如 Environment.DIRECTORY_MUSIC、Environment.DIRECTORY_PODCASTS、Environment.DIRECTORY_RINGTONES、Environment.DIRECTORY_ALARMS、Environment.DIRECTORY_NOTIFICATIONS、Environment.DIRECTORY_PICTURES、Environment.DIRECTORY_MOVIES，以及 Environment.DIRECTORY_DCIM，或者 Environment.DIRECTORY_DOCUMENTS
 * 无论您的应用以 Android 的哪个版本为目标，您都可以使用以下方法将媒体收集到适当的公共目录：
 *
 * 使用 getExternalStoragePublicDirectory() 方法，并为其传递特定类型的媒体目录参数。
 * 用户可以访问此目录及其中内容。当您的应用卸载时，系统仅移除您的应用保存在 getExternalFilesDir() 目录中的文件，不会移除保存在此尚不受保护的目录中的文件。
 * 使用 MediaStore API。使用 MediaStore API，在您的应用运行的 Android 版本上，此媒体保存在经过优化的位置中。我们建议您的应用使用方法1。
 *
 */

private val defaultType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
    // DIRECTORY_DOCUMENTS exists only from API 19, so older devices get the same folder name as a
    // literal; this is the default type for every external path helper.
    Environment.DIRECTORY_DOCUMENTS
} else {
    "Documents"
}

/**
 * Returns true only when the lambda finishes without throwing; openFileOutput in MODE_PRIVATE
 * replaces any existing content, and any exception, including one thrown by the lambda, is logged
 * and turns into false.
 */
fun writeInternalFile(fileName: String, operator: FileOutputStream.() -> Unit): Boolean {
    try {
        BaseApplication.instance.openFileOutput(fileName, Context.MODE_PRIVATE)?.use {
            operator(it)
            return true
        }
    } catch (e: Exception) {
        LogUtil.e("writeInternalStorage", e)
    }
    return false
}

/**
 * A missing file makes openFileInput throw, which is logged and swallowed, so the lambda simply
 * never runs.
 */
fun readInternalFile(fileName: String, operator: FileInputStream.() -> Unit) {
    try {
        BaseApplication.instance.openFileInput(fileName)?.use {
            operator(it)
        }
    } catch (e: Exception) {
        LogUtil.e("readInternalOrTempFile", e)
    }
}

fun writeTempFile(fileName: String, operator: FileOutputStream.() -> Unit): Boolean {
    try {
        val file = getTempFile(fileName)
        // createNewFile returns false when the file already exists, which is fine because only
        // existence is checked next; the output stream then truncates the old content.
        file?.createNewFile()

        if (file != null && file.exists()) {
            val fos = FileOutputStream(file)
            fos.use {
                operator(fos)
                return true
            }
        }
    } catch (e: Exception) {
        LogUtil.e("writeTempFile", e)
    }
    return false
}

fun readTempFile(fileName: String, operator: FileInputStream.() -> Unit) {
    try {
        // Builds the same cache path as getTempFile; when the file is absent the lambda is skipped
        // without any log.
        val file = File(BaseApplication.instance.cacheDir, "${fileName}.tmp")
        if (file.exists()) {
            FileInputStream(file).use {
                it.operator()
            }
        }
    } catch (e: Exception) {
        LogUtil.e("readTempFile", e)
    }
}

/**
 * Only MEDIA_MOUNTED counts, so read-only or removed external storage makes every external helper
 * return false.
 */
private fun checkSdMounted(): Boolean {
    return if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
        LogUtil.e("sd is unmounted")
        false
    } else true
}

private fun checkPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        BaseApplication.instance,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Builds an absolute path string: the public directory for type when isPublic, else the app's own
 * external files directory for that type. A name without a dot gets a .file extension, and subDir
 * is wrapped in separators. Example: fileName log, subDir a/b and directory /sd/Documents give
 * /sd/Documents/a/b/log.file; with no subDir the result is /sd/Documents/log.file. Returns null
 * when the platform gives no directory.
 */
private fun createFilePath(
    fileName: String,
    type: String = defaultType,
    subDir: String? = null,
    isPublic: Boolean
): String? {
    val dir = if (isPublic) {
        Environment.getExternalStoragePublicDirectory(type)
    } else {
        BaseApplication.instance.getExternalFilesDir(type)
    }
    val name = if (!fileName.contains(".")) {
        "$fileName.file"
    } else {
        fileName
    }
    return if (dir != null) {
        if (subDir != null) {
            val sp = if (!subDir.startsWith(File.separator)) {
                File.separator + subDir
            } else subDir
            val sf = if (!sp.endsWith(File.separator)) {
                sp + File.separator
            } else sp
            dir.absolutePath + sf + name
        } else {
            dir.absolutePath + File.separator + name
        }
    } else null
}

/**
 * Below API 19 the app's external files directory still needs WRITE_EXTERNAL_STORAGE; from API 19
 * on, only mounting is checked. An existing file is overwritten from the start.
 */
fun writeExternalPrivateFile(
    fileName: String,
    type: String = defaultType,
    subDir: String? = null,
    operator: FileOutputStream.() -> Unit
): Boolean {
    try {
        if (!checkSdMounted()) return false
        // API 19 以下访问应用外部私有目录仍需权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) return false
        }
        val filePath = createFilePath(fileName, type, subDir, false)
        if (filePath != null) {
            val file = File(filePath)
            // Missing parent folders such as the subDir chain are created first, otherwise
            // createNewFile would throw an IOException.
            file.parentFile.mkdirs()
            file.createNewFile()

            if (file.exists()) {
                val fos = FileOutputStream(file)
                fos.use {
                    operator(it)
                    return true
                }
            }
        }
    } catch (e: Exception) {
        LogUtil.e("writeExternalPrivateFile", e)
    }
    return false
}

/**
 * Returns false when storage is unmounted, the permission is missing below API 19, the directory
 * is unavailable or the file does not exist; true once the lambda finishes.
 */
fun readExternalPrivateFile(
    fileName: String,
    type: String = defaultType,
    subDir: String? = null,
    operator: FileInputStream.() -> Unit
): Boolean {
    try {
        if (!checkSdMounted()) return false
        // API 19 以下访问应用外部私有目录仍需权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (!checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) return false
        }
        val file = getExternalPrivateFile(fileName, type, subDir)
        if (file != null && file.exists()) {
            FileInputStream(file).use {
                it.operator()
                return true
            }
        }
    } catch (e: Exception) {
        LogUtil.e("readExternalPrivateFile", e)
    }
    return false
}

/**
 * Public directories need WRITE_EXTERNAL_STORAGE on every API level here, unlike the private
 * variant.
 */
fun writeExternalPublicFile(
    fileName: String,
    type: String = defaultType,
    subDir: String? = null,
    operator: FileOutputStream.() -> Unit
): Boolean {
    try {
        if (!checkSdMounted()) return false
        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) return false
        val file = getExternalPublicFile(fileName, type, subDir)
        file?.parentFile?.mkdirs()
        file?.createNewFile()
        if (file != null && file.exists()) {
            val fos = FileOutputStream(file)
            fos.use {
                fos.operator()
                return true
            }
        }
    } catch (e: Exception) {
        LogUtil.e("writeExternalPublicFile", e)
    }
    return false
}

fun readExternalPublicFile(
    fileName: String,
    type: String = defaultType,
    subDir: String? = null,
    operator: FileInputStream.() -> Unit
): Boolean {
    try {
        if (!checkSdMounted()) return false
        if (!checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) return false
        // Unlike the private read there is no existence check: a missing file makes
        // FileInputStream throw FileNotFoundException, which is logged and yields false.
        val filePath = createFilePath(fileName, type, subDir, true)
        if (filePath != null) {
            val file = File(filePath)
            FileInputStream(file).use {
                it.operator()
                return true
            }
        }
    } catch (e: Exception) {
        LogUtil.e("readExternalPublicFile", e)
    }
    return false
}

/**
 * 获取一个内部文件
 */
fun getInternalFile(fileName: String): File {
    return File(BaseApplication.instance.filesDir, fileName)
}

/**
 * 获取一个临时文件
 * 清理磁盘时随时被删除
 */
fun getTempFile(fileName: String): File {
    // Uses the same .tmp naming as writeTempFile and readTempFile, so callers pass the bare name.
    return File(BaseApplication.instance.cacheDir, "${fileName}.tmp")
}

/**
 * 获取公共文件，共享到其他用户
 */
fun getExternalPublicFile(
    fileName: String,
    type: String = defaultType,
    subDir: String? = null
): File? {
    // Null only when the public directory for type is unavailable; the file itself may not exist
    // yet.
    val filePath = createFilePath(fileName, type, subDir, true)
    return if (filePath != null) File(filePath) else null
}

/**
 * 获取一个绑定应用私有文件，应用删除时一起删除
 */
fun getExternalPrivateFile(
    fileName: String,
    type: String = defaultType,
    subDir: String? = null
): File? {
    // Null only when the app's external files directory is unavailable; the file may not exist
    // yet.
    val filePath = createFilePath(fileName, type, subDir, false)
    return if (filePath != null) File(filePath) else null
}
