/*
 * Subclass of the PhotoView library's attacher with no added behaviour, so the viewer can use it
 * under this package.
 */
package com.bravavan.utils.imageBrowse;

import android.widget.ImageView;

/**
 * Pinch-zoom, drag and tap on an ImageView: the PhotoView library's attacher under the name the viewer uses.
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

	public PhotoViewAttacher(ImageView imageView) {
		super(imageView);
	}
}
