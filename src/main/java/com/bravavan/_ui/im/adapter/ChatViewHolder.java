/*
 * Caches one chat row's content, time, avatar and name views so they are bound without repeated
 * lookups.
 */
package com.bravavan._ui.im.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChatViewHolder {
	
	TextView contentText;
	TextView timeText;
	ImageView avatar;
	TextView nameText ; 
}
