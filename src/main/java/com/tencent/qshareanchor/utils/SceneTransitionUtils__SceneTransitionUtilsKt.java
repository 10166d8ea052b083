/*
 * Starts an activity with a shared-element transition on one view. On API 21 and later, the view
 * is paired with the transition name and the resulting options are passed to the launch; below
 * that, the activity starts plainly. Each argument is checked first, so a null throws before
 * anything starts.
 */
package com.tencent.qshareanchor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import kotlin.jvm.internal.Intrinsics;

final class SceneTransitionUtils__SceneTransitionUtilsKt {
  public static final <T extends AppCompatActivity> void sceneTransitionToTarget(AppCompatActivity appCompatActivity, View view, String trans, Class<T> cls) {
    Intrinsics.checkNotNullParameter(appCompatActivity, "ctx");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(trans, "animationName");
    Intrinsics.checkNotNullParameter(cls, "cls");
    if (Build.VERSION.SDK_INT >= 21) {
      // trans becomes the shared-element name; the target screen must give its matching view the
      // same transition name for the animation to link the two.
      Pair pair = new Pair(view, trans);
      ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) appCompatActivity, (Pair<View, String>) pair);
      Intrinsics.checkNotNullExpressionValue(options, "ActivityOptionsCompat.ma…      ctx, pair\n        )");
      ActivityCompat.startActivity((Context) appCompatActivity, new Intent(appCompatActivity, cls), options.toBundle());
      return;
    }
    appCompatActivity.startActivity(new Intent(appCompatActivity, cls));
  }

  /**
   * Unlike sceneTransitionToTarget, here the caller supplies the Intent, so the target and its
   * extras come from data.
   */
  public static final <T extends AppCompatActivity> void sceneTransitionToTargetWithParams(AppCompatActivity appCompatActivity, View view, String trans, Intent data) {
    Intrinsics.checkNotNullParameter(appCompatActivity, "ctx");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(trans, "animationName");
    Intrinsics.checkNotNullParameter(data, "data");
    if (Build.VERSION.SDK_INT >= 21) {
      ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) appCompatActivity, view, trans);
      Intrinsics.checkNotNullExpressionValue(options, "ActivityOptionsCompat.ma…  animationName\n        )");
      ActivityCompat.startActivity((Context) appCompatActivity, data, options.toBundle());
      return;
    }
    appCompatActivity.startActivity(data);
  }
}
