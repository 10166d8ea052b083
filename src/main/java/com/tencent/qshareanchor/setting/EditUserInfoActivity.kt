/*
 * Lets the user change their avatar, nickname and invite background. Tapping the avatar or
 * background row first records which image is being changed in updateHeaderType and then opens a
 * photo-choice dialog. The picked image comes back through onActivityResult and is shown locally
 * at once. The view model then fetches a ticket, uploads the file with it and submits the returned
 * url, which is saved to LoginManager once the server call emits. The nickname is edited in a
 * separate activity and re-read from LoginManager on every resume.
 */
package com.tencent.qshareanchor.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.image.AsyncImageView
import com.tencent.qshareanchor.databinding.ActivityEditUserInfoBinding
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.model.CosTicketModel
import com.tencent.qshareanchor.setting.viewmodel.SettingViewModel
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.clickWithTrigger
import com.tencent.qshareanchor.widget.PhotoChooseDialog
import com.tencent.qshareanchor.widget.portrait.ImageUtils
import com.tencent.qshareanchor.widget.portrait.Constants
import com.tencent.qshareanchor.widget.portrait.PortraitBean
import com.tencent.qshareanchor.widget.portrait.selectPortrait

class EditUserInfoActivity : BaseActivity() {
    /**
     * The two type constants are the only values ever written to updateHeaderType. Its initial 0
     * matches neither, so getCosTicket previews a 0 result in the background view and uploadHeader
     * submits nothing for it.
     */
    companion object {
        // 头像改变
        private const val USER_HEADER_TYPE = 1

        // 邀请背景改变
        private const val USER_BACKGROUND_TYPE = 2

        fun startIntent(context: Context) {
            context.startActivity(Intent(context, EditUserInfoActivity::class.java))
        }
    }

    /**
     * Created on first use through ViewModelProvider(this), so it is scoped to this activity and
     * shared with the data-binding layout set up in onCreate.
     */
    private val viewModel: SettingViewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    private var photoDialog: PhotoChooseDialog? = null
    /**
     * Written just before choosePhoto() by uploadHeader() or inviteBackground(), and read once in
     * getCosTicket to decide which image a result belongs to.
     */
    internal var updateHeaderType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user_info) as ActivityEditUserInfoBinding
        binding.vm = viewModel
        binding.lifecycleOwner = this
        initView()
    }

    private fun initView() {
        findViewById<ConstraintLayout>(R.id.setting_header_edit).clickWithTrigger {
            uploadHeader()
        }
        findViewById<ConstraintLayout>(R.id.setting_nick_edit).clickWithTrigger {
            editNickName()
        }
        findViewById<ConstraintLayout>(R.id.setting_invite_background).clickWithTrigger {
            inviteBackground()
        }
        // Initial images and nickname come from the values LoginManager already holds, so they
        // show before any upload happens.
        findViewById<AsyncImageView>(R.id.setting_header_img).setUrl(LoginManager.userHeader)
        findViewById<TextView>(R.id.setting_nick_name_tv).text = LoginManager.userNickName
        findViewById<AsyncImageView>(R.id.setting_invite_background_img).setUrl(LoginManager.inviteBackground)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on each resume because EditNickNameActivity is started without a result, and
        // LoginManager is the only way a new nickname reaches this screen.
        findViewById<TextView>(R.id.setting_nick_name_tv).text = LoginManager.userNickName
    }

    private fun uploadHeader() {
        updateHeaderType = USER_HEADER_TYPE
        choosePhoto()
    }

    private fun editNickName() {
        EditNickNameActivity.startIntent(this)
    }

    private fun inviteBackground() {
        updateHeaderType = USER_BACKGROUND_TYPE
        choosePhoto()
    }

    private fun choosePhoto() {
        // The dialog is built once and reused, but its selector listener is set again on every
        // call, so only the newest listener is active.
        if (photoDialog == null) {
            photoDialog = PhotoChooseDialog(this)
        }
        val photoDialog = photoDialog!!

        photoDialog.setOnSelectorListener {
            // The chosen selector option is passed on to selectPortrait, and its result returns to
            // onActivityResult under Constants.SELECTOR_PORTRAIT_REQUEST.
            selectPortrait(this, true, 400, 400, 1, 1, it)
            photoDialog.dismiss()
        }

        photoDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and any other request code are ignored, so the previews and stored urls
        // stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Constants.SELECTOR_PORTRAIT_REQUEST -> {
                    if (data!!.hasExtra("picture_result")) {
                        val extra = data.getParcelableExtra<Parcelable>("picture_result") as PortraitBean
                        // A cropped result carries only a uri, which is turned into a file path.
                        // An uncropped result already carries its path.
                        if (extra.isCut) {
                            val cutPath = ImageUtils.getFilePath(extra.uri)
                            getCosTicket(cutPath)
                        } else {
                            getCosTicket(extra.path!!)
                        }
                    }
                }
            }
        }
    }

    private fun getCosTicket(path: String) {
        // The type is copied once here and passed down the whole chain. The preview is set before
        // the ticket request, so the new image shows even if the upload later fails.
        val headerType = updateHeaderType
        if (headerType == USER_HEADER_TYPE) {
            findViewById<AsyncImageView>(R.id.setting_header_img).setImagePath(path)
        } else {
            findViewById<AsyncImageView>(R.id.setting_invite_background_img).setImagePath(path)
        }
        // The observer is tied to this activity's lifecycle, and each ticket value it receives
        // starts one upload of this path.
        viewModel.getCosTicket().observe(this, {
            uploadHeader(path, it, headerType)
        })
    }

    private fun uploadHeader(path: String, cosTicketModel: CosTicketModel, headerType: Int) {
        // runOnUiThread runs the block at once on the main thread, or posts it there from any
        // other thread, so the toasts and the observers below are always set up on the main
        // thread.
        viewModel.uploadCos(path, cosTicketModel) { isSuccess, url ->
            runOnUiThread {
                if (isSuccess) {
                    // Uses the type read when the picked image arrived, so a picker opened for
                    // the other image before this finishes does not change where the url goes.
                    when (headerType) {
                        USER_HEADER_TYPE -> {
                            uploadUserHeader(url)
                        }
                        USER_BACKGROUND_TYPE -> {
                            uploadInviteBackground(url)
                        }
                    }
                } else {
                    TipsToast.showTips(R.string.setting_upload_image_failure)
                }
            }
        }
    }

    /**
     * The url is saved locally only after the server call's LiveData emits, so a stored url has
     * always been submitted first.
     */
    internal fun uploadUserHeader(url: String) {
        viewModel.uploadUserHeader(url).observe(this, {
            LoginManager.saveUserHeader(url)
            TipsToast.showTips(R.string.setting_upload_user_header_successful)
        })
    }

    /**
     * Works the same way as uploadUserHeader, but for the invite background url and its own
     * success message.
     */
    internal fun uploadInviteBackground(url: String) {
        viewModel.uploadInviteBackground(url).observe(this, {
            LoginManager.saveInviteBackground(url)
            TipsToast.showTips(R.string.setting_upload_user_invite_background_successful)
        })
    }
}
