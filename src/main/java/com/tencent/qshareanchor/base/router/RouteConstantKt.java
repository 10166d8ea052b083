package com.tencent.qshareanchor.base.router;

/**
 * 导航相关常量
 */
public final class RouteConstantKt {
    /**
     * Schemes match the prefixes built by ComponentUri, TelUri, CameraUri and GalleryUri.
     */
    public static final String ROUTE_SCHEME_COMPONENT = "sams";
    public static final String ROUTE_SCHEME_TEL = "tel";
    public static final String ROUTE_SCHEME_CAMERA = "camera";
    public static final String ROUTE_SCHEME_GALLERY = "gallery";
    public static final String NOT_FOUND_COMPONENT_HOST = "404_component";
}
