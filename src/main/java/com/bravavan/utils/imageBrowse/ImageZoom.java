/*
 * Shows one picture full screen, from the intent extra "path", with pan and zoom handled by
 * PhotoViewAttacher and an optional delete button. onCreate reads the extras, measures the screen
 * and starts a worker thread. If the path parsed as a URL, the thread downloads it and posts
 * message 1. Otherwise it posts message 2 and the handler decodes the path as a local file. In
 * both cases the handler sets the bitmap on mImageView and then builds a new PhotoViewAttacher,
 * which onDestroy cleans up. Delete finishes with RESULT_OK and the received index.
 */
package com.bravavan.utils.imageBrowse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.utils.PicUtil;
import com.bravavan.utils.ScreenTool;
import com.bravavan.utils.ScreenTool.Screen;
import com.orhanobut.logger.Logger;

import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageZoom extends RootbaseFragmentActivity implements android.view.View.OnClickListener{

	private Thread mThread;
	private Bitmap bitmap;
	private int index;
	URL url;
	private int pictureImageViewWidth = 0;
	private int pictureImageViewHeight = 0;
	private Matrix initialMatrix = new Matrix(); 
	private Screen screen;
	private LinearLayout mLinearLayout;
	/**
	 * When false, from extra "needDel", the delete bar is hidden; it stays true when the extra is
	 * absent.
	 */
	private boolean needDel = true;
	int screenWidth,screenHeight;
	ImageView mImageView;
	String path; 
	int bitmapWidth,bitmapHeight;
	
	PhotoViewAttacher mAttacher;

	/**
	 * Decodes a local file sized against the screen, records its size and places it with
	 * adjustBitmap; a missing file or a null decode returns early and leaves the view as it was.
	 */
	final void LoadBitmap(String cover_img) {
		try {
			bitmap = BitmapTool.getBitmap(cover_img,screenWidth,screenHeight);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (bitmap == null) {
			return;
		}
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		mImageView.setImageBitmap(bitmap);
		adjustBitmap();
	}

	private void LoadBitmapFunc() {
		mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// url stays null when new URL(path) threw, so instanceof is false and loading
				// moves to the handler as message 2.
				if (url instanceof URL) {
					LoadNetBitmap(url);
				} else {
					mHandler.sendEmptyMessage(2);
				}
			}
		});
		mThread.start();
	}

	/**
	 * Runs on the worker thread; the bitmap goes out in msg.obj so that only the handler touches
	 * the view.
	 */
	final void LoadNetBitmap(URL url) {
		bitmap = PicUtil.getusericon(url);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = bitmap;
		mHandler.sendMessage(msg);
	}

	/**
	 * Created while the activity is constructed, so it is bound to the main looper and both cases
	 * run on the UI thread.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			Bitmap bitmap = (Bitmap) msg.obj;
			switch (msg.what) {
			case 1:
				bitmapWidth = bitmap.getWidth();
				bitmapHeight = bitmap.getHeight();
				// The target height is the screen height less 200 pixels, and zoomBitmap picks its
				// scale from that box.
				mImageView.setImageBitmap(zoomBitmap(bitmap, screenWidth, screenHeight - 200));
				mAttacher = new PhotoViewAttacher(mImageView);
		        mAttacher.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
		            @Override
		            public void onMatrixChanged(RectF rect) {
		            }
		        });

		        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
		            @Override
		            public void onPhotoTap(View view, float x, float y) {
		                float xPercentage = x * 100f;
		                float yPercentage = y * 100f;
		            }
		        });
				
				break;
			case 2:
				// This decode runs on the UI thread, since message 2 is handled here.
				LoadBitmap(path);
			     mAttacher = new PhotoViewAttacher(mImageView);
		        mAttacher.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
		            @Override
		            public void onMatrixChanged(RectF rect) {
		            }
		        });

		        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
		            @Override
		            public void onPhotoTap(View view, float x, float y) {
		                float xPercentage = x * 100f;
		                float yPercentage = y * 100f;
		            }
		        });
				break;
			}
		};
	};

	private void adjustBitmap() {
		getImageViewSize();
		initialMatrix();
	}
	   
    /**
     * Puts the bitmap at its starting place by hand, as a scale and then a translate. Example with
     * a 1080x1540 view: a 2000x1000 bitmap scales by 0.54 to 1080x540 and moves down (1540-540)/2
     * = 500.
     */
    private void initialMatrix() {    
    	Matrix matrix = mImageView.getImageMatrix();    
    	matrix.reset();     
    	    
    	float mTransX = 0,mTransY = 0;    
    	float mScaleWidth = 1, mScaleHeight = 1;   
    	
    	if (bitmapWidth > bitmapHeight) {// 宽大于高但宽大于View的宽，使其fitCenter    
	    	if (pictureImageViewWidth > bitmapWidth) {// Center    
	    		// Integer division, so an odd gap rounds down: 1081-800 gives 140.
	    		mTransX = (pictureImageViewWidth - bitmapWidth)/2;    
	    	}else {  
	    		mScaleWidth = (float)pictureImageViewWidth/(float)bitmapWidth;    
	    		matrix.postScale(mScaleWidth, mScaleWidth);    
	    	} 
	    	// mScaleWidth stays 1 when no scaling happened, so this centres the unscaled height.
	    	mTransY = (pictureImageViewHeight - bitmapHeight*mScaleWidth) / 2.0f;    
	    	}else {// 高大于宽或者宽等于高，同时高等于View的高，使其fitCenter或者高大于View的高，
	    		if (pictureImageViewHeight > bitmapHeight) {// Center   
		    		if (pictureImageViewWidth > bitmapWidth) {// Center    
			    		mTransX = (pictureImageViewWidth - bitmapWidth)/2;    
			    	}else {  
			    		mScaleWidth = (float)pictureImageViewWidth/(float)bitmapWidth;    
			    		matrix.postScale(mScaleWidth, mScaleWidth);    
			    	} 
		    		mTransY = ((float)pictureImageViewHeight - (float)bitmapHeight) / 2.0f;
		    	}else {
		    	// Example: a 600x3000 bitmap in 1080x1540 gets scale 1540/3000 ≈ 0.513, width ≈
		    	// 308, so centerTransX ≈ 386 and mTransY is 0.
		    	mScaleHeight = (float)pictureImageViewHeight/(float)bitmapHeight;    
		    	float centerTransX = (pictureImageViewWidth - bitmapWidth * mScaleHeight)/2.0f;//宽，当图片特别宽的时候放在此来适应View一边对齐
		    	// If fitting the height makes the width spill past the view, it fits the width and
		    	// centres vertically.
		    	if(((bitmapWidth * mScaleHeight) - pictureImageViewWidth) > 0){
		    		mScaleHeight = (float)pictureImageViewWidth/(float)bitmapWidth;    
		    		mTransY = ((float)pictureImageViewHeight - (float)bitmapHeight * mScaleHeight) / 2.0f;
		    	}else{
		    		mTransY = 0.0f;
		    		mTransX = centerTransX;
		    	}
		    		matrix.postScale(mScaleHeight, mScaleHeight);    
		    	}
	    	}    
    	matrix.postTranslate(mTransX, mTransY);    
        mImageView.setImageMatrix(matrix);    
        // Keeps a copy of the starting matrix in the initialMatrix field.
        initialMatrix.set(matrix);    
    } 

	public void getImageViewSize() {
		pictureImageViewHeight = mImageView.getHeight();
		pictureImageViewWidth = mImageView.getWidth();
		// Before layout the view reports 0, so the screen size less 180 pixels is used.
		if (pictureImageViewHeight == 0 || pictureImageViewWidth == 0) {
			pictureImageViewWidth = screenWidth;
			pictureImageViewHeight = screenHeight - 180;
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Returns the index of this picture so the caller can remove it.
		case R.id.iv_del:
			Intent mIntent = new Intent();  
	        Bundle bundle = new Bundle();  
	        bundle.putInt("index", index);  
	        mIntent.putExtras(bundle);
	        setResult(RESULT_OK, mIntent);
			finish();
			break;
		case R.id.mmb_h_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_img_zoom);
		setHeaderName("照片浏览",ImageZoom.this,true);
		Bundle extras = getIntent().getExtras();
		path = extras.getString("path");
		try {
			url = new URL(path);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		index = extras.getInt("index");
		needDel = extras.getBoolean("needDel",true);
		Logger.e("path = "+ path +" index = "+index +" needDel = "+needDel);
		screen = ScreenTool.getScreenPix(this);
		screenWidth = screen.widthPixels;
		screenHeight = screen.heightPixels;
		mImageView = (ImageView) findViewById(R.id.iv_loadImg);
		mLinearLayout = (LinearLayout) findViewById(R.id.iv_del);
		mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		
		if(needDel){
			mLinearLayout.setVisibility(View.VISIBLE);
		}else{
			mLinearLayout.setVisibility(View.GONE);
		}

		mLinearLayout.setOnClickListener(this);
		
		LoadBitmapFunc();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The attacher only exists once the image has been loaded
		if (mAttacher != null) {
			mAttacher.cleanup();
		}
	}
	/**
	 * The scale follows the shape of the target box, not the bitmap. Example: w=1080, h=1520 gives
	 * w<=h, so a 540x760 bitmap scales by 1520/760 = 2 to 1080x1520. A box with w > h scales by
	 * w/width.
	 */
	public Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidht = ((float) w / width);
		float scaleHeight = ((float) h / height);
		float scale = 0.0f;
		if (w <= h) {
			scale = scaleHeight;
		} else {
			scale = scaleWidht;
		}
		matrix.postScale(scale, scale);
		Bitmap newbmp = Bitmap
				.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		return newbmp;
	}

}
