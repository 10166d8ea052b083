/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.qshareanchor;

public class DataBindingInfo {
}
