package com.tencent.qshareanchor.login.data;

import android.text.TextUtils;

import com.google.b.f;
import com.tencent.qshareanchor.base.storage.MmkvStorage;
import com.tencent.qshareanchor.login.model.LoginModel;

/**
 * Singleton that keeps the signed-in user's data in MMKV under the keys below. Every getter reads
 * storage directly, so there is no in-memory copy to keep in sync.
 */
public final class LoginManager {
    public static final LoginManager INSTANCE = new LoginManager();

    private static final String KEY_LOGIN_USER_DATA = "login_user_data";
    private static final String KEY_USER_NICK_NAME = "user_nick_name";
    private static final String KEY_USER_HEADER_URL = "user_header_url";
    private static final String KEY_USER_INVITE_BG_URL = "user_invite_background";
    private static final String KEY_IS_READ_PRIVATE_POLICY = "is_read_private_policy";
    private static final String KEY_USER_PHONE = "user_phone";

    //t版本
    private static final String KEY_T_VERSION = "tversion";

    private LoginManager() {}

    /**
     * A null model is ignored, so earlier login data stays in place. The nick name and avatar are
     * also written to their own keys, so they can be read without parsing the whole JSON.
     */
    public final void setLoginData(LoginModel loginModel) {
        if (loginModel != null) {
            String jsonStr = new f().a(loginModel);
            MmkvStorage.INSTANCE.getMmkv().encode(
                KEY_LOGIN_USER_DATA, jsonStr != null ? jsonStr : ""
            );
            saveUserNickName(loginModel.getNickName());
            saveUserHeader(loginModel.getAvatarUrl());
        }
    }

    /**
     * Absent or empty data yields a fresh LoginModel with an empty token instead of null. isLogin
     * depends on this.
     */
    public final LoginModel getLoginData() {
        String jsonStr =
            MmkvStorage.INSTANCE.getMmkv().getString(KEY_LOGIN_USER_DATA, "");
        return TextUtils.isEmpty(jsonStr) ? new LoginModel() : (LoginModel) new f().a(
            jsonStr,
            LoginModel.class
        );
    }

    /**
     * Nothing in this class writes this key. Returns "" when it is absent.
     */
    public final String getTVersion() {
        String version = MmkvStorage.INSTANCE.getMmkv().getString(KEY_T_VERSION, "");
        return version != null ? version : "";
    }

    /**
     * Blanking the stored JSON is what makes isLogin return false. The privacy-policy flag and the
     * t version are kept.
     */
    public final void loginOut() {
        MmkvStorage.INSTANCE.getMmkv().encode(KEY_LOGIN_USER_DATA, "");
        MmkvStorage.INSTANCE.getMmkv().encode(KEY_USER_NICK_NAME, "");
        MmkvStorage.INSTANCE.getMmkv().encode(KEY_USER_HEADER_URL, "");
        MmkvStorage.INSTANCE.getMmkv().encode(KEY_USER_INVITE_BG_URL, "");
    }

    /**
     * Logged in means the stored model has a non-empty token. The JSON is parsed again on every
     * call.
     */
    public final boolean isLogin() {
        return !TextUtils.isEmpty(getLoginData().getToken());
    }

    public final void saveUserNickName(String userNickName) {
        MmkvStorage.INSTANCE.getMmkv().encode(
            KEY_USER_NICK_NAME, userNickName != null ? userNickName : ""
        );
    }

    /**
     * Returns "" rather than null when the key is missing or empty. The other string getters below
     * follow the same rule.
     */
    public final String getUserNickName() {
        String it = MmkvStorage.INSTANCE.getMmkv().getString(KEY_USER_NICK_NAME, "");
        if (TextUtils.isEmpty(it)) {
            return "";
        } else {
            return it;
        }
    }

    /**
     * 绑定手机号
     */
    public final void saveUserPhone(String phone) {
        MmkvStorage.INSTANCE.getMmkv().encode(KEY_USER_PHONE, phone);
    }

    /**
     * 绑定手机号
     */
    public final String getUserPhone() {
        String it = MmkvStorage.INSTANCE.getMmkv().getString(KEY_USER_PHONE, "");
        if (TextUtils.isEmpty(it)) {
            return "";
        } else {
            return it;
        }
    }

    public final void saveUserHeader(String headUrl) {
        MmkvStorage.INSTANCE.getMmkv().encode(
            KEY_USER_HEADER_URL, headUrl != null ? headUrl : ""
        );
    }

    public final String getUserHeader() {
        String it = MmkvStorage.INSTANCE.getMmkv().getString(KEY_USER_HEADER_URL, "");
        if (TextUtils.isEmpty(it)) {
            return "";
        } else {
            return it;
        }
    }

    public final void saveInviteBackground(String bgUrl) {
        MmkvStorage.INSTANCE.getMmkv().encode(
            KEY_USER_INVITE_BG_URL, bgUrl != null ? bgUrl : ""
        );
    }

    public final String getInviteBackground() {
        String it = MmkvStorage.INSTANCE.getMmkv().getString(KEY_USER_INVITE_BG_URL, "");
        if (TextUtils.isEmpty(it)) {
            return "";
        } else {
            return it;
        }
    }

    public final void setIsReadPrivatePolicy(boolean isRead) {
        MmkvStorage.INSTANCE.getMmkv().encode(KEY_IS_READ_PRIVATE_POLICY, isRead);
    }

    /**
     * False until setIsReadPrivatePolicy has been called.
     */
    public final boolean isReadPrivatePolicy() {
        return MmkvStorage.INSTANCE.getMmkv().getBoolean(KEY_IS_READ_PRIVATE_POLICY, false);
    }
}
