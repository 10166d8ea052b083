/*
 * Stand-in for the WeChat OpenSDK (not served by any registry): creates the app's connection to
 * a pretend WeChat on this device, which is installed and current. It answers a request the way
 * WeChat does: by starting the app's activity <packageName>.wxapi.WXEntryActivity with the
 * answer in the intent, which that activity hands to handleIntent. A log-in (SendAuth.Req) is
 * granted with the code "wxauth_<openid>_<nonce>", where openid is the stable id of the pretend
 * WeChat user of this device (generated once and kept in SharedPreferences) and nonce is new for
 * each code; shares (SendMessageToWX.Req) and mini program launches (WXLaunchMiniProgram.Req)
 * succeed. An incomplete request is refused (sendReq returns false).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

/**
 * Unlike the real SDK, which passes requests to the installed WeChat app, this stub never leaves
 * the app: it answers on the main thread, and every answer it sends carries errCode 0.
 */
public class WXAPIFactory {

    /**
     * checkSignature is ignored here, whereas the real SDK uses it to decide whether WeChat's
     * signing certificate is checked.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private static final String TAG = "WXAPI";
        /** The API level of the pretend WeChat: the newest level the app asks for. */
        private static final int SUPPORTED_API = 0x27000D00;
        private static final String PREFS = "wxapi_pretend_wechat";
        private static final String KEY_OPENID = "openid";

        private static final String EXTRA_TYPE = "_wxapi_resp_type";
        private static final String EXTRA_ERR_CODE = "_wxapi_resp_errcode";
        private static final String EXTRA_ERR_STR = "_wxapi_resp_errstr";
        private static final String EXTRA_TRANSACTION = "_wxapi_resp_transaction";
        private static final String EXTRA_CODE = "_wxapi_sendauth_resp_code";
        private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";
        private static final String EXTRA_LANG = "_wxapi_sendauth_resp_lang";
        private static final String EXTRA_COUNTRY = "_wxapi_sendauth_resp_country";
        private static final String TYPE_AUTH = "auth";
        private static final String TYPE_SEND_MESSAGE = "send_message";
        private static final String TYPE_LAUNCH_MINI_PROGRAM = "launch_mini_program";

        private static final SecureRandom RANDOM = new SecureRandom();

        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            // This stub only stores the id, unlike the real SDK, which also registers the app with
            // WeChat.
            if (appId == null || appId.isEmpty()) {
                return false;
            }
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // This is fixed at true in the stub, unlike the real SDK, which reports whether WeChat
            // is installed on the device.
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return SUPPORTED_API;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) {
                return false;
            }
            final Intent answer = new Intent();
            String pkg = context.getPackageName();
            answer.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            answer.putExtra(EXTRA_ERR_CODE, 0);
            answer.putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof SendAuth.Req) {
                answer.putExtra(EXTRA_TYPE, TYPE_AUTH);
                answer.putExtra(EXTRA_CODE, "wxauth_" + openId() + "_" + nonce());
                answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                answer.putExtra(EXTRA_LANG, Locale.getDefault().toString());
                answer.putExtra(EXTRA_COUNTRY, Locale.getDefault().getCountry());
            } else if (req instanceof SendMessageToWX.Req) {
                answer.putExtra(EXTRA_TYPE, TYPE_SEND_MESSAGE);
            } else if (req instanceof WXLaunchMiniProgram.Req) {
                answer.putExtra(EXTRA_TYPE, TYPE_LAUNCH_MINI_PROGRAM);
            } else {
                // Request types other than these three are refused here, though the real SDK
                // accepts more kinds of request.
                return false;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    context.startActivity(answer);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "the app has no " + answer.getComponent().getClassName(), e);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent != null ? intent.getExtras() : null;
            String type = extras != null ? extras.getString(EXTRA_TYPE) : null;
            if (type == null || handler == null) {
                return false;
            }
            BaseResp resp;
            switch (type) {
                case TYPE_AUTH:
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = extras.getString(EXTRA_CODE);
                    auth.state = extras.getString(EXTRA_STATE);
                    auth.lang = extras.getString(EXTRA_LANG);
                    auth.country = extras.getString(EXTRA_COUNTRY);
                    resp = auth;
                    break;
                case TYPE_SEND_MESSAGE:
                    resp = new SendMessageToWX.Resp();
                    break;
                case TYPE_LAUNCH_MINI_PROGRAM:
                    resp = new WXLaunchMiniProgram.Resp();
                    break;
                default:
                    return false;
            }
            resp.errCode = extras.getInt(EXTRA_ERR_CODE);
            resp.errStr = extras.getString(EXTRA_ERR_STR);
            resp.transaction = extras.getString(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }

        /** The id of the pretend WeChat user of this device, made once and then kept. */
        private String openId() {
            synchronized (Api.class) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String id = prefs.getString(KEY_OPENID, null);
                if (id == null) {
                    id = "o" + UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString(KEY_OPENID, id).commit();
                }
                return id;
            }
        }

        private static String nonce() {
            byte[] bytes = new byte[8];
            RANDOM.nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        }
    }
}
