/*
 * Turns an AnchorInfo into display text taken from string resources: sex maps the numeric sex code
 * to a label, and desc passes that label and the detail address to the home_sex_address format
 * resource. The constructor is private, so INSTANCE is the one instance.
 */
package com.tencent.qshareanchor.utils;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.model.AnchorInfo;

public final class AnchorUtils {

    public static final AnchorUtils INSTANCE = new AnchorUtils();

    private AnchorUtils() {

    }

    public final String sex(AnchorInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // Code 1 gives the home_sex_male string and 2 gives home_sex_female; 0 and every other
        // value fall back to home_sex_unknown.
        switch (info.getSex()) {
            case 1:
                return CodeUtil.getStringFromResource(R.string.home_sex_male);
            case 2:
                return CodeUtil.getStringFromResource(R.string.home_sex_female);
            case 0:
            default:
                return CodeUtil.getStringFromResource(R.string.home_sex_unknown);
        }
    }

    public final String desc(AnchorInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        String sex = sex(info);
        return String.format(CodeUtil.getStringFromResource(R.string.home_sex_address), sex, info.getDetailAddress());
    }

}
