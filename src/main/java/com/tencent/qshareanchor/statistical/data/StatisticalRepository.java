/*
 * Builds fixed lists of statistic rows and sample ranking and plan entries from string resources
 * and hard-coded values. It keeps no state: each method builds and returns a new ArrayList on
 * every call, so callers may change the result freely. The statistic rows pair a label from a
 * string resource with an empty value string, which a caller has to fill in.
 */
package com.tencent.qshareanchor.statistical.data;

import kotlin.collections.CollectionsKt;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.statistical.model.LivePlan;
import com.tencent.qshareanchor.statistical.model.LiveSingleDataStatisticalModel;
import com.tencent.qshareanchor.statistical.model.Ranking;
import com.tencent.qshareanchor.utils.CodeUtil;

import java.util.ArrayList;

public final class StatisticalRepository {
    /**
     * Single shared instance; the private constructor below stops any other instance from being
     * made.
     */
    public static final StatisticalRepository INSTANCE = new StatisticalRepository();

    private StatisticalRepository() {
    }

    /**
     * Two rows, in this order: time length, then online peak. The labels are looked up through
     * CodeUtil on every call, and each value starts as an empty string.
     */
    public final ArrayList<LiveSingleDataStatisticalModel> getLiveDataAll() {
        return CollectionsKt.arrayListOf(new LiveSingleDataStatisticalModel[]{new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_time_length), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_online_people_peak), "")});
    }

    /**
     * Ten rows in a fixed order. Code that reads or fills a row by index depends on this order, so
     * adding or moving a row shifts every index after it.
     */
    public final ArrayList<LiveSingleDataStatisticalModel> getLiveData() {
        return CollectionsKt.arrayListOf(new LiveSingleDataStatisticalModel[]{new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_show_people_number), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_viewer_count), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_peak_online_population), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_average_viewing_time), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_new_followers), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_barrage_number), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_number_of_thumb_up), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_thumb_up_m), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_number_of_items_clicked), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_click_on_product_person), "")});
    }

    public final ArrayList<LiveSingleDataStatisticalModel> getPlaybackData() {
        // Five rows whose labels are a subset of getLiveData's, kept in the same relative order;
        // the peak, followers, barrage and thumb-up rows are left out.
        return CollectionsKt.arrayListOf(new LiveSingleDataStatisticalModel[]{new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_show_people_number), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_viewer_count), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_average_viewing_time), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_number_of_items_clicked), ""), new LiveSingleDataStatisticalModel(CodeUtil.getStringFromResource(R.string.statistical_click_on_product_person), "")});
    }

    public final ArrayList<Ranking> getHoursRankingData() {
        ArrayList<Ranking> arrayList = new ArrayList<>();
        int i2 = 0;
        // A do-while with i2 running from 0 up to 10 inclusive gives eleven entries. For example,
        // i2 = 3 appends 300 to the cash label and passes 6 as the eighth argument. All entries
        // share the same image URL and name.
        do {
            arrayList.add(new Ranking("http://gss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/267f9e2f07082838685c484ab999a9014c08f11f.jpg", 0.0d, "张三啊飒飒大师的防守打法", "现金" + (i2 * 100), 1L, 1, 1L, i2 * 2, "", 0));
            i2++;
        } while (i2 <= 10);
        return arrayList;
    }

    public final ArrayList<String> getTimeData() {
        // Thirteen fixed labels, returned in this order.
        return CollectionsKt.arrayListOf(new String[]{"10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00"});
    }

    public final ArrayList<LivePlan> getMonthLiveTotal() {
        Long valueOf;
        ArrayList<LivePlan> arrayList = new ArrayList<>();
        int i2 = 0;
        // Runs for i2 = 0..10, giving eleven plans. For example, i2 = 4 gives valueOf 24, and its
        // string "24" goes into five of the fields.
        do {
            // The multiply by 6L is done in long arithmetic; the boxed result is then only turned
            // into text.
            valueOf = Long.valueOf(i2 * 6L);
            arrayList.add(new LivePlan(String.valueOf(valueOf), "http://gss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/267f9e2f07082838685c484ab999a9014c08f11f.jpg", "http://gss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/267f9e2f07082838685c484ab999a9014c08f11f.jpg", String.valueOf(valueOf), "身高多少大多数的方式呢", "2020.06.10 12:10", String.valueOf(valueOf), String.valueOf(valueOf), String.valueOf(valueOf), "", "", ""));
            i2++;
        } while (i2 <= 10);
        return arrayList;
    }
}
