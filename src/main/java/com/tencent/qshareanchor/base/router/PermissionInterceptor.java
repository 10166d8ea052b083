/*
 * Gates camera routes behind the CAMERA runtime permission, and passes every other route on at
 * once. It finds a FragmentActivity, asks the permission helper with the explanation text, and
 * then continues the chain or ends it with FORBIDDEN according to what the helper reports.
 */
package com.tencent.qshareanchor.base.router;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.tencent.qshareanchor.base.permission.PermissionUtilKt;

import java.util.List;

public final class PermissionInterceptor implements Interceptor {
    @Override
    public void intercept(RouteRequest request, HandlerCallback callback) {
        if (request.getRouteUri() instanceof  CameraUri){
            handleCamera(request, callback);
        }else {
            callback.onNext(request);
        }
    }

    private final void handleCamera(RouteRequest request, HandlerCallback callback) {
        FragmentActivity fragmentActivity;
        // The Fragment case is tested first, and getActivity returns null for a fragment that is
        // not attached, which leads to FORBIDDEN below.
        if ((Object) request.getContext() instanceof Fragment){
            fragmentActivity = ((Fragment)(Object) request.getContext()).getActivity();
        }else if (request.getContext() instanceof FragmentActivity){
            fragmentActivity = (FragmentActivity)request.getContext();
        }else {
            // A context that is neither a Fragment nor a FragmentActivity cannot show a permission
            // prompt, so the request is refused.
            fragmentActivity = (FragmentActivity)null;
        }
        if (fragmentActivity != null){
            PermissionUtilKt.handleRequestPermission((Context) fragmentActivity, CollectionsKt.listOf(Manifest.permission.CAMERA), CollectionsKt.listOf("使用照相机需要授予权限"), (Function2<List<String>, List<String>, Unit>) (granted, denied) -> {
                // Only the camera permission is requested, so any denied entry means the camera
                // was refused.
                if (!denied.isEmpty()) {
                    callback.onComplete(request, Result.FORBIDDEN);
                } else {
                    callback.onNext(request);
                }
                // The lambda implements a Kotlin Function2, so it must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }else {
            callback.onComplete(request, Result.FORBIDDEN);
        }
    }
}
