/*
 * Writes image data to files. The Bitmap overloads compress the bitmap to JPEG bytes and pass them
 * to the byte-array saveFile, which creates the target directory if needed and writes the bytes
 * there. With a null or blank store path, the directory is a timestamped folder under
 * camera_photos in external storage.
 */
package com.tencent.qshareanchor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtilcll {
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        byte[] bytes = bitmapToBytes(bitmap);
        return saveFile(context, "", fileName, bytes);
    }
    public static String saveFile(Context context, String storePath, String fileName, Bitmap bitmap) {
        byte[] bytes = bitmapToBytes(bitmap);
        return saveFile(context, storePath, fileName, bytes);
    }
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail JPEG allows; any transparency is lost, because JPEG
        // has no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return byteArray;
    }
    // Returns the written file's path, or "" if writing or closing failed
    public static String saveFile(Context context, String storePath, String fileName, byte[] bytes) {
        FileOutputStream fos = null;
        String fileUrl = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            Date currentTime = new Date();
            // The timestamp has one-second resolution, so saves within the same second share a
            // folder, and a repeated fileName overwrites the earlier file.
            String timestamp = sdf.format(currentTime);
            if (storePath == null || storePath.trim().length() == 0) {
                storePath = Environment.getExternalStorageDirectory() + "/camera_photos/" + timestamp + "/";
            }
            File file = new File(storePath);
            if (!file.exists()) {
                // The mkdirs result is not checked; if the directory is missing, the
                // FileOutputStream constructor throws and the catch clears fileUrl.
                file.mkdirs();
            }
            fileUrl = new File(storePath, "" + fileName).getPath();
            fos = new FileOutputStream(new File(storePath, "" + fileName));
            fos.write(bytes);
        } catch (Exception e) {
            fileUrl = "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                    fileUrl = "";
                }
            }
        }
        return fileUrl;
    }
}
