/*
 * Callback for a click on a list item, with its index and data.
 */
package com.tencent.qshareanchor.utils.binding;

import android.view.View;

public interface  ItemClickPresenter<Any> {
	public void onItemClick(View view, int index, Any any);
}
