/*
 * Callback to load data, either fresh or as a further page.
 */
package com.tencent.qshareanchor.utils.binding;

public interface RefreshPresenter {
	void loadData(boolean loadMore);
}
