/*
 * Stores the signed-in user's profile in MMKV. setLoginData writes the whole LoginModel as Gson
 * JSON and also copies its nickname and avatar under their own keys. isLogin treats a non-empty
 * token in that JSON as signed in. loginOut blanks the profile keys with empty strings, and it
 * leaves the privacy-policy flag and the tversion key as they were.
 */
package com.tencent.qshareanchor.login.data

import android.text.TextUtils

import com.google.gson.Gson
import com.tencent.qshareanchor.base.storage.MmkvStorage
import com.tencent.qshareanchor.login.model.LoginModel

/**
 * Singleton that keeps the signed-in user's data in MMKV under the keys below. Every getter reads
 * storage directly, so there is no in-memory copy to keep in sync.
 *
 * Callers read the stored values both as properties (loginData) and through their getters
 * (getLoginData()); each property hands on to its getter.
 */
object LoginManager {
    private const val KEY_LOGIN_USER_DATA = "login_user_data"
    private const val KEY_USER_NICK_NAME = "user_nick_name"
    private const val KEY_USER_HEADER_URL = "user_header_url"
    private const val KEY_USER_INVITE_BG_URL = "user_invite_background"
    private const val KEY_IS_READ_PRIVATE_POLICY = "is_read_private_policy"
    private const val KEY_USER_PHONE = "user_phone"

    //t版本
    private const val KEY_T_VERSION = "tversion"

    val loginData: LoginModel
        @JvmName("loginData") get() = getLoginData()

    val userNickName: String
        @JvmName("userNickName") get() = getUserNickName()

    val userPhone: String
        @JvmName("userPhone") get() = getUserPhone()

    val userHeader: String
        @JvmName("userHeader") get() = getUserHeader()

    val inviteBackground: String
        @JvmName("inviteBackground") get() = getInviteBackground()

    /**
     * A null model is ignored and the stored data stays as it was. Otherwise the nickname and
     * avatar keys are overwritten from the model, so a later saveUserNickName or saveUserHeader
     * can make them differ from the JSON copy.
     */
    fun setLoginData(loginModel: LoginModel?) {
        if (loginModel != null) {
            val jsonStr: String? = Gson().toJson(loginModel)
            MmkvStorage.mmkv.encode(
                KEY_LOGIN_USER_DATA, jsonStr ?: ""
            )
            saveUserNickName(loginModel.nickName)
            saveUserHeader(loginModel.avatarUrl)
        }
    }

    /**
     * An empty or missing entry yields a new LoginModel() rather than null, so isLogin can read
     * its token without a null check. Each call parses the stored JSON again.
     */
    fun getLoginData(): LoginModel {
        val jsonStr =
            MmkvStorage.mmkv.getString(KEY_LOGIN_USER_DATA, "")
        return if (TextUtils.isEmpty(jsonStr)) LoginModel() else Gson().fromJson(
            jsonStr,
            LoginModel::class.java
        )
    }

    /**
     * Returns an empty string when the key was never written or reads as null.
     */
    fun getTVersion(): String {
        val version = MmkvStorage.mmkv.getString(KEY_T_VERSION, "")
        return version ?: ""
    }

    /**
     * Writes empty strings instead of removing the keys. After this, getLoginData returns an empty
     * LoginModel and each profile getter returns an empty string.
     */
    fun loginOut() {
        MmkvStorage.mmkv.encode(KEY_LOGIN_USER_DATA, "")
        MmkvStorage.mmkv.encode(KEY_USER_NICK_NAME, "")
        MmkvStorage.mmkv.encode(KEY_USER_HEADER_URL, "")
        MmkvStorage.mmkv.encode(KEY_USER_INVITE_BG_URL, "")
        MmkvStorage.mmkv.encode(KEY_USER_PHONE, "")
    }

    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(getLoginData().token)
    }

    fun saveUserNickName(userNickName: String?) {
        MmkvStorage.mmkv.encode(
            KEY_USER_NICK_NAME, userNickName ?: ""
        )
    }

    /**
     * getString may return null, so null and empty both map to an empty string; the !! below only
     * runs on a non-empty value. The other getters follow the same pattern.
     */
    fun getUserNickName(): String {
        val it = MmkvStorage.mmkv.getString(KEY_USER_NICK_NAME, "")
        return if (TextUtils.isEmpty(it)) {
            ""
        } else {
            it!!
        }
    }

    /**
     * 绑定手机号
     */
    fun saveUserPhone(phone: String?) {
        // Unlike the other savers, a null phone goes to encode unchanged instead of becoming an
        // empty string. getUserPhone still returns an empty string for a missing value.
        MmkvStorage.mmkv.encode(KEY_USER_PHONE, phone)
    }

    /**
     * 绑定手机号
     */
    fun getUserPhone(): String {
        val it = MmkvStorage.mmkv.getString(KEY_USER_PHONE, "")
        return if (TextUtils.isEmpty(it)) {
            ""
        } else {
            it!!
        }
    }

    fun saveUserHeader(headUrl: String?) {
        MmkvStorage.mmkv.encode(
            KEY_USER_HEADER_URL, headUrl ?: ""
        )
    }

    fun getUserHeader(): String {
        val it = MmkvStorage.mmkv.getString(KEY_USER_HEADER_URL, "")
        return if (TextUtils.isEmpty(it)) {
            ""
        } else {
            it!!
        }
    }

    fun saveInviteBackground(bgUrl: String?) {
        MmkvStorage.mmkv.encode(
            KEY_USER_INVITE_BG_URL, bgUrl ?: ""
        )
    }

    fun getInviteBackground(): String {
        val it = MmkvStorage.mmkv.getString(KEY_USER_INVITE_BG_URL, "")
        return if (TextUtils.isEmpty(it)) {
            ""
        } else {
            it!!
        }
    }

    fun setIsReadPrivatePolicy(isRead: Boolean) {
        MmkvStorage.mmkv.encode(KEY_IS_READ_PRIVATE_POLICY, isRead)
    }

    fun isReadPrivatePolicy(): Boolean {
        // Defaults to false, so a fresh install counts as not having read the policy.
        return MmkvStorage.mmkv.getBoolean(KEY_IS_READ_PRIVATE_POLICY, false)
    }
}
