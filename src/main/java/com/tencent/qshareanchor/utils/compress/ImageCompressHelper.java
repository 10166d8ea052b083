/*
 * Compresses an image file into a target file. The constructor reads only the source's pixel
 * dimensions. compress() then decodes the image at a reduced sample size chosen by computeSize,
 * rotates JPEGs by the orientation that Checker reports, and encodes at quality 60, as PNG when
 * focusAlpha is set and otherwise as JPEG. Finally it writes the bytes to tagImg and returns that
 * file. computeSize rounds the stored dimensions to even numbers in place.
 */
package com.tencent.qshareanchor.utils.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageCompressHelper {
	public ImageCompressHelper(String src, File tagImg, boolean focusAlpha) {
		super();

		Intrinsics.checkNotNullParameter(src, "src");
		Intrinsics.checkNotNullParameter(tagImg, "tagImg");
		this.src = src;
		this.tagImg = tagImg;
		this.focusAlpha = focusAlpha;
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		newOpts.inJustDecodeBounds = true;
		newOpts.inSampleSize = 1;
		try {
			InputStream input = (InputStream)(new FileInputStream(new File(this.src)));
			try {
				BitmapFactory.decodeStream(input, null, newOpts);
			} finally {
				input.close();
			}
		} catch (Throwable thrown) {
			// Lets a checked exception such as FileNotFoundException leave the constructor without
			// a throws clause.
			throw sneakyThrow(thrown);
		}
		this.srcWidth = newOpts.outWidth;
		this.srcHeight = newOpts.outHeight;
	}

	private int srcWidth;
	private int srcHeight;
	private final boolean focusAlpha;
	private final String src;
	private final File tagImg;

	public final boolean getFocusAlpha() {
		return this.focusAlpha;
	}

	public final String getSrc() {
		return this.src;
	}

	public final File getTagImg() {
		return this.tagImg;
	}

	// picks the sample size from the aspect ratio and the longest side
	private final int computeSize() {
		// Odd sides are rounded up by one, so a second call changes nothing further.
		this.srcWidth = this.srcWidth % 2 == 1 ? this.srcWidth + 1 : this.srcWidth;
		this.srcHeight = this.srcHeight % 2 == 1 ? this.srcHeight + 1 : this.srcHeight;
		int longSide = Math.max(this.srcWidth, this.srcHeight);
		int shortSide = Math.min(this.srcWidth, this.srcHeight);
		float scale = (float)shortSide / (float)longSide;
		// For ratios in (0.5625, 1], the size is 1 below 1664, 2 below 4990, 4 between 4990 and
		// 10240, and otherwise longSide/1280. For example, 3000x4000 gives 0.75 and 2, while
		// exactly 4990 gives 4990/1280 = 3. For ratios in (0.5, 0.5625] the size is longSide/1280,
		// at least 1. Narrower images get ceil(longSide*scale/1280): 1000x4000 gives
		// ceil(4000/5120) = 1.
		return scale <= (float)1 && scale > 0.5625F?(longSide < 1664?1:(longSide < 4990?2:(longSide > 4990 && longSide < 10240?4:(longSide / 1280 == 0?1:longSide / 1280)))): (scale <= 0.5625F && scale > 0.5F?longSide / 1280 == 0?1:longSide / 1280:(int)Math.ceil((double)longSide / (1280.0D / (double)scale)));
	}

	private final Bitmap rotatingImage(Bitmap bitmap, int angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate((float)angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public final File compress() throws IOException {
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inSampleSize = this.computeSize();
		InputStream input = (InputStream)(new FileInputStream(new File(this.src)));
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(input, null, newOpts);
		} finally {
			input.close();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Each Checker call gets its own new stream over the source, because the first stream is
		// already consumed and closed.
		if (Checker.SINGLE.isJPG((InputStream)(new FileInputStream(new File(this.src))))) {
			if (bitmap == null) {
				Intrinsics.throwNpe();
			}

			bitmap = this.rotatingImage(bitmap, Checker.SINGLE.getOrientation((InputStream)(new FileInputStream(new File(this.src)))));
		}

		// A null bitmap, for example from a file that cannot be decoded, ends in an NPE here.
		if (bitmap == null) {
			Intrinsics.throwNpe();
		}

		Bitmap.CompressFormat format;
		if(this.focusAlpha) {
			format = Bitmap.CompressFormat.PNG;
		} else {
			format = Bitmap.CompressFormat.JPEG;
		}

		// Bitmap.compress ignores the quality value for PNG, so 60 only affects JPEG output.
		bitmap.compress(format, 60, (OutputStream)baos);
		// The pixels are freed once they are encoded, and the bitmap must not be used after this.
		bitmap.recycle();
		// The whole encoded image is held in memory first, then written over tagImg in one go.
		FileOutputStream fos = new FileOutputStream(this.tagImg);
		try {
			fos.write(baos.toByteArray());
			fos.flush();
		} finally {
			fos.close();
		}
		baos.close();
		return this.tagImg;
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased and nothing is checked at runtime. The RuntimeException return
		// type lets the caller write "throw sneakyThrow(...)" so the compiler sees that control
		// ends there.
		throw (T) thrown;
	}

}
