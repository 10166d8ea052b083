/*
 * Holds twenty-two int constants keyed by name, whose values cover 0 through 21 with no value used
 * twice.
 */
package com.tencent.qshareanchor.base;

public class BR {
    /**
     * Names that differ only in case are separate entries with separate values: LiveOnlineAdapter
     * is 16 while liveOnlineAdapter is 13, and LiveOnlineModel is 1 while liveOnlineModel is 21.
     */
    public static final int LiveOnlineAdapter = 16;
    public static final int LiveOnlineModel = 1;
    public static final int _all = 0;
    public static final int adapter = 5;
    public static final int bindadpater = 11;
    public static final int childPresenter = 7;
    public static final int groupActEntity = 20;
    public static final int isManager = 18;
    public static final int item = 2;
    public static final int itemPresenter = 10;
    public static final int liveAdapter = 3;
    public static final int liveOnlineAdapter = 13;
    public static final int liveOnlineModel = 21;
    public static final int liveTotalAdapter = 14;
    public static final int loadmorePresenter = 4;
    public static final int playbackAdapter = 12;
    public static final int position = 19;
    public static final int presenter = 6;
    public static final int prize = 8;
    public static final int refreshPresenter = 9;
    public static final int viewModel = 17;
    public static final int vm = 15;
}
