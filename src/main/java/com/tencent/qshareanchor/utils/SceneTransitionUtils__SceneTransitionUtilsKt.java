package com.tencent.qshareanchor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.a_2;
import androidx.core.app.b_2;
import androidx.core.g.d_2;

import c.f.b.k;

final class SceneTransitionUtils__SceneTransitionUtilsKt {
  public static final <T extends AppCompatActivity> void sceneTransitionToTarget(AppCompatActivity appCompatActivity, View view, String trans, Class<T> cls) {
    k.b(appCompatActivity, "ctx");
    k.b(view, "view");
    k.b(trans, "animationName");
    k.b(cls, "cls");
    // From API 21 the start uses options built from view and trans. Below 21 the class is started
    // plainly, with no options.
    if (Build.VERSION.SDK_INT >= 21) {
      d_2 pair = new d_2(view, trans);
      b_2 options = b_2.a((Activity) appCompatActivity, (d_2<View, String>) pair);
      k.a((Object) options, "ActivityOptionsCompat.ma…      ctx, pair\n        )");
      a_2.a((Context) appCompatActivity, new Intent(appCompatActivity, cls), options.a());
      return;
    }
    appCompatActivity.startActivity(new Intent(appCompatActivity, cls));
  }

  public static final <T extends AppCompatActivity> void sceneTransitionToTargetWithParams(AppCompatActivity appCompatActivity, View view, String trans, Intent data) {
    k.b(appCompatActivity, "ctx");
    k.b(view, "view");
    k.b(trans, "animationName");
    k.b(data, "data");
    // Same API split. The caller's Intent is used as given, so its extras and flags carry over on
    // both paths.
    if (Build.VERSION.SDK_INT >= 21) {
      b_2 options = b_2.a((Activity) appCompatActivity, view, trans);
      k.a((Object) options, "ActivityOptionsCompat.ma…  animationName\n        )");
      a_2.a((Context) appCompatActivity, data, options.a());
      return;
    }
    appCompatActivity.startActivity(data);
  }
}
