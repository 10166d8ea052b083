package com.tencent.qshareanchor.utils.compress;

import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Checks on an image before it is compressed: its size, whether it is a JPEG, and the rotation its
 * EXIF data asks for.
 */
public enum Checker {
    SINGLE;

    /** Whether the file at path is larger than leastCompressSize bytes. A missing file is not. */
    public boolean needCompress(int leastCompressSize, String path) {
        File file = new File(path);
        return file.exists() && file.length() > leastCompressSize;
    }

    /** Whether the stream starts with the JPEG marker (FF D8 FF). The stream is closed. */
    public boolean isJPG(InputStream input) {
        try (InputStream in = input) {
            byte[] head = new byte[3];
            return in.read(head) == 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF;
        } catch (IOException e) {
            return false;
        }
    }

    /** The clockwise rotation in degrees that the image's EXIF orientation asks for. The stream is closed. */
    public int getOrientation(InputStream input) {
        try (InputStream in = input) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
