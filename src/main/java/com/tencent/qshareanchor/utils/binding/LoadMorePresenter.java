/*
 * Callback that is invoked when a list needs its next page.
 */
package com.tencent.qshareanchor.utils.binding;

public interface LoadMorePresenter {
	void onLoadMore();
}
