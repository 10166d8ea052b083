package com.tencent.qshareanchor.liveroom.commondef;

public class MLVBCommonDef {

    /**
     * setCustomInfo 的操作：SET 赋值，INC 加，DEC 减
     */
    public enum CustomFieldOp {
        SET,
        INC,
        DEC
    }
}
