/*
 * Handles camera routes by adding a CameraFragment, which carries the request's callback, under
 * the tag "camera_tag" to the fragment manager that owns the request's context. If the context is
 * neither a FragmentActivity nor a Fragment, no manager is found, nothing is added and the
 * callback is not called.
 */
package com.tencent.qshareanchor.base.router;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class CameraHandler extends RouteHandler {
    @Override
    protected boolean shouldHandle(RouteRequest request) {
        return request.getRouteUri() instanceof CameraUri;
    }

    @Override
    protected void handleRequest(RouteRequest request) {
        FragmentManager fragmentManager = null;
        if (request.getContext() instanceof FragmentActivity){
            fragmentManager = ((FragmentActivity)request.getContext()).getSupportFragmentManager();
        }else if ((Object) request.getContext() instanceof Fragment){
            fragmentManager = ((Fragment)(Object) request.getContext()).getFragmentManager();
        }
        if (fragmentManager != null){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Any earlier camera fragment is removed in the same transaction, so at most one stays
            // under this tag.
            Fragment fragment = fragmentManager.findFragmentByTag("camera_tag");
            if (fragment != null){
                transaction.remove(fragment);
            }
            transaction.add(new CameraFragment(request.getCallback()), "camera_tag");
            // This commits even after the host has saved its state, in which case the change can
            // be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }
}
