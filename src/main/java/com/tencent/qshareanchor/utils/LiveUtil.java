/*
 * Helpers for the pushing screen: reading the auto-rotate setting, aligning the video pusher's
 * home orientation with the display, enabling a view while an edit field has text, and turning
 * clock strings into timestamps or pause durations.
 */
package com.tencent.qshareanchor.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播间Util
 */
public class LiveUtil {

  /** 检测系统是否开启自动旋转 */
  public static boolean isActivityCanRotation(Context activity) {
    return Settings.System.getInt(activity.getContentResolver(),
      Settings.System.ACCELEROMETER_ROTATION, 0) != 0;
  }

  public static void setRotationForActivity(Context activity, TXLivePusher livePusher, TXLivePushConfig
    config, TXCloudVideoView txCloudVideoView, boolean stopAndStartPreview) {
    // Display rotations 0 to 3 map to home-down, home-right, home-up and home-left, and any other
    // value falls back to home-down. Render rotation is reset to 0 and the config is updated every
    // time, but it reaches the pusher only while pushing. The preview restarts only when
    // stopAndStartPreview is set. activity must be an Activity.
    int mobileRotation = ((Activity) activity).getWindowManager().getDefaultDisplay().getRotation();

    int videoRotation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
    switch (mobileRotation) {
      case 0:
        videoRotation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
        break;
      case 1:
        videoRotation = TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT;
        break;
      case 2:
        videoRotation = TXLiveConstants.VIDEO_ANGLE_HOME_UP;
        break;
      case 3:
        videoRotation = TXLiveConstants.VIDEO_ANGLE_HOME_LEFT;
        break;
      default:
        videoRotation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
        break;
    }
    livePusher.setRenderRotation(0);
    config.setHomeOrientation(videoRotation);
    if (livePusher.isPushing()) {
      livePusher.setConfig(config);
      if (stopAndStartPreview) {
        livePusher.stopCameraPreview(true);
        livePusher.startCameraPreview(txCloudVideoView);
      }
    }
  }

  public static void setEditVisibility(EditText editText, final TextView textView) {
    editText.addTextChangedListener(
      new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
          // The TextView is enabled whenever the field holds any text, spaces included, and
          // disabled when the field is empty.
          boolean visibility = s.length() != 0;
          textView.setEnabled(visibility);
        }

      });
  }

  /**
   * 转换时间到long
   *
   * @param strTime String.
   */
  public static long convertStrTimeToLong(String strTime) {
    // Accepts mm:ss or hh:mm:ss and returns elapsedRealtime minus that duration, so 01:30 gives
    // now minus 90000 ms, a base for an elapsed-time clock. Other shapes count as zero, and
    // non-numeric parts throw.
    String[] times = strTime.split(":");
    long curTime = 0;
    if (times.length == 2) { // 分:秒
      curTime = Integer.parseInt(times[0]) * 1000 * 60 + Integer.parseInt(times[1]) * 1000;
    } else if (times.length == 3) { // 时：分:秒
      curTime =
        Integer.parseInt(times[0]) * 1000 * 60 * 60
          + Integer.parseInt(times[1]) * 1000 * 60
          + Integer.parseInt(times[2]) * 1000;
    }
    long curTimeStamp = SystemClock.elapsedRealtime() - curTime;
    return curTimeStamp;
  }

  /**
   * 返回暂停时间
   */
  public static String getPauseTime(String start, String end) {
    // start and end are millisecond strings. A negative difference counts as zero, and 30 minutes
    // or more also returns 00:00:00. start 1000 and end 126000 give 125 s, shown as 00:02:05; the
    // hour field is always 00.
    if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
      long startL = Long.parseLong(start);
      long endT = Long.parseLong(end) - startL;
      if (endT <= 0) {
        endT = 0;
      }
      long time = endT / 1000;
      //暂停达到30分钟返回00:00:00
      if (time >= 60 * 30) {
        return "00:00:00";
      }
      String minute = String.valueOf((int) ((time / 60) % 60));
      String second = String.valueOf((int) (time % 60));
      minute = minute.length() < 2 ? "0".concat(minute) : minute;
      second = second.length() < 2 ? "0".concat(second) : second;
      return "00" + ":" + minute + ":" + second;
    } else {
      return "00:00:00";
    }
  }
}
