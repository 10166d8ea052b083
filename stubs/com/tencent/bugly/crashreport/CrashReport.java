/*
 * Stand-in for the Tencent Bugly SDK (not served by any registry): crash reporting. This device
 * sends no reports; UserStrategy keeps what the app tells about itself.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    /** What crash reports say about the app: channel, version, package, which processes report. */
    public static class UserStrategy {
        private final Context context;
        private String appChannel;
        private String appVersion;
        private String appPackageName;
        private boolean uploadProcess;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        /** Whether this process reports crashes. */
        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }
}
