/*
 * Holds one audience member. transferUserInfo parses the JSON in userInfo to fill userName and
 * userAvatar, and on malformed JSON it prints the error and leaves both fields unchanged.
 */
package com.tencent.qshareanchor.liveroom.commondef;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 观众信息（用户自定义信息保存在 userInfo 需要外面转换一次）
 */
public class AudienceInfo {
    public String userID;
    public String userInfo;
    public String userName;
    public String userAvatar;

    public void transferUserInfo() {
        try {
            JSONObject jsonObject = new JSONObject(userInfo);
            userName = jsonObject.optString("userName");
            userAvatar = jsonObject.optString("userAvatar");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
