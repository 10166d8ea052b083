/*
 * Public static entry points that forward each call unchanged to the package-private helper in
 * SceneTransitionUtils__SceneTransitionUtilsKt, which performs the shared-element launch.
 */
package com.tencent.qshareanchor.utils;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class SceneTransitionUtils {
  public static final <T extends AppCompatActivity> void sceneTransitionToTarget(AppCompatActivity ctx, View view, String trans, Class<T> cls) {
    SceneTransitionUtils__SceneTransitionUtilsKt.sceneTransitionToTarget(ctx, view, trans, cls);
  }

  /**
   * data is started as given, so any extras the caller put on it reach the target.
   */
  public static final <T extends AppCompatActivity> void sceneTransitionToTargetWithParams(AppCompatActivity ctx, View view, String trans, Intent data) {
    SceneTransitionUtils__SceneTransitionUtilsKt.sceneTransitionToTargetWithParams(ctx, view, trans, data);
  }
}
