/*
 * Declares a final class with no fields or methods.
 */
package com.tencent.qshareanchor.setting.data;

public final class SettingRepository {
}
