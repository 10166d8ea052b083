/*
 * Shows a bottom panel for choosing one of three definitions and reports a new choice to a
 * DefinitionListener. setListener must be called before the panel is used, because it supplies
 * both the current type and the listener. onViewCreated marks the current option. Each option's
 * click handler updates the marks, notifies the listener with the tapped layout and records the
 * new type before closing the panel.
 */
package com.tencent.qshareanchor.live.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.log.LogUtil;
import com.tencent.qshareanchor.utils.StringUtil;

public class DefinitionDialogFragment extends DialogFragment {


	private DefinitionListener listener;
	/**
	 * Holds 1, 3 or 7 for a known option; any other value leaves all three options unmarked. The
	 * click handlers update it, so a repeat tap on the same option is ignored.
	 */
	private int definition_type;

	public void setListener(int definition_type,DefinitionListener listener) {
		this.definition_type=definition_type;
		this.listener = listener;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.live_online_definition_popup, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		ImageView ivBack = view.findViewById(R.id.live_online_definition_back_iv);
		ImageView iv360Check = view.findViewById(R.id.live_online_definition_360_check_iv);
		ImageView iv720Check = view.findViewById(R.id.live_online_definition_720_check_iv);
		ImageView iv1080Check = view.findViewById(R.id.live_online_definition_1080_check_iv);
		TextView tvTitle = view.findViewById(R.id.live_online_definition_title_tv);
		TextView tv360 = view.findViewById(R.id.live_online_definition_360_check_tv);
		TextView tv720 = view.findViewById(R.id.live_online_definition_720_check_tv);
		TextView tv1080 = view.findViewById(R.id.live_online_definition_1080_check_tv);
		ConstraintLayout cl360 = view.findViewById(R.id.live_online_definition_360_check_cl);
		ConstraintLayout cl720 = view.findViewById(R.id.live_online_definition_720_check_cl);
		ConstraintLayout cl1080 = view.findViewById(R.id.live_online_definition_1080_check_cl);
		// definition types 1, 3 and 7 stand for the 360, 720 and 1080 options
		boolean is360 = false;
		if (definition_type == 1){
			is360=true;
		}
		boolean is720 = false;
		if (definition_type == 3){
			is720=true;
		}
		boolean is1080 = false;
		if (definition_type == 7){
			is1080=true;
		}

		tvTitle.setText(StringUtil.setSpannableSize(tvTitle.getText(), 12, 4, tvTitle.getText().length()));
		tv360.setText(StringUtil.setSpannableSize(tv360.getText(), 12, 6, tv360.getText().length()));
		tv720.setText(StringUtil.setSpannableSize(tv720.getText(), 12, 6, tv720.getText().length()));
		tv1080.setText(StringUtil.setSpannableSize(tv1080.getText(), 12, 7, tv1080.getText().length()));

		// Selected state and check-mark visibility are set together, so exactly one option shows
		// as chosen, or none for an unknown type.
		tv360.setSelected(is360);
		tv720.setSelected(is720);
		tv1080.setSelected(is1080);
		iv360Check.setVisibility(is360 ? View.VISIBLE : View.INVISIBLE);
		iv720Check.setVisibility(is720 ? View.VISIBLE : View.INVISIBLE);
		iv1080Check.setVisibility(is1080 ? View.VISIBLE : View.INVISIBLE);

		// A tap on a different option moves the mark, passes cl360 to the listener and only then
		// records type 1. A tap on the current option skips all of that. In both cases the panel
		// closes if it is showing.
		cl360.setOnClickListener(v -> {
			if(definition_type != 1){
				iv360Check.setVisibility(View.VISIBLE);
				iv720Check.setVisibility(View.INVISIBLE);
				iv1080Check.setVisibility(View.INVISIBLE);
				tv360.setSelected(true);
				tv720.setSelected(false);
				tv1080.setSelected(false);
				listener.OnClick(cl360);
				definition_type = 1;
			}
			if (getDialog() != null && getDialog().isShowing()) {
				dismiss();
			}
		});
		// Follows the same steps as the 360 handler, for type 3.
		cl720.setOnClickListener(v -> {
			if(definition_type != 3){
				iv360Check.setVisibility(View.INVISIBLE);
				iv720Check.setVisibility(View.VISIBLE);
				iv1080Check.setVisibility(View.INVISIBLE);
				tv360.setSelected(false);
				tv720.setSelected(true);
				tv1080.setSelected(false);
				listener.OnClick(cl720);
				definition_type = 3;
			}
			if (getDialog() != null && getDialog().isShowing()) {
				dismiss();
			}
		});
		// Follows the same steps as the 360 handler, for type 7.
		cl1080.setOnClickListener(v -> {
			if(definition_type != 7){
				iv360Check.setVisibility(View.INVISIBLE);
				iv720Check.setVisibility(View.INVISIBLE);
				iv1080Check.setVisibility(View.VISIBLE);
				tv360.setSelected(false);
				tv720.setSelected(false);
				tv1080.setSelected(true);
				listener.OnClick(cl1080);
				definition_type = 7;
			}
			if (getDialog() != null && getDialog().isShowing()) {
				dismiss();
			}
		});
		// Closes the panel without calling the listener, so the choice stays unchanged.
		ivBack.setOnClickListener((v) -> {
			if (getDialog() != null && getDialog().isShowing()) {
				dismiss();
			}
		});
	}

	/**
	 * Applies the same window setup as the beauty panel: bottom-aligned, full width, content
	 * height, transparent background and zero dim. Failures are logged.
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
		} catch (Exception e) {
			LogUtil.INSTANCE.e(e);
		}
		super.onResume();
	}

	/**
	 * OnClick receives the layout of the newly chosen option. It is not called when the tapped
	 * option was already current.
	 */
	public interface DefinitionListener {

		void OnClick(View view);
	}
}
