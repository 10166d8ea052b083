package com.tencent.qshareanchor.widget.pulltorefresh.config;

import android.app.Application;
import android.widget.ImageView;

/**
 * This module is used to initialize the context and image loader.
 */
public class PullToRefreshConfig {

    private static boolean sIsDebug = true;
    private static IImageLoader sImageLoader;
    private static Application sApplication;

    /**
     * init PullToRefresh module.
     * @param application
     * @param isDebug debug flag
     */
    public static void init(Application application, boolean isDebug) {
        // Stored statically for the whole process. getAppContext returns null until init runs, and
        // PtrUtils reads this context for the theme, resources and screen size.
        sApplication = application;
        sIsDebug = isDebug;
    }

    /**
     * When you have a image loader<br />
     * like volley, glide and picasso, you can pass into it<br />
     * when you pass a image loader here, this image loader will be used<br />
     * when load header image.
     *
     * @param application
     * @param isDebug
     * @param imageLoader
     */
    public static void init(Application application, boolean isDebug, IImageLoader imageLoader){
        // Both overloads set the context and debug flag because this one runs the two-argument
        // init first. Only this overload sets the image loader.
        init(application, isDebug);
        sImageLoader = imageLoader;
    }

    public static boolean isDebug(){
        return sIsDebug;
    }

    public static Application getAppContext() {
        return sApplication;
    }

    public static void updateImage(ImageView imageView, String url){
        // Without a loader, header images are not loaded and this call does nothing.
        if (sImageLoader != null) {
            sImageLoader.updateImage(imageView, url);
        }
    }

    /**
     * Image Loader.
     */
    public interface IImageLoader{

        /**
         * update image by url.
         *
         * @param imageView
         * @param url
         */
        void updateImage(ImageView imageView, String url);
    }

}
