/*
 * A Fresco SimpleDraweeView subclass with convenience setters that load an image from a URL string
 * or a local file path. Plain loads go straight through setImageURI. Loads that need options
 * (animation autoplay, resize hint, auto-rotation plus a blur postprocessor) build an ImageRequest
 * or controller and pass the current controller as the old one, so Fresco can reuse it rather than
 * create a new one. Placeholder changes are written into the shared hierarchy before the load
 * starts and stay in effect for later loads on the same view.
 */
package com.tencent.qshareanchor.base.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;

import java.io.File;

public class AsyncImageView extends SimpleDraweeView {

    public AsyncImageView(Context context) {
        this(context, null);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setPlaceholderImage(Drawable drawalbe) {
        Intrinsics.checkNotNullParameter(drawalbe, "drawalbe");
        getHierarchy().setPlaceholderImage(drawalbe);
    }

    /**
     * Default-argument bridge: bit 2 of mask replaces attrs with null and bit 4 replaces defStyle
     * with 0. For example, mask 6 ends up calling (context, null, 0).
     */
    public AsyncImageView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        setImageURI(url);
    }

    /**
     * Controls whether an animated image starts playing by itself once it has loaded. The old
     * controller is handed over so Fresco can reuse it.
     */
    public final void setUrl(String url, boolean autoPlayAnimations) {
        Intrinsics.checkNotNullParameter(url, "url");
        DraweeController controller =
                (DraweeController) Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(autoPlayAnimations)
                        .setUri(Uri.parse(url))
                        .setOldController(getController())
                        .build();
        setController(controller);
    }

    /**
     * A resource id of 0 leaves the current placeholder unchanged rather than clearing it. Any id
     * that is set stays in the hierarchy for later loads.
     */
    public final void setUrl(String url, int placeHolderResId) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (placeHolderResId != 0) {
            this.getHierarchy().setPlaceholderImage(placeHolderResId);
        }
        setImageURI(url);
    }

    /**
     * A null drawable keeps the existing placeholder. A non-null drawable replaces it for this
     * load and for every later one.
     */
    public final void setUrl(String url, ColorDrawable placeHolderDrawable) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (placeHolderDrawable != null) {
            this.getHierarchy().setPlaceholderImage((Drawable) placeHolderDrawable);
        }
        setImageURI(url);
    }

    /**
     * ResizeOptions asks the pipeline to decode a downsampled bitmap close to width by height to
     * save memory. The view's own layout size is not changed.
     */
    public final void setUrl(String url, int width, int height) {
        Intrinsics.checkNotNullParameter(url, "url");
        ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height)).build();
        com.facebook.drawee.controller.AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(getController()).build();
        Intrinsics.checkNotNullExpressionValue(controller, "Fresco.newDraweeControll\u2026ler)\n            .build()");
        setController((DraweeController) controller);
    }

    /**
     * Turns the path into a file Uri and passes a null caller context to Fresco.
     */
    public final void setImagePath(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.setImageURI(Uri.fromFile(new File(filePath)), (Object) null);
    }

    /**
     * Shared request builder for postprocessed loads. autoRotate turns the image according to its
     * orientation metadata before the postprocessor runs on the decoded bitmap.
     */
    private final void setImageUrl(String url, Postprocessor postprocessor) {
        ImageRequest request =
                com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setRotationOptions(RotationOptions.autoRotate())
                        .setPostprocessor(postprocessor)
                        .build();
        com.facebook.drawee.controller.AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(getController()).build();
        Intrinsics.checkNotNullExpressionValue(controller, "Fresco.newDraweeControll\u2026need\n            .build()");
        setController((DraweeController) controller);
    }

    /**
     * radius and sampling are passed to BlurPostProcessor as given, with no range check here.
     */
    public final void setImageUrlWithBlur(String url, int radius, Context context, int sampling) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(context, "context");
        setImageUrl(url, (Postprocessor) new com.facebook.imagepipeline.postprocessors.BlurPostProcessor(radius, context, sampling));
    }

    /**
     * 设置 defaultImage 的显示类型
     */
    public final void setDefaultImageScaleType(ScalingUtils.ScaleType scaleType) {
        // Despite the doc comment, this sets the scale type of the loaded (actual) image, not the
        // placeholder's.
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = getHierarchy();
        Intrinsics.checkNotNullExpressionValue(hierarchy, "hierarchy");
        hierarchy.setActualImageScaleType(scaleType);
    }
}
