package com.tencent.qshareanchor.widget.portrait;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tencent.qshareanchor.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Holds the state of one avatar selection at a time. Crop settings and the camera and crop target
 * URIs live in static fields, so starting a second selection before the first returns overwrites
 * them.
 */
public final class PortraitSelectorKt {

    /**
     * Request codes for the camera, album and crop screens. onActivityResult dispatches on these,
     * so they must stay distinct from each other and from CHOOSE_REQUEST.
     */
    private static final int RESULT_TAKE = 18;
    private static final int RESULT_ALBUM = 17;
    private static final int RESULT_CROP = 19;
    private static final int CHOOSE_REQUEST = 10001;

    /**
     * Fallback crop output size, used when either requested crop dimension is 0.
     */
    private static final int PIC_WIDTH = 480;
    private static final int PIC_HEIGHT = 480;

    private static int mCropWidth = 200;
    private static int mCropHeight = 200;
    private static int mRatioWidth = 1;
    private static int mRatioHeight = 1;
    private static boolean mCropEnabled = false;
    private static int mPhotoSource = 0;

    private static Uri takePictureUri;
    private static Uri cropPictureTempUri = null;
    private static File takePictureFile = null;

    public static final int getMCropWidth() {
        return mCropWidth;
    }

    public static final void setMCropWidth(int mCropWidth) {
        PortraitSelectorKt.mCropWidth = mCropWidth;
    }

    public static final int getMCropHeight() {
        return mCropHeight;
    }

    public static final void setMCropHeight(int mCropHeight) {
        PortraitSelectorKt.mCropHeight = mCropHeight;
    }

    public static final int getMRatioWidth() {
        return mRatioWidth;
    }

    public static final void setMRatioWidth(int mRatioWidth) {
        PortraitSelectorKt.mRatioWidth = mRatioWidth;
    }

    public static final int getMRatioHeight() {
        return mRatioHeight;
    }

    public static final void setMRatioHeight(int mRatioHeight) {
        PortraitSelectorKt.mRatioHeight = mRatioHeight;
    }

    public static final boolean getMCropEnabled() {
        return mCropEnabled;
    }

    public static final void setMCropEnabled(boolean mCropEnabled) {
        PortraitSelectorKt.mCropEnabled = mCropEnabled;
    }

    public static final int getMPhotoSource() {
        return mPhotoSource;
    }

    public static final void setMPhotoSource(int mPhotoSource) {
        PortraitSelectorKt.mPhotoSource = mPhotoSource;
    }

    public static final Uri getTakePictureUri() {
        return takePictureUri;
    }

    public static final void setTakePictureUri(Uri takePictureUri) {
        PortraitSelectorKt.takePictureUri = takePictureUri;
    }

    public static final Uri getCropPictureTempUri() {
        return cropPictureTempUri;
    }

    public static final void setCropPictureTempUri(Uri cropPictureTempUri) {
        PortraitSelectorKt.cropPictureTempUri = cropPictureTempUri;
    }

    public static final File getTakePictureFile() {
        return takePictureFile;
    }

    public static final void setTakePictureFile(File takePictureFile) {
        PortraitSelectorKt.takePictureFile = takePictureFile;
    }

    /**
     * The options are stored before launching because getPortrait and onActivityResult read them
     * from the static fields later, not from the intent.
     */
    public static final void selectPortrait(Activity activity, boolean mCropEnabled, int mCropWidth, int mCropHeight, int mRatioWidth, int mRatioHeight,
                                            int mPhotoSource) {
        // 开启头像选择器
        PortraitSelectorKt.mCropWidth = mCropWidth;
        PortraitSelectorKt.mCropHeight = mCropHeight;
        PortraitSelectorKt.mRatioWidth = mRatioWidth;
        PortraitSelectorKt.mRatioHeight = mRatioHeight;
        PortraitSelectorKt.mCropEnabled = mCropEnabled;
        PortraitSelectorKt.mPhotoSource = mPhotoSource;

        Intent intent = new Intent(activity, PortraitSelectorActivity.class);
        activity.startActivityForResult(intent, CHOOSE_REQUEST);
    }

    /**
     * Source 1 opens the camera and 2 the album; any other value starts nothing.
     */
    public static final void getPortrait(Activity activity) {
        switch (mPhotoSource) {
            case 1:
                startByCamera(activity);
                break;
            case 2:
                getByAlbum(activity);
                break;
        }
    }

    private static final void startByCamera(Activity activity) {
        // 打开相机
        Uri outputFileUri = createImagePathUri(activity);
        // A null URI means no output location could be created, so a toast is shown instead of
        // opening the camera.
        if (outputFileUri != null) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            activity.startActivityForResult(intent, RESULT_TAKE);
        } else {
            Toast.makeText(activity, "打开相机失败", Toast.LENGTH_LONG).show();
        }
    }

    private static final void getByAlbum(Activity activity) {
        // 打开相册
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RESULT_ALBUM);
    }

    /**
     * On Q and later the photo target is a new MediaStore row named by the current millis, on
     * external storage when mounted, otherwise internal. Earlier versions use a file such as
     * "<imageCacheDir><millis>samHeader.jpg", and only that path sets takePictureFile.
     */
    private static final Uri createImagePathUri(Activity activity) {
        // 创建图片保存地址uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String status = Environment.getExternalStorageState();
            // 时间戳
            String timeStamp = String.valueOf(System.currentTimeMillis());
            ContentValues values = new ContentValues(2);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, timeStamp);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // 判断是否有SD卡,或者选择优先存储到SD卡
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                takePictureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                takePictureUri = activity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
            }
        } else {
            String imagePath = new StringBuffer()
                    .append(FileUtils.getImageCacheDir(activity))
                    .append(System.currentTimeMillis())
                    .append("samHeader").append(".jpg").toString();
            takePictureFile = new File(imagePath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                takePictureUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", takePictureFile);
            } else {
                takePictureUri = Uri.fromFile(takePictureFile);
            }
        }
        return takePictureUri;
    }

    /**
     * Returns the chosen image path. It returns null when the result is not OK or the request code
     * is unknown. It also returns null right after a crop is launched; the path then arrives with
     * the later RESULT_CROP callback.
     */
    public static final String onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // 回调
        if (resultCode == Activity.RESULT_OK) {
            String filePath = null;
            switch (requestCode) {
                case RESULT_ALBUM: {
                    // 相册
                    Uri uri = data.getData();
                    if (mCropEnabled) {
                        activity.startActivityForResult(
                                crop(activity, uri, mCropWidth, mCropHeight, mRatioWidth, mRatioHeight),
                                RESULT_CROP
                        );
                    } else {
                        filePath = ImageUtils.getImagePath(activity, uri);
                    }
                    break;
                }
                case RESULT_TAKE: {
                    // 相机
                    Uri uri = takePictureUri;
                    if (mCropEnabled) {
                        activity.startActivityForResult(crop(activity, uri, mCropWidth, mCropHeight, mRatioWidth, mRatioHeight), RESULT_CROP);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            filePath = ImageUtils.getImagePath(activity, uri);
                        } else {
                            filePath = takePictureFile.getAbsolutePath();
                        }
                    }
                    // Below Q the photo is a plain file, so the media scanner is asked to index
                    // it. On Q and later the MediaStore insert has already created the entry.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // 利用scheme="file" 的uri,来通知系统刷新媒体库去创建相片的MediaStore索引
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(takePictureFile);
                        scanIntent.setData(contentUri);
                        activity.sendBroadcast(scanIntent);
                    }
                    break;
                }
                // cropPictureTempUri was set by crop() when the crop intent was built; its file
                // path is what gets returned.
                case RESULT_CROP: {
                    // 裁剪
                    dealCrop(activity, cropPictureTempUri);
                    filePath = new File(cropPictureTempUri.getPath()).getAbsolutePath();
                    break;
                }
            }
            return filePath;
        }
        return null;
    }

    /**
     * Zero sizes fall back to 480x480 and zero ratios to 1:1. These adjusted values go only into
     * the intent; the static fields keep what the caller passed.
     */
    private static final Intent crop(Activity activity, Uri imageUri, int mCropWidth, int mCropHeight, int mRatioWidth, int mRatioHeight) {
        if (mCropWidth == 0 || mCropHeight == 0) {
            mCropWidth = PIC_WIDTH;
            mCropHeight = PIC_HEIGHT;
        }
        if (mRatioWidth == 0 || mRatioHeight == 0) {
            mRatioWidth = 1;
            mRatioHeight = 1;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // When Build.MANUFACTURER matches this value, an equal ratio is sent as 9998:9999. That is
        // within about 0.01% of square but not exactly 1:1.
        if (mRatioWidth == mRatioHeight && "HUAWEI".equals(Build.MANUFACTURER)) {
            mRatioWidth = 9998;
            mRatioHeight = 9999;
        }
        intent.putExtra("aspectX", mRatioWidth);
        intent.putExtra("aspectY", mRatioHeight);
        intent.putExtra("outputX", mCropWidth);
        intent.putExtra("outputY", mCropHeight);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // Lets the crop screen read the FileProvider content URI produced on the camera path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The crop is written to a new "<millis>.jpg" in the image cache dir. With EXTRA_OUTPUT
        // set and return-data false, the result comes back through this file, not through intent
        // extras.
        cropPictureTempUri = Uri.parse(new StringBuffer()
                .append("file:///")
                .append(FileUtils.getImageCacheDir(activity))
                .append(File.separator)
                .append(System.currentTimeMillis()).append(".jpg").toString());
        //设置照片保存到Uri
        //给裁剪好的文件指定Uri后就不会有返回值，需要调用裁剪结尾处的解析过程
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropPictureTempUri);
        intent.putExtra("outputFormat", "JPEG");
        //设置取消人脸识别
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        return intent;
    }

    /**
     * Decodes the cropped file; returns null when it cannot be opened.
     */
    private static final Bitmap dealCrop(Context context, Uri cropPath) {
        //裁剪后返回值是裁剪后的图片的bitmap
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(cropPath));
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
