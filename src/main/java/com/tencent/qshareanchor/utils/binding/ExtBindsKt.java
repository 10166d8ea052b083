/*
 * Binding helpers that push nullable values into a LiveStateingView. A null value is skipped, so
 * the view keeps what it showed before.
 */
package com.tencent.qshareanchor.utils.binding;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.widget.LiveStateingView;

public final class ExtBindsKt {
	public static final void bindingLiveState(LiveStateingView view, Integer value) {
		Intrinsics.checkNotNullParameter(view, "view");
		if (value != null) {
			// The Integer is unboxed here, and this only happens after the null check.
			view.setTate(value);
		}
	}

	public static final void bindingLiveAssistantState(LiveStateingView view, Boolean flag) {
		Intrinsics.checkNotNullParameter(view, "view");
		if (flag != null) {
			view.setAssistant(flag);
		}
	}

	public static final void bindingLiveNameState(LiveStateingView view, String name) {
		Intrinsics.checkNotNullParameter(view, "view");
		if (name != null) {
			view.setTxt(name);
		}
	}
}
