/*
 * Stand-in for the Tencent Bugly SDK (not served by any registry): a published upgrade of the
 * app (there never is one here, see Beta).
 */
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
