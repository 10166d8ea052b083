/*
 * Asks for storage and camera permissions on creation and, once every one is granted, starts the
 * picking flow in PortraitSelectorKt through a handler message. Any denial finishes the activity.
 * Results come back through onActivityResult: a cancelled pick, camera or crop request finishes
 * the activity, while a non-empty path is wrapped in a PortraitBean and returned with RESULT_OK
 * under "picture_result".
 */
package com.tencent.qshareanchor.widget.portrait;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.BaseActivity;
import com.tencent.qshareanchor.base.permission.PermissionUtilKt;
import com.tencent.qshareanchor.base.utils.ShortCutUtilKt;
import com.tencent.qshareanchor.utils.CodeUtil;

import java.io.File;
import java.util.List;

public final class PortraitSelectorActivity extends BaseActivity {
    /**
     * Created during construction, so it is bound to the looper of the thread that constructs the
     * activity.
     */
    private Handler mHandler = new Handler((Handler.Callback) (new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message msg) {
            // A message arriving after finish() has been called is consumed without starting the
            // picker.
            if (!PortraitSelectorActivity.this.isFinishing()) {
                switch(msg.what) {
                    case 0:
                        PortraitSelectorKt.getPortrait((Activity)PortraitSelectorActivity.this);
                        break;
                    default:
                }
            }

            return true;
        }
    }));

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView( R.layout.activity_picture_select);
        this.requestPermission();
    }

    private final void requestPermission() {
        // Descriptions match permissions by position, so the storage text appears twice, once for
        // each storage permission.
        List permissionNames = CollectionsKt.listOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        List permissionDescriptions = CollectionsKt.listOf(CodeUtil.getStringFromResource( R.string.permission_access_external_storage), CodeUtil.getStringFromResource( R.string.permission_access_external_storage), CodeUtil.getStringFromResource( R.string.permission_access_camera));
        // Called with the granted and denied permissions once the request completes
        final class PermissionCallback extends Lambda implements Function2 {
            PermissionCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object granted, Object denied) {
                invoke((List<String>) granted, (List<String>) denied);
                return Unit.INSTANCE;
            }

            public final void invoke( List<String> granted,  List<String> denied) {
                Intrinsics.checkNotNullParameter(granted, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(denied, "denied");
                // Runs only when nothing was denied. It creates the launcher shortcut, then posts
                // message 0 with zero delay, so getPortrait runs on a later loop pass instead of
                // inside the permission callback.
                if (denied.isEmpty()) {
                    Class activityClass = PortraitSelectorActivity.this.getClass();
                    String appName = PortraitSelectorActivity.this.getString( R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
                    ShortCutUtilKt.initLauncherShortcut(activityClass,  R.mipmap.ic_launcher, appName);
                    PortraitSelectorActivity.this.mHandler.sendEmptyMessageDelayed(0, 0L);
                } else {
                    PortraitSelectorActivity.this.finish();
                }

            }
        }
        PermissionUtilKt.handleRequestPermission((Context)this, permissionNames, permissionDescriptions, (Function2)(new PermissionCallback()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is RESULT_CANCELED, and 17, 18 and 19 are the album, camera and crop codes
        // in Constants. finish() does not return early, so the result is still handed to
        // PortraitSelectorKt below.
        if (resultCode == 0 && (requestCode == 17 || requestCode == 18 || requestCode == 19)) {
            this.finish();
        }

        String path = PortraitSelectorKt.onActivityResult((Activity)this, requestCode, resultCode, data);
        // Only a non-empty path produces a result, and every other case leaves the activity to the
        // cancel check above.
        if (!TextUtils.isEmpty((CharSequence)path)) {
            PortraitBean portraitBean = new PortraitBean((String)null, (Uri)null, false, 7, (DefaultConstructorMarker)null);
            portraitBean.setPath(path);
            // Records whether cropping was enabled for this pick.
            portraitBean.setCut(PortraitSelectorKt.getMCropEnabled());
            if (Build.VERSION.SDK_INT >= 29) {
                Context context = (Context)this;
                if (path == null) {
                    Intrinsics.throwNpe();
                }

                portraitBean.setUri(ImageUtils.getImageUri(context, path));
            } else {
                if (path == null) {
                    Intrinsics.throwNpe();
                }

                portraitBean.setUri(Uri.fromFile(new File(path)));
            }

            Intent resultIntent = new Intent();
            resultIntent.putExtra("picture_result", (Parcelable)portraitBean);
            // -1 is RESULT_OK.
            this.setResult( -1, resultIntent);
            this.finish();
        }

    }
}
