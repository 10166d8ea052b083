package com.tencent.qshareanchor.widget.wheelview;

/**
 * 滚轮的适配器
 *
 */
public interface WheelAdapter<T> {
   /**
    * Gets items count
    * @return the count of wheel items
    */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
    *
    * @param index the item index
    * @return the wheel item
    */
    T getItem(int index);

    /**
    * Gets the index of the given item.
    *
    * @param item the item to look up
    * @return the item index
    */
    int indexOf(T item);

}
