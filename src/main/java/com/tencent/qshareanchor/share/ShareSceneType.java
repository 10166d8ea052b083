package com.tencent.qshareanchor.share;

/**
 * Where a share goes in WeChat: a friend's chat, Moments, or the user's favourites.
 */
public enum ShareSceneType {
    SHARE_TO_WEIXIN_FRIEND,
    SHARE_TO_WEIXIN_FRIENDS_ZONE,
    SHARE_TO_WEIXIN_COLLECT
}
