/*
 * Converts between content URIs, file paths and MediaStore image URIs, saves bitmaps as JPEG files
 * in external storage, and renders a view into a bitmap. Path lookups read the "_data" column
 * through the ContentResolver; getImageUri runs the reverse lookup and inserts a new MediaStore
 * row when the path has none.
 */
package com.tencent.qshareanchor.widget.portrait;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.log.LogUtil;
import com.tencent.qshareanchor.base.system.BaseApplication;
import com.tencent.qshareanchor.utils.CodeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class ImageUtilsImpl {
    /**
     * Throws a NullPointerException when uri is null or the query returns no cursor, and throws if
     * the "_data" column is absent. It returns null when the cursor has no rows.
     */
    public static final String getImagePath(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Cursor mCursor = (Cursor) null;
        String[] projection = {"_data"};
        String selection = (String) null;
        String[] selectionArgs = (String[]) null;
        String sortOrder = (String) null;
        String imgPath;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            if (uri == null) {
                Intrinsics.throwNpe();
            }
            mCursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
            if (mCursor == null) {
                Intrinsics.throwNpe();
            }
            int column_index = mCursor.getColumnIndexOrThrow("_data");
            imgPath = mCursor.moveToFirst() ? mCursor.getString(column_index) : null;
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return imgPath;
    }

    public static final String getFilePath(Uri uri) {
        // Uses the application context, so callers need not supply one.
        Context context = (Context) BaseApplication.Companion.getInstance();
        if (uri == null) {
            return "";
        }
        String scheme = uri.getScheme();
        String filePath = scheme == null ? String.valueOf(uri.getPath()) : Intrinsics.areEqual("file", scheme) ? String.valueOf(uri.getPath()) : Intrinsics.areEqual("content", scheme) ? "" : "";
        // For content URIs the "_data" value replaces the "" default only if a first row exists
        // and has the column.
        if (Intrinsics.areEqual("content", scheme)) {
            Cursor query = context.getContentResolver().query(uri, new String[]{"_data"}, (String) null, (String[]) null, (String) null);
            if (query != null) {
                if (query.moveToFirst()) {
                    int index = query.getColumnIndex("_data");
                    // getColumnIndex returns -1 for a missing column, which keeps the "" default.
                    if (index > -1) {
                        filePath = query.getString(index);
                        if (filePath == null) {
                            filePath = "";
                        }
                    }
                }
                // Closed whether or not a row was found.
                query.close();
            }
        }
        return filePath;
    }

    public static final Uri getImageUri(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        // Exact match on the stored file path, fetching only the row id.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{path}, (String) null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
        }
        if (cursor != null) {
            cursor.close();
        }
        // With no matching row, an existing file is registered as a new row holding only its path,
        // and the URI of the inserted row is returned. A missing file gives null.
        if (new File(path).exists()) {
            ContentValues values = new ContentValues();
            values.put("_data", path);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return null;
    }

    public static final boolean saveImageToGallery(Context context, Bitmap result) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (result == null) {
            return false;
        } else {
            File file = Environment.getExternalStorageDirectory();
            Intrinsics.checkNotNullExpressionValue(file, "Environment.getExternalStorageDirectory()");
            // Files go into a "QxqrCode" folder under the external storage root. mkdir creates
            // only this last level, and its result is not checked.
            String dirPath = file.getAbsolutePath().toString() + File.separator + "QxqrCode";
            File appDir = new File(dirPath);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // Named by the current millisecond, so two saves in the same millisecond target the
            // same file.
            String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
            File file2 = new File(appDir, fileName);
            try {
                OutputStream fos = (OutputStream) (new FileOutputStream(file2));
                // JPEG at quality 60. The method returns this flag, while the scan broadcast below
                // is sent even when compress reports failure.
                boolean isSuccess = result.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
                fos.close();
                Uri uri = Uri.fromFile(file2);
                // Asks the media scanner to index the new file so it shows in the gallery.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
                context.sendBroadcast(intent);
                return isSuccess;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Returns null for a null view. Otherwise it lays the view out at exactly width by height,
     * copies its drawing cache, and restores the cache settings, background colour and alpha it
     * changed.
     */
    public static final Bitmap getViewBitmap(View view, int width, int height) {
        Bitmap resultBitmap = (Bitmap) null;
        if (view != null) {
            view.clearFocus();
            view.setPressed(false);
            boolean willNotCache = view.willNotCacheDrawing();
            view.setWillNotCacheDrawing(false);
            int color = view.getDrawingCacheBackgroundColor();
            view.setDrawingCacheBackgroundColor(CodeUtil.getColorFromResource(R.color.transparent));
            float alpha = view.getAlpha();
            view.setAlpha(1F);
            // A non-zero previous cache background means an existing cache may hold the old
            // colour, so it is dropped to force a rebuild.
            if (color != 0) {
                view.destroyDrawingCache();
            }
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            // Keeps the current left and top and sets the right and bottom edges from the
            // requested size.
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
            view.buildDrawingCache();
            Bitmap cacheBitmap = view.getDrawingCache();
            if (cacheBitmap == null) {
                LogUtil.INSTANCE.e("view.ProcessImageToBlur", (Throwable) (new RuntimeException()), "failed getViewBitmap(" + view + ')');
                return null;
            }
            // Copies the cache bitmap so the result survives the destroyDrawingCache call below.
            resultBitmap = Bitmap.createBitmap(cacheBitmap);
            view.setAlpha(alpha);
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
        }
        return resultBitmap;
    }
}
