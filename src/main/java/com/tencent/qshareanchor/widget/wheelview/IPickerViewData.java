/*
 * Declares one method returning the text a picker displays for an item.
 */
package com.tencent.qshareanchor.widget.wheelview;

public interface IPickerViewData {

    String getPickerViewText();

}
