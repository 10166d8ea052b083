package com.tencent.qshareanchor.base.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import c.f.b.g;
import c.f.b.k;

import com.facebook.drawee.a.a.c_2;
import com.facebook.drawee.e.q;
import com.facebook.drawee.h.a_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.e.e_2;
import com.facebook.imagepipeline.e.f;
import com.facebook.imagepipeline.p.b_2;
import com.facebook.imagepipeline.p.d_2;

import java.io.File;

/**
 * Image view built on SimpleDraweeView. Each setUrl overload is a different way to start loading
 * an image.
 */
public class AsyncImageView extends SimpleDraweeView {

    public AsyncImageView(Context context) {
        this(context, null);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setPlaceholderImage(Drawable drawalbe) {
        k.b(drawalbe, "drawalbe");
        getHierarchy().b(getDrawable());
    }

    /**
     * The mask bits choose which arguments fall back to defaults. Bit 2 turns attrs into null and
     * bit 4 turns defStyle into 0, so mask 6 behaves like AsyncImageView(context, null, 0).
     */
    public AsyncImageView(Context context, AttributeSet attrs, int defStyle, int mask, g defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        k.b(context, "context");
    }

    public final void setUrl(String url) {
        k.b(url, "url");
        setImageURI(url);
    }

    public final void setUrl(String url, boolean autoPlayAnimations) {
        k.b(url, "url");
        a_2 controller =
                (a_2) c_2.a()
                        .a(autoPlayAnimations)
                        .a(Uri.parse(url))
                        .b(getController())
                        .k();
        setController(controller);
    }

    public final void setUrl(String url, int placeHolderResId) {
        k.b(url, "url");
        // A resource id of 0 means no placeholder, so whatever placeholder the hierarchy already
        // has stays in place.
        if (placeHolderResId != 0) {
            this.getHierarchy().a(placeHolderResId);
        }
        setImageURI(url);
    }

    public final void setUrl(String url, ColorDrawable placeHolderDrawable) {
        k.b(url, "url");
        // A null drawable leaves the current placeholder untouched.
        if (placeHolderDrawable != null) {
            this.getHierarchy().b((Drawable) placeHolderDrawable);
        }
        setImageURI(url);
    }

    public final void setUrl(String url, int width, int height) {
        k.b(url, "url");
        // The width and height go onto this one request, so they apply only to this load and not
        // to later setUrl calls.
        b_2 request = com.facebook.imagepipeline.p.c_2.a(Uri.parse(url))
                .a(new e_2(width, height)).o();
        com.facebook.drawee.c.a_2 controller = c_2.a().b(request).b(getController()).k();
        k.a(controller, "Fresco.newDraweeControll\u2026ler)\n            .build()");
        setController((a_2) controller);
    }

    public final void setImagePath(String filePath) {
        k.b(filePath, "filePath");
        // A plain path is wrapped as a file URI so it goes through the same URI route as remote
        // images.
        this.setImageURI(Uri.fromFile(new File(filePath)), (Object) null);
    }

    /**
     * Private helper; in this class only setImageUrlWithBlur calls it.
     */
    private final void setImageUrl(String url, d_2 postprocessor) {
        b_2 request =
                com.facebook.imagepipeline.p.c_2.a(Uri.parse(url))
                        .a(f.a())
                        .a(postprocessor)
                        .o();
        com.facebook.drawee.c.a_2 controller = c_2.a()
                .b(request)
                .b(getController()).k();
        k.a(controller, "Fresco.newDraweeControll\u2026need\n            .build()");
        setController((a_2) controller);
    }

    public final void setImageUrlWithBlur(String url, int radius, Context context, int sampling) {
        k.b(url, "url");
        k.b(context, "context");
        // The radius, context and sampling values pass through to the postprocessor unchanged.
        setImageUrl(url, (d_2) new com.facebook.imagepipeline.o.a_2(radius, context, sampling));
    }

    /**
     * 设置 defaultImage 的显示类型
     */
    public final void setDefaultImageScaleType(q.b_2 scaleType) {
        com.facebook.drawee.f.a_2 hierarchy = getHierarchy();
        k.a(hierarchy, "hierarchy");
        hierarchy.a(scaleType);
    }
}
