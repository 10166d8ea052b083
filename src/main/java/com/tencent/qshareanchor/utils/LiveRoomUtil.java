/*
 * Static helpers for the live-room screens: view animations and window dimming, RecyclerView
 * setup, turning raw room comment entities into display entries, and number, duration, cutout and
 * memory checks. Comments flow from the view model's observable list through setOnChangeListener,
 * which rebuilds entries with commentListToOnlineCommentBig and pushes them into the caller's list
 * and adapter. getNum shortens counts with a w or e suffix, and getStringToLong expands such text
 * back to a long. The class keeps no fields.
 */
package com.tencent.qshareanchor.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.log.LogUtil;
import com.tencent.qshareanchor.live.LiveGoodsViewModel;
import com.tencent.qshareanchor.live.adapter.LiveCommentAdapter;
import com.tencent.qshareanchor.live.entity.AnchorMessageInfo;
import com.tencent.qshareanchor.live.entity.LiveOnlineCommentEntity;
import com.tencent.qshareanchor.live.entity.LiveRoomCommentEntity;
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList;

import java.text.DecimalFormat;
import java.util.List;

public class LiveRoomUtil {

    /**
     * Fades from opaque to invisible while growing from half to full size around the view's
     * centre. Each part runs 1000 ms and repeats twice after the first run, so the pulse plays
     * three times, about 3 s in all. A null view is skipped.
     */
    public static void setAlphaScale(View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(2);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000L);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(2);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        // false lets each child keep its own linear interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }

    /**
     * 设置窗口透明度，从 start 渐变到 end
     */
    public static void darkBackground(final Activity activity, final float start, final float end) {
        final Window window = activity.getWindow();
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(200L);
        // Each frame re-reads the window attributes, changes only alpha and re-applies them, so
        // other params are kept. With start 1.0 and end 0.5 the window fades to half opacity in
        // 200 ms. activity must be non-null.
        animator.addUpdateListener(animation -> {
            WindowManager.LayoutParams attributes = window.getAttributes();
            float transparent = (float) animation.getAnimatedValue();
            attributes.alpha = transparent;
            window.setAttributes(attributes);
        });
        animator.start();
    }

    /**
     * orientationStyle 1 gives a vertical list and any other value a horizontal one, never
     * reversed. Each call creates a fresh view pool, so holders are not shared with other lists,
     * and nested scrolling is turned off.
     */
    public static void setRecyclerViewLayoutManager(Context context, int orientationStyle, RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = orientationStyle == 1 ? new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false) : new LinearLayoutManager(context,
                RecyclerView.HORIZONTAL, false);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 将直播间评论转换为在线评论列表
     */
    public static List<LiveOnlineCommentEntity> commentListToOnlineComment(List<LiveRoomCommentEntity>
                                                                                   list) {
        // Null or empty input gives an empty ObservableAdapterList. Each message element becomes
        // one type 3 entry, so an entity with two elements yields two entries that share the same
        // owner JSON, nickname, account id and group id. personProfile and msgElementList are
        // dereferenced without checks, so a null in either throws NullPointerException.
        List<LiveOnlineCommentEntity> strings = new ObservableAdapterList<>();
        if (list != null && list.size() > 0) {
            for (LiveRoomCommentEntity entity : list) {
                String owner = new Gson().toJson(entity);
                List<LiveRoomCommentEntity.MsgElementListBean> msgElementList = entity
                        .msgElementList;
                LiveRoomCommentEntity.PersonProfileBean personProfile = entity.personProfile;
                String nickName = personProfile.nickName;
                String accountId = personProfile.accountId;
                for (LiveRoomCommentEntity.MsgElementListBean bean : msgElementList) {
                    String text = bean.msgContent.Text;
                    // An empty nickname is replaced with the fallback literal and written back, so
                    // later elements of the same entity reuse it.
                    nickName = TextUtils.isEmpty(nickName) ? "未知用户" : nickName;
                    strings.add(new LiveOnlineCommentEntity(owner, nickName, accountId,
                            entity.qshareGroupId, "",
                            text, 3,
                            0, false));
                }
            }
        }
        return strings;
    }


    /**
     * 将直播间评论（含公告消息）转换为在线评论列表
     */
    public static List<LiveOnlineCommentEntity> commentListToOnlineCommentBig(List<LiveRoomCommentEntity>
                                                                                   list) {
        // Same walk as commentListToOnlineComment, but each element is dispatched on MsgType and
        // read from MsgContent. Empty or unhandled types add nothing, so the output can be shorter
        // than the element count.
        List<LiveOnlineCommentEntity> strings = new ObservableAdapterList<>();
        if (list != null && list.size() > 0) {
            for (LiveRoomCommentEntity entity : list) {
                String owner = new Gson().toJson(entity);
                List<LiveRoomCommentEntity.MsgElementListBean> msgElementList = entity
                        .msgElementList;
                LiveRoomCommentEntity.PersonProfileBean personProfile = entity.personProfile;
                String nickName = personProfile.nickName;
                String accountId = personProfile.accountId;
                for (LiveRoomCommentEntity.MsgElementListBean bean : msgElementList) {
                    LiveRoomCommentEntity.MsgElementListBean.MsgContentBean msgContent = bean
                            .MsgContent;
                    if (!TextUtils.isEmpty(bean.MsgType)) {
                        if (TextUtils.equals(bean.MsgType,
                                "TIMCustomElem")) {
                            String ext = msgContent.Ext;
                            String data = msgContent.Data;
                            String text = "";
                            if (!TextUtils.isEmpty(ext) && !TextUtils.isEmpty(data)) {
                                if (TextUtils.equals(data, "QSHARE_ANNOUNCE")) {
                                    Gson gson = new Gson();
                                    AnchorMessageInfo anchorMessageInfo = gson.fromJson(ext,
                                            AnchorMessageInfo.class);
                                    if (anchorMessageInfo != null) {
                                        text = anchorMessageInfo.getMessage();
                                        // The nickname is used as it stands here, so it carries
                                        // the fallback only if a text element earlier in the same
                                        // entity already applied it.
                                        strings.add(new LiveOnlineCommentEntity(owner,
                                                nickName, accountId, entity
                                                .qshareGroupId, "", text,
                                                5, 0,
                                                false));
                                    }
                                }
                            }
                        } else if (TextUtils.equals(bean.MsgType, "TIMTextElem")) {
                            String text = msgContent.Text;
                            nickName = TextUtils.isEmpty(nickName) ? "未知用户" : nickName;
                            strings.add(new LiveOnlineCommentEntity(owner, nickName, accountId,
                                    entity.qshareGroupId, "", text,
                                    3,
                                    0, false));
                        }
                    }

                }
            }
        }
        return strings;
    }


    /**
     * Each call adds one more callback to the view model's list, so calling it twice rebuilds
     * twice per change. Only onChanged acts, converting the whole sender list again. The range
     * callbacks only log, so changes reported by range leave commentList and the adapter
     * untouched.
     */
    public static void setOnChangeListener(LiveGoodsViewModel viewModel, List<LiveOnlineCommentEntity>
            commentList, LiveCommentAdapter commentAdapter) {
        viewModel.getLiveRoomCommentList().addOnListChangedCallback(new ObservableList
                .OnListChangedCallback<ObservableList<LiveRoomCommentEntity>>() {

            @Override
            public void onChanged(ObservableList<LiveRoomCommentEntity> sender) {
                LogUtil.INSTANCE.i("===onChange=sender=" + sender);
                List<LiveOnlineCommentEntity> commentEntities =
                        commentListToOnlineCommentBig(sender);
                // With more than one entry, everything after the first is dropped before the
                // rebuilt entries are appended. A single entry stays, and an empty list just
                // receives them. So 4 old entries and 2 rebuilt ones end as 3: the old first plus
                // the 2 new.
                if (commentList.size() > 1) {
                    //保留第一条
                    LiveOnlineCommentEntity commentFirst = commentList.get(0);
                    commentList.clear();
                    commentList.add(commentFirst);
                }
                commentList.addAll(commentEntities);
                commentAdapter.notifyDataSetChanged();
            }


            @Override
            public void onItemRangeChanged(ObservableList<LiveRoomCommentEntity> sender,
                                           int positionStart, int itemCount) {
                LogUtil.INSTANCE.i("===onItemRangeChanged=sender=" + sender);
            }

            @Override
            public void onItemRangeInserted(ObservableList<LiveRoomCommentEntity> sender,
                                            int positionStart, int itemCount) {
                LogUtil.INSTANCE.i("===onItemRangeInserted=sender=" + sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<LiveRoomCommentEntity> sender,
                                         int fromPosition, int itemCount, int toPosition) {
                LogUtil.INSTANCE.i("===onItemRangeMoved=sender=" + sender);

            }

            @Override
            public void onItemRangeRemoved(ObservableList<LiveRoomCommentEntity> sender,
                                           int positionStart, int itemCount) {
                LogUtil.INSTANCE.i("===onItemRangeRemoved=sender=" + sender);

            }
        });
    }

    /**
     * 展示开播时间
     */
    public static String getMinuteTime(Context context, long currentTime, long createTime) {
        // Milliseconds are cut to whole minutes by integer division, and zero is raised to one, so
        // 30000 ms shows 1 and 150000 ms shows 2. The number goes as text into the
        // live_start_five_minute_tips resource.
        long value = (currentTime - createTime);
        value = value / 1000 / 60;
        value = value == 0 ? 1 : value;
        String vNum = String.valueOf(value);
        return String.format(context.getResources().getString(R.string.live_start_five_minute_tips),
                vNum);
    }

    /**
     * 将毫秒数转换成天、时、分、秒
     */
    public static String getStringTime(long time) {
        // time is in milliseconds. After converting to seconds, days are whole 86400 s blocks and
        // hours wrap at 24. 90061000 ms is 90061 s: 1 day, 25 h mod 24 = 1 h, 1 min and 1 s,
        // printed 01 天 01 时 01 分 01 秒. Padding adds one zero at most, so 100 days prints all three
        // digits.
        time = time / 1000;
        String day = String.valueOf((int) (time / (3600 * 24)));
        String hour = String.valueOf((int) (time / (3600)) % 24);
        String minute = String.valueOf((int) (time % 3600 / 60));
        String second = String.valueOf((int) (time % 3600 % 60));
        day = day.length() < 2 ? "0".concat(day) : day;
        hour = hour.length() < 2 ? "0".concat(hour) : hour;
        minute = minute.length() < 2 ? "0".concat(minute) : minute;
        second = second.length() < 2 ? "0".concat(second) : second;
        return day + " 天 " + hour + " 时 " + minute + " 分 " + second + " 秒";
    }

    /**
     * 展示多少W个人加入,计算保留一位小数
     */
    public static String getNum(String num) {
        // Null or empty input is returned as is; non-numeric text throws NumberFormatException. At
        // 1e8 and above the result is hundred-millions to one decimal plus "e", so "123456789"
        // gives "1.2e". From 1e7 the quotient is also one decimal plus "w".
        // From 1e4 it is one decimal plus "w", so "23456" gives "2.3w". Smaller
        // values come back unchanged.
        if (TextUtils.isEmpty(num)) {
            return num;
        }
        // DecimalFormat rounds half-even by default, so 12500 gives 1.2w while 17500 gives 1.8w.
        float s = Float.parseFloat(num);
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (s >= 100000000) {
            num = decimalFormat.format((float) s / 10000 / 10000) + "e";
        } else if (s >= 10000000) {
            num = decimalFormat.format((float) s / 10000) + "w";
        } else if (s >= 10000) {
            num = decimalFormat.format((float) s / 10000) + "w";
        }
        return num;
    }


    /**
     * Reverses getNum: the number before a trailing e is multiplied by 1e8, and the number before
     * a trailing w by 1e4, so 2.3w gives 23000. Null or empty text gives 0. Unsuffixed text must
     * be a whole number for Long.parseLong, so 12.5 throws NumberFormatException.
     */
    public static Long getStringToLong(String num) {
        if (TextUtils.isEmpty(num)) {
            return 0L;
        }
        if (num.endsWith("e")) {
            String num1 = num.substring(0, num.length() - 1);
            // Math.round on a float returns an int, so suffixed results are bounded by
            // Integer.MAX_VALUE; from about 21.5e upward that is the value returned.
            return (long) Math.round(Float.parseFloat(num1) * 100.0F * 100.0F * 100.0F * 100.0F);
        } else if (num.endsWith("w")) {
            String num1 = num.substring(0, num.length() - 1);
            return (long) Math.round(Float.parseFloat(num1) * 100.0F * 100.0F);
        } else {
            return Long.parseLong(num);
        }
    }

    /**
     * 处理刘海屏，设置顶部间距
     */
    public static void setLiveRoomWindow(Context context, View view) {
        // context is cast to Activity, and the view's params to ConstraintLayout params, without
        // checks. The work is posted to the decor view so it runs once the window is attached and
        // root insets exist. Insets need API 23 and cutouts API 28, so older devices keep their
        // margin.
        final Activity activity = (Activity) context;
        final View decorView = activity.getWindow().getDecorView();
        decorView.post(
                () -> {
                    if (Build.VERSION.SDK_INT >= 23) {
                        WindowInsets windowInsets = decorView.getRootWindowInsets();
                        if (windowInsets != null) {
                            if (Build.VERSION.SDK_INT >= 28) {
                                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                                if (displayCutout != null) {
                                    List<Rect> rects = displayCutout.getBoundingRects();
                                    if (rects.size() == 0) {
                                        LogUtil.INSTANCE.i("不是刘海屏");
                                    } else {
                                        LogUtil.INSTANCE.i("刘海屏数量:" + rects.size());
                                        // Each rect with a non-zero bottom sets the top margin to
                                        // that bottom plus 4 dp, so with several rects the last
                                        // one wins. A bottom of 80 px, where 4 dp converts to 12
                                        // px, gives 92 px.
                                        for (Rect rect : rects) {
                                            LogUtil.INSTANCE.i("刘海屏区域：" + rect);
                                            int bottomDef = rect.bottom;
                                            if (bottomDef != 0) {
                                                ConstraintLayout.LayoutParams params =
                                                        (ConstraintLayout.LayoutParams) view.getLayoutParams();
                                                bottomDef = bottomDef + DensityUtil.INSTANCE.dip2px(4);
                                                params.topMargin = bottomDef;
                                                view.setLayoutParams(params);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 权限设置
     *
     * @param activity 当前Activity
     */
    public static void setPermission(Activity activity, String permission) {
        // When ActivityCompat.shouldShowRequestPermissionRationale returns false, the app's system
        // details settings page opens so the permission can be changed there. NEW_TASK is set on
        // the Intent.
        boolean left = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        if (!left) {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(localIntent);
        }
    }

    /**
     * 获得系统可用内存信息
     *
     * @param context Context
     * @return MemoryInfo
     */
    public static ActivityManager.MemoryInfo getRamMember(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        if (am != null) {
            am.getMemoryInfo(mi);
            return mi;
        }
        return null;
    }

    /**
     * 判断设备内存是否不足
     *
     * @param context Context
     * @return bool
     */
    public static boolean isBadPerformance(Context context) {
        // Low memory means both totals are non-zero and either at most 290000 bytes are free or
        // free memory is at most 20% of the total. 700000000 free of 4000000000 is 0.175, so the
        // result is true. A null MemoryInfo gives false.
        ActivityManager.MemoryInfo mi = LiveRoomUtil.getRamMember(context);
        if (mi != null) {
            long availableMem = mi.availMem;
            long totalMem = mi.totalMem;
            return 0L != totalMem && 0L != availableMem
                    && (availableMem <= 290000L
                    || (float) availableMem / totalMem <= 0.2);
        } else {
            return false;
        }
    }

    /**
     * Built but not started: a single 500 ms slide of translationX from -targetX to rest, so a
     * positive targetX brings the view in from the left.
     */
    public static ObjectAnimator getEnterAnimator(View target, float targetX) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", -targetX, 0);
        animator.setDuration(500L);
        animator.setRepeatCount(0);
        return animator;
    }

    /**
     * Mirror of getEnterAnimator, ending at -targetX; the view stays offset until translationX is
     * reset.
     */
    public static ObjectAnimator getExitAnimator(View target, float targetX) {
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(target, "translationX", 0, -targetX);
        animator.setDuration(500L);
        animator.setRepeatCount(0);
        return animator;
    }

}
