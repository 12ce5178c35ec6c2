/*
 * Loads a local picture for the photo viewer through PictureUtil's downscaling decode.
 */
package com.bravavan.utils.imageBrowse;

import android.graphics.Bitmap;

import com.bravavan.utils.PictureUtil;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Local pictures for the photo viewer.
 */
class BitmapTool {

	/**
	 * The picture file at path, scaled down to about width × height.
	 */
	static Bitmap getBitmap(String path, int width, int height) throws FileNotFoundException {
		File file = new File(path);
		if (!file.exists()) {
			// A missing file is thrown as an exception here, whereas PictureUtil would return
			// null.
			throw new FileNotFoundException(path);
		}
		return PictureUtil.getBitmapFromFile(file, width, height);
	}
}
