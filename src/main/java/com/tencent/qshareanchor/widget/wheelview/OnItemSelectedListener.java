/*
 * Declares one callback, onItemSelected, that receives an int index.
 */
package com.tencent.qshareanchor.widget.wheelview;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
