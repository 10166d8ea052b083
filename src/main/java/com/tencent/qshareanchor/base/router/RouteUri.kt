/*
 * Abstract route target wrapping a URI string, with factory methods for each kind of target; which
 * handler accepts a request depends on the concrete subclass made here.
 */
package com.tencent.qshareanchor.base.router

import android.content.Context
import com.tencent.qshareanchor.base.log.LogUtil

/**
 * 统一URI路由
 */
abstract class RouteUri(val uri: String) {
    companion object {
        fun createComponentUri(clazz: Class<*>): RouteUri = ComponentUri(clazz)
        fun createComponentUri(componentName: String, context: Context): RouteUri {
            try {
                // The context's class loader turns the class name string into the Class that an
                // explicit intent needs.
                val clazz = context.classLoader.loadClass(componentName)
                return createComponentUri(clazz)
            } catch (e: ClassNotFoundException) {
                LogUtil.e("createComponentUri(componentName, context)", e)
                // On a missing class an anonymous RouteUri is returned; being neither a
                // ComponentUri nor a TelUri, it is refused by the component and phone handlers'
                // shouldHandle.
                return object : RouteUri("sams://404_component") {}
            }


        }

        fun createTelUri(phone: String): RouteUri = TelUri(phone)
        fun createOriginUri(uri: String): RouteUri = OriginUri(uri)
        fun createCameraUri(): RouteUri = CameraUri()
        fun createGalleryUri(): RouteUri = GalleryUri()
    }

    override fun toString(): String {
        return "RouteUri(routeUri='$uri')"
    }
}
