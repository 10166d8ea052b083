/*
 * Callback for a click on a child view inside a list item.
 */
package com.tencent.qshareanchor.utils.binding;

import android.view.View;

public interface  ItemChildClickPresenter<Any> {
    public void onItemChildClick(View view, int index, Any any);
}
