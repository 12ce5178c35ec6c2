/*
 * Backs one page of an emoji grid. The constructor copies the shared map from EmojiUtil into
 * parallel key and code lists in map order. Each cell maps its position to a global index of page
 * times pageSize plus position. Cells inside the map show the static drawable named from the code
 * and carry the bracketed key as a tag. Cells past the end give null from getItem and get a
 * transparent background.
 */
package com.selrelio.emoji.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selrelio.gifface.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmojiAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private int pageSize;
	private int page;

	private Map<String, String> emojiMap;
	private List<String> emojiKeys = new ArrayList<String>();
	private List<String> emojiCodes = new ArrayList<String>();

	public EmojiAdapter(Context context, int page, int pageSize) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.pageSize = pageSize;
		this.page = page;

		emojiMap = EmojiUtil.getInstance().getEmojiMap();
		populate();
	}

	private void populate() {
		for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
			emojiCodes.add(entry.getValue());
			emojiKeys.add(entry.getKey());
		}
	}

	@Override
	public int getCount() {
		// This is always the full page size, even on the last page, so the tail cells are the
		// blank ones handled in getView.
		return pageSize;
	}

	@Override
	public Object getItem(int position) {
		// For pageSize 20, page 2 and position 5, the index is 45.
		int index = getCount() * page + position;
		return index < emojiMap.size() ? emojiKeys.get(index) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.emoji_cell, null);
			ViewHolder holder = new ViewHolder((ImageView) convertView);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();

		int index = getCount() * page + position;
		if (index < emojiMap.size()) {

			// Finds the drawable by name, so code 007 gives f_static_007. getIdentifier returns 0
			// when no such resource exists.
			int id = context.getResources().getIdentifier(
					"f_static_" + emojiCodes.get(index), "drawable",
					context.getPackageName());
			holder.imageView.setImageResource(id);
			// Stores the key, such as [OK], under the ImageView's own id as a keyed tag. This is
			// separate from the holder set as the plain tag on the same view.
			holder.imageView.setTag(holder.imageView.getId(), emojiKeys.get(index));
		} else {
			holder.imageView.setBackgroundResource(android.R.color.transparent);
		}
		return convertView;
	}

	static class ViewHolder {
		public ImageView imageView;

		public ViewHolder(ImageView imageView) {
			this.imageView = imageView;
		}
	}
}
