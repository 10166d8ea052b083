/*
 * Maps each activity kind to a fixed integer code, read back through getValue.
 */
package com.tencent.qshareanchor.act.record.model;

public enum ActivityType {
    ActivityTypeAct(101),//活动
    ActivityTypeRank(102),
    ActivityTypeDirectional(104);

    private final int value;

    ActivityType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
