/*
 * Supplies the item lists for a skin care panel and a filter panel as ArrayLists of
 * BeautyFilterData built from fixed drawable and string resource IDs. The class keeps no state.
 * Its single shared instance offers two getters, and each call creates a new list with new
 * entries, so a caller may reorder or change what it gets without affecting later calls.
 */
package com.tencent.qshareanchor.live.viewmodel;

import kotlin.collections.CollectionsKt;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.model.BeautyFilterData;
import com.tencent.qshareanchor.live.model.SkinCareFilterPanelEventType;

import java.util.ArrayList;

/**
 * The constructor is private, so INSTANCE is the only object and callers reach both getters
 * through it.
 */
public final class SkinCareFilterViewModel {

	public static final SkinCareFilterViewModel INSTANCE = new SkinCareFilterViewModel();

	private SkinCareFilterViewModel() {
	}

	/**
	 * Returns the five skin care entries in a fixed order: beauty, white, bigeye, faceslim,
	 * noseslim. The fourth argument counts 0 to 4 along that order. The fifth is 4 for the first
	 * entry, 3 for the second and 0 for the rest. BeautyDialogFragment maps the same string
	 * resources, in the same order, to slots 0 to 4, so the two lists line up position by
	 * position.
	 */
	public final ArrayList<BeautyFilterData> getSkinCareItem() {
		return CollectionsKt.arrayListOf(
				new BeautyFilterData(SkinCareFilterPanelEventType.BEAUTY, R.drawable.beauty_panel_beauty_select,
					R.string.beauty_setting_pannel_beauty, 0, 4, false, 0),
				new BeautyFilterData(SkinCareFilterPanelEventType.BEAUTY, R.drawable.beauty_panel_white_select,
					R.string.beauty_pannel_white, 1, 3, false, 0),
				new BeautyFilterData(SkinCareFilterPanelEventType.BEAUTY, R.drawable.beauty_panel_big_eyes_select,
					R.string.beauty_pannel_bigeye, 2, 0, false, 0),
				new BeautyFilterData(SkinCareFilterPanelEventType.BEAUTY, R.drawable.beauty_panel_slim_face_selecte,
					R.string.beauty_pannel_faceslim, 3, 0, false, 0),
				new BeautyFilterData(SkinCareFilterPanelEventType.BEAUTY, R.drawable.beauty_panel_slim_nose_select,
					R.string.beauty_pannel_noseslim, 4, 0, false, 0)
		);
	}


	/**
	 * Returns eighteen filter entries, with the no-filter choice first. Only that entry has 0 as
	 * its fifth and last arguments. Every other entry passes 5 as the fifth argument and a second
	 * drawable of its own, beside the icon, as the last. The fourth argument is 0 throughout,
	 * unlike the skin care list, where it follows the position.
	 */
	public final ArrayList<BeautyFilterData> getFilterItem() {
		return CollectionsKt.arrayListOf(
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_ic_common_none,
					R.string.beauty_setting_pannel_filter_none, 0, 0, false, 0),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_biaozhun,
					R.string.beauty_setting_pannel_filter_standard, 0, 5, false, R.drawable.beauty_filter_biaozhun),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_yinghong,
					R.string.beauty_setting_pannel_filter_cheery, 0, 5, false, R.drawable.beauty_filter_yinghong),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_yunshang,
					R.string.beauty_setting_pannel_filter_cloud, 0, 5, false, R.drawable.beauty_filter_yunshang),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_chunzhen,
					R.string.beauty_setting_pannel_filter_pure, 0, 5, false, R.drawable.beauty_filter_chunzhen),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_bailan,
					R.string.beauty_setting_pannel_filter_orchid, 0, 5, false, R.drawable.beauty_filter_bailan),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_yuanqi,
					R.string.beauty_setting_pannel_filter_vitality, 0, 5, false, R.drawable.beauty_filter_yuanqi),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_chaotuo,
					R.string.beauty_setting_pannel_filter_super, 0, 5, false, R.drawable.beauty_filter_chaotuo),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_xiangfen,
					R.string.beauty_setting_pannel_filter_fragrance, 0, 5, false, R.drawable.beauty_filter_xiangfen),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_fwhite,
					R.string.beauty_setting_pannel_filter_white, 0, 5, false, R.drawable.beauty_filter_white),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_langman,
					R.string.beauty_setting_pannel_filter_romantic, 0, 5, false, R.drawable.beauty_filter_langman),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_qingxin,
					R.string.beauty_setting_pannel_filter_fresh, 0, 5, false, R.drawable.beauty_filter_qingxin),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_weimei,
					R.string.beauty_setting_pannel_filter_beautiful, 0, 5, false, R.drawable.beauty_filter_weimei),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_fennen,
					R.string.beauty_setting_pannel_filter_pink, 0, 5, false, R.drawable.beauty_filter_fennen),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_huaijiu,
					R.string.beauty_setting_pannel_filter_reminiscence, 0, 5, false, R.drawable.beauty_filter_huaijiu),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_landiao,
					R.string.beauty_setting_pannel_filter_blues, 0, 5, false, R.drawable.beauty_filter_landiao),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_qingliang,
					R.string.beauty_setting_pannel_filter_cool, 0, 5, false, R.drawable.beauty_filter_qingliang),
				new BeautyFilterData(SkinCareFilterPanelEventType.FILTER, R.drawable.beauty_rixi,
					R.string.beauty_setting_pannel_filter_Japanese, 0, 5, false, R.drawable.beauty_filter_rixi)
		);
	}
}
