/*
 * Starts a permission request from any Context by launching this activity without transition
 * animations. The permission and explanation lists travel in a serialized InputData, and the
 * caller's callback waits in a companion field until the request completes.
 */
package com.tencent.qshareanchor.base.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class PermissionActivity: AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(0, 0)

        val data = intent.getSerializableExtra(PARAM_INPUT_DATA) as InputData

        handleRequestPermission(data.permissions, data.explains) {
                granted, denied ->
            finish()
            // The field is cleared before the callback is invoked, so a callback that starts
            // another request keeps its newly stored callback.
            val callback = globalCallback
            globalCallback = null
            callback?.invoke(granted, denied)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    companion object {

        private var globalCallback: ((List<String>, List<String>) -> Unit)? = null

        private const val PARAM_INPUT_DATA = "input_data"
        fun startIntent(context: Context, permissions: List<String>,
                        explains: List<String>, callback: (List<String>, List<String>) -> Unit) {
            // Only one callback is held at a time; calling again before the previous request
            // finishes replaces it.
            globalCallback = callback
            val data = InputData(permissions,explains)
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(PARAM_INPUT_DATA, data)
            // NEW_TASK lets a context that is not an activity start this activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

}
