/*
 * Shows a photo-source dialog with a cancel row, a camera row and an album row. Its layout and
 * click handlers are set up in initUI when it is constructed. The camera row passes 1 to the
 * stored Kotlin callback and the album row passes 2; cancel only dismisses. If no callback has
 * been set, the two choice rows do nothing.
 */
package com.tencent.qshareanchor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.tencent.qshareanchor.R;

public final class PhotoChooseDialog extends Dialog {
  @Nullable
  private Function1<? super Integer, Unit> listener;

  @Nullable
  public final Function1<Integer, Unit> getListener() {
    // The stored function is declared with a wildcard type, so it is cast to the exact
    // Function1<Integer, Unit> type when returned.
    return (Function1<Integer, Unit>) this.listener;
  }

  public final void setListener(@Nullable Function1<? super Integer, Unit> function1) {
    this.listener = function1;
  }

  public PhotoChooseDialog(@NotNull Context context) {
    this(context, R.style.DialogTheme);
    initUI();
  }

  public PhotoChooseDialog(@NotNull Context context, int themeResId) {
    super(context, themeResId);
    Intrinsics.checkParameterIsNotNull(context, "context");
    initUI();
  }

  private final void initUI() {
    // The content view is set before the rows are looked up, because findViewById needs the
    // inflated dialog layout.
    setContentView(R.layout.dialog_photo_choose);
    Window window = getWindow();
    if (window == null) {
      Intrinsics.throwNpe();
    }
    Intrinsics.checkExpressionValueIsNotNull(window, "window!!");
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.gravity = Gravity.BOTTOM;
    ((TextView) findViewById(R.id.photo_choose_cancel)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        PhotoChooseDialog.this.dismiss();
      }
    });
    ((ConstraintLayout) findViewById(R.id.taking_pictures)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        PhotoChooseDialog.this.takingPictures();
      }
    });
    ((ConstraintLayout) findViewById(R.id.mine_photo_album)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        PhotoChooseDialog.this.photoAlbum();
      }
    });
  }

  /**
   * The dialog stays open after the callback runs; closing it is left to the caller.
   */
  private final void takingPictures() {
    if (this.listener != null) {
      Function1<? super Integer, Unit> function1 = this.listener;
      if (function1 == null) {
        Intrinsics.throwNpe();
      }
      function1.invoke(1);
    }
  }

  private final void photoAlbum() {
    if (this.listener != null) {
      Function1<? super Integer, Unit> function1 = this.listener;
      if (function1 == null) {
        Intrinsics.throwNpe();
      }
      function1.invoke(2);
    }
  }

  /**
   * Same effect as setListener, except that a null argument is rejected by the parameter check
   * instead of clearing the callback.
   */
  public final void setOnSelectorListener(@NotNull Function1<? super Integer, Unit> mListener) {
    Intrinsics.checkParameterIsNotNull(mListener, "mListener");
    this.listener = mListener;
  }
}
