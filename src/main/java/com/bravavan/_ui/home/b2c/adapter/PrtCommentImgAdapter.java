/*
 * Shows the photos of one review in a gallery, built from a single string of paths joined with
 * ':'. Each cell loads ApplicationGlobal.apiUrl plus its path through the application's Volley
 * image loader. It shows no_pic while the image loads and if loading fails.
 */
package com.bravavan._ui.home.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.bravavan.R;
import com.bravavan.app.MMBApplication;
import com.bravavan.global.ApplicationGlobal;
import com.orhanobut.logger.Logger;

public class PrtCommentImgAdapter extends BaseAdapter{
	
	private Context context;
	private String[] urls=null;

	public PrtCommentImgAdapter(Context context,String urls_str){
		this.context=context;
		// image paths are joined with ':'
		this.urls=urls_str.split(":");


	}

	public String getUrl(int position) {
		return urls[position];
	}


	@Override
	public int getCount() {
		return urls.length;
	}


	@Override
	public Object getItem(int position) {
		return getUrl(position);
	}

	@Override
	public long getItemId(int position) {
		// Every cell reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PrtCommentImgAdapter$ViewHolder holder = null;
		if (convertView == null) {
			holder = new PrtCommentImgAdapter$ViewHolder(this);
			// The cell is inflated against parent without being attached, so it takes its layout
			// params from the gallery.
			convertView = LayoutInflater.from(context).inflate(R.layout.portrait, parent,false);
			holder.image = (NetworkImageView) convertView.findViewById(R.id.portrait_img);

			convertView.setTag(holder);
		} else {
			holder = (PrtCommentImgAdapter$ViewHolder) convertView.getTag();
		}

		// For example, "a.jpg:b.jpg" gives a count of 2, and cell 1 loads apiUrl + "b.jpg".
		String app=	ApplicationGlobal.apiUrl+urls[position];
		Logger.e("app==>"+app);
		holder.image.setDefaultImageResId(R.drawable.no_pic);
		holder.image.setErrorImageResId(R.drawable.no_pic);
		holder.image.setImageUrl(app, MMBApplication.getInstance().getImageLoader());
		return convertView;
	}
}
