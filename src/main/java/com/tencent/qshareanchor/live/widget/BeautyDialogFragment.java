/*
 * Shows a bottom panel with five beauty options and one seek bar that edits the level of the
 * selected option. The caller passes in a level array, the starting selection and a listener. The
 * panel writes each new level into that same array and reports it through onChange(index,
 * progress). Tapping an item switches mSelectPosition and moves the seek bar to that item's stored
 * level. onProgressChanged then turns the selected item's label into a slot index from 0 to 4.
 */
package com.tencent.qshareanchor.live.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.log.LogUtil;
import com.tencent.qshareanchor.live.adapter.BeautyPanelBeautyAdapter;
import com.tencent.qshareanchor.live.beauty.BeautyData;
import com.tencent.qshareanchor.utils.LiveRoomUtil;
import com.tencent.qshareanchor.utils.UIAttributeUtil;

import java.util.ArrayList;
import java.util.List;

public class BeautyDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

	/**
	 * Holds the caller's array itself, not a copy, so writes in onProgressChanged are visible to
	 * the caller, and indices 0 to 4 must exist.
	 */
	private int[] mLevelValue;
	private List<BeautyData> mBeautyDataList;
	private int mSelectPosition = 0;
	private SeekBar mSeekbar;
	private TextView mSeekBarValue;

	private RecyclerView rv_beauty;
	private BeautyPanelBeautyAdapter mAdapter;
	private BeautyDialogFragmentListener listener;

	public BeautyDialogFragment() {
	}

	public BeautyDialogFragment(int[] levelValue, int selectPosition,BeautyDialogFragmentListener listener) {
		this.mLevelValue = levelValue;
		this.listener = listener;
		this.mSelectPosition=selectPosition;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mLevelValue == null) {
			// Recreated by the framework without the caller's array and listener, so close the panel.
			mLevelValue = new int[5];
			dismiss();
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_beauty_dialog_fragment, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ImageView beauty_panel_back_iv = view.findViewById(R.id.beauty_panel_back_iv);
		beauty_panel_back_iv.setOnClickListener(view1 -> {
			dismiss();
		});
		mSeekbar = view.findViewById(R.id.live_online_beauty_beauty);
		mSeekBarValue = view.findViewById(R.id.beauty_panel_beauty_value_tv);
		rv_beauty = view.findViewById(R.id.beauty_panel_beauty_rv);
		LiveRoomUtil.setRecyclerViewLayoutManager(getActivity(), 2, rv_beauty);
		mAdapter = new BeautyPanelBeautyAdapter(getActivity(),initBeautyData());
		mAdapter.setSelectPosition(mSelectPosition);
		rv_beauty.setAdapter(mAdapter);
		// mSelectPosition is set before setProgress because setProgress can call
		// onProgressChanged, which stores into the selected item's slot. The reverse order would
		// write the newly shown level into the previously selected slot.
		mAdapter.setItemClickListener((model, pos) -> {
			mSelectPosition=pos;
			mSeekBarValue.setText(String.valueOf(mLevelValue[pos]));
			mSeekbar.setProgress(mLevelValue[pos]);
		});
		mSeekbar.setOnSeekBarChangeListener(this);
		// The listener is attached first, so this initial level can reach onProgressChanged like a
		// drag would.
		mSeekbar.setProgress(mLevelValue[mSelectPosition]);
	}

	/**
	 * Restyles the dialog window on each resume: bottom-aligned, full width, content height and a
	 * transparent background. A dim amount of 0 keeps the screen behind undimmed despite
	 * FLAG_DIM_BEHIND. Any exception, such as a null dialog, is logged so that super.onResume
	 * still runs.
	 */
	@Override
	public void onResume() {
		try {
			Window window = getDialog().getWindow();
			WindowManager.LayoutParams windowParams = window.getAttributes();
			windowParams.gravity = Gravity.BOTTOM;
			windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			windowParams.dimAmount = 0.0f;
			windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			windowParams.windowAnimations = R.style.popup_bottom_anim;
			window.setAttributes(windowParams);
			window.setBackgroundDrawableResource(R.color.transparent);
		}catch (Exception e){
			LogUtil.INSTANCE.e(e);
		}
		super.onResume();
	}

	/**
	 * Runs for both drags and programmatic changes, since fromUser is not checked. The slot comes
	 * from the selected item's label, not its position. For example, with the white item selected
	 * and the bar at 60, the second branch sets mLevelValue[1] to 60 and calls onChange(1, 60). A
	 * label that matches none of the five strings leaves the array and the listener untouched,
	 * though the value text still changes.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		mSeekBarValue.setText(String.valueOf(progress));
		String BeautyStyleName = mBeautyDataList.get(mSelectPosition).text;
		if (TextUtils.equals(getResources().getString(R.string.beauty_setting_pannel_beauty), BeautyStyleName)) {
			mLevelValue[0] = progress;
			if (listener != null) {
				listener.onChange(0, progress);
			}
		} else if (BeautyStyleName.equals(getResources().getString(R.string.beauty_pannel_white))) {
			mLevelValue[1] = progress;
			if (listener != null) {
				listener.onChange(1, progress);
			}
		} else if (BeautyStyleName.equals(getResources().getString(R.string.beauty_pannel_bigeye))) {
			mLevelValue[2] = progress;
			if (listener != null) {
				listener.onChange(2, progress);
			}
		} else if (BeautyStyleName.equals(getResources().getString(R.string.beauty_pannel_faceslim))) {
			mLevelValue[3] = progress;
			if (listener != null) {
				listener.onChange(3, progress);
			}
		} else if (BeautyStyleName.equals(getResources().getString(R.string.beauty_pannel_noseslim))) {
			mLevelValue[4] = progress;
			if (listener != null) {
				listener.onChange(4, progress);
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}



	/**
	 * Takes each icon from a theme attribute, with a fixed drawable as fallback, and builds the
	 * five entries in slot order 0 to 4. It also stores the list in mBeautyDataList, which
	 * onProgressChanged reads, so it must run before the seek bar listener is attached, as it does
	 * in onViewCreated.
	 */
	private List<BeautyData> initBeautyData() {
		int beautyIcon = UIAttributeUtil.getResResources(getContext(), R.attr.beautyPanelSmoothIcon, R.drawable.beauty_panel_beauty_select);
		int whiteIcon = UIAttributeUtil.getResResources(getContext(), R.attr.beautyPanelWhiteIcon, R.drawable.beauty_panel_white_select);
		int eyeIcon = UIAttributeUtil.getResResources(getContext(), R.attr.beautyPanelBigeyeIcon, R.drawable.beauty_panel_big_eyes_select);
		int faceSlimIcon = UIAttributeUtil.getResResources(getContext(), R.attr.beautyPanelFaceslimIcon, R.drawable.beauty_panel_slim_face_selecte);
		int noseSlimIcon = UIAttributeUtil.getResResources(getContext(), R.attr.beautyPanelNoseslimIcon, R.drawable.beauty_panel_slim_nose_select);

		mBeautyDataList = new ArrayList<>();
		mBeautyDataList.add(new BeautyData(beautyIcon, getResources().getString(R.string.beauty_setting_pannel_beauty)));
		mBeautyDataList.add(new BeautyData(whiteIcon, getResources().getString(R.string.beauty_pannel_white)));
		mBeautyDataList.add(new BeautyData(eyeIcon, getResources().getString(R.string.beauty_pannel_bigeye)));
		mBeautyDataList.add(new BeautyData(faceSlimIcon, getResources().getString(R.string.beauty_pannel_faceslim)));
		mBeautyDataList.add(new BeautyData(noseSlimIcon, getResources().getString(R.string.beauty_pannel_noseslim)));
		return mBeautyDataList;
	}

	/**
	 * Receives a slot index from 0 to 4 and its new level on each seek bar change.
	 */
	public interface BeautyDialogFragmentListener {

		void onChange(int index, int progress);
	}
}
