/*
 * Shows a title and one remote image, both passed as intent extras by startIntent. onCreate reads
 * them back with the same keys, and a missing extra becomes an empty string, so the page opens
 * even without them.
 */
package com.tencent.qshareanchor.culture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.image.AsyncImageView
import com.tencent.qshareanchor.widget.TitleBar

/**
 * 文化/协议内容页：标题加一张内容长图
 */
class CultureContentActivity : BaseActivity() {

    companion object {
        /**
         * These keys are private, so startIntent is the only way to build a matching intent.
         */
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        fun startIntent(context: Context, title: String, url: String) {
            val intent = Intent(context, CultureContentActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.culture_content_activity)
        // TitleBar and AsyncImageView are found by id because this layout is inflated without data
        // binding.
        findViewById<TitleBar>(R.id.culture_content_title).setCenterTxt(intent.getStringExtra(EXTRA_TITLE) ?: "")
        findViewById<AsyncImageView>(R.id.culture_content_iv).setUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }
}
