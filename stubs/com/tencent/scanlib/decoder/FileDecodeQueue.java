/*
 * Stand-in for the Tencent scan library (not served by any registry): a queue that decodes the
 * QR codes in image files, one task after another on a worker thread, with ZXing (the bitmap's
 * pixels go through RGBLuminanceSource), and calls back on the main looper with the results
 * (an empty list when the image holds no readable code or cannot be read).
 */
package com.tencent.scanlib.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.StringUtils;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDecodeQueue {

    /** Told the results of the decode task with the given id. */
    public interface FileDecodeCallBack {
        void afterDecode(int id, List<DecodeResult> results);
    }

    /** One code found in an image. */
    public static class DecodeResult {
        /** The text of the code. */
        public final String data;
        /** The name of the character set the text was written in. */
        public final String charset;
        /** The barcode format, e.g. QR_CODE. */
        public final String format;

        DecodeResult(String data, String charset, String format) {
            this.data = data;
            this.charset = charset;
            this.format = format;
        }
    }

    private static final int MAX_SIDE = 2048;
    private static FileDecodeQueue instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "file-decode-queue");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FileDecodeQueue() {
    }

    public static synchronized FileDecodeQueue getInstance() {
        if (instance == null) {
            instance = new FileDecodeQueue();
        }
        return instance;
    }

    /** Queues the decoding of the image file at path; callBack gets id and the codes found. */
    public void addDecodeTask(Context context, final int id, final String path, final FileDecodeCallBack callBack) {
        worker.execute(() -> {
            List<DecodeResult> decoded;
            try {
                decoded = decodeFile(path);
            } catch (RuntimeException e) {
                Log.e("FileDecodeQueue", "cannot decode " + path, e);
                decoded = Collections.emptyList();
            }
            final List<DecodeResult> results = decoded;
            if (callBack != null) {
                mainHandler.post(() -> callBack.afterDecode(id, results));
            }
        });
    }

    /** Decodes the QR codes in a bitmap; an empty list when there is none. */
    public static List<DecodeResult> decodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return Collections.emptyList();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

        Result[] found = null;
        try {
            found = new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException ignored) {
        }
        if (found == null || found.length == 0) {
            for (BinaryBitmap binary : new BinaryBitmap[]{
                    new BinaryBitmap(new HybridBinarizer(source)),
                    new BinaryBitmap(new GlobalHistogramBinarizer(source))}) {
                try {
                    found = new Result[]{new QRCodeReader().decode(binary, hints)};
                    break;
                } catch (ReaderException ignored) {
                }
            }
        }
        if (found == null) {
            return Collections.emptyList();
        }
        List<DecodeResult> results = new ArrayList<>();
        for (Result r : found) {
            results.add(new DecodeResult(r.getText(), charsetOf(r, hints), r.getBarcodeFormat().name()));
        }
        return results;
    }

    private static List<DecodeResult> decodeFile(String path) {
        if (path == null) {
            return Collections.emptyList();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return Collections.emptyList();
        }
        try {
            return decodeBitmap(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * The character set of the text: guessed from the raw bytes of the byte-mode segments; a code
     * without such segments holds digits/ASCII letters or, in kanji mode, Shift_JIS text.
     */
    @SuppressWarnings("unchecked")
    private static String charsetOf(Result result, Map<DecodeHintType, ?> hints) {
        Map<ResultMetadataType, Object> meta = result.getResultMetadata();
        Object segments = meta != null ? meta.get(ResultMetadataType.BYTE_SEGMENTS) : null;
        if (segments instanceof List && !((List<?>) segments).isEmpty()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (byte[] segment : (List<byte[]>) segments) {
                bytes.write(segment, 0, segment.length);
            }
            String guessed = StringUtils.guessEncoding(bytes.toByteArray(), hints);
            try {
                return Charset.forName(guessed).name();
            } catch (RuntimeException e) {
                return guessed;
            }
        }
        String text = result.getText();
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) >= 0x80) {
                return "Shift_JIS";
            }
        }
        return "US-ASCII";
    }
}
