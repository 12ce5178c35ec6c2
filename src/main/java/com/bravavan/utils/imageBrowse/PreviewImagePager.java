/*
 * Full-screen pager activity for a set of remote images. It reads the image list from the
 * launching intent. It builds a Volley NetworkImageView for each page as the pager asks for it. It
 * keeps an "n/count" label in sync with the selected page.
 */
package com.bravavan.utils.imageBrowse;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.bravavan.R;
import com.bravavan.app.MMBApplication;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.global.ApplicationGlobal;

/**
 * Pages through a set of images full screen (the pictures of a review). Extras: "urlarray" the
 * image paths (relative to apiUrl), "count" how many, "index" the one to open on. A tap on an
 * image closes the viewer.
 */
public class PreviewImagePager extends RootbaseFragmentActivity {

	private String[] urls;
	private int count;
	ViewPager pager;
	TextView indexText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_image_pager);
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras and the "urlarray" array; otherwise these lines
		// throw.
		urls = extras.getStringArray("urlarray");
		// Defaults to the array length. A larger count would index past urls in instantiateItem.
		count = extras.getInt("count", urls.length);
		pager = (ViewPager) findViewById(R.id.preview_pager);
		indexText = (TextView) findViewById(R.id.preview_index);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return count;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// The page view itself is the key object returned by instantiateItem.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Pages are created on demand, and ViewPager keeps only those near the current
				// page.
				NetworkImageView image = new NetworkImageView(PreviewImagePager.this);
				image.setDefaultImageResId(R.drawable.no_pic);
				image.setErrorImageResId(R.drawable.no_pic);
				// Relative path appended to apiUrl, e.g. apiUrl + "img/a.jpg"; no_pic shows while
				// loading and when loading fails.
				image.setImageUrl(ApplicationGlobal.apiUrl + urls[position],
						MMBApplication.getInstance().getImageLoader());
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes pages the pager has dropped, mirroring the addView in instantiateItem.
				container.removeView((View) object);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// One-based for display: position 2 of 5 shows "3/5".
				indexText.setText((position + 1) + "/" + count);
			}
		});
		int index = extras.getInt("index", 0);
		pager.setCurrentItem(index);
		// Set here as well, because selecting index 0 on a new pager is the page already current
		// and does not call onPageSelected.
		indexText.setText((index + 1) + "/" + count);
	}
}
