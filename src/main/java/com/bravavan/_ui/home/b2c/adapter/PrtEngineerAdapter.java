/*
 * Binds engineer comments into rows showing the engineer's name, title and comment, with the
 * comment wrapped in curly quotes.
 */
package com.bravavan._ui.home.b2c.adapter;

import android.content.Context;
import android.text.Html;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.product.productdetails.PrtEngineerComment;

import java.util.List;

public class PrtEngineerAdapter extends CommonAdapter<PrtEngineerComment>{

	private Context context;
	private List<PrtEngineerComment> items;
	public PrtEngineerAdapter(Context context, List<PrtEngineerComment> dataList,
			int layutId) {
		super(context, dataList, layutId);
		this.context=context;
		this.items=dataList;
	}

	@Override
	public void convert(ViewHolder holder, PrtEngineerComment item) {

		holder.setText(R.id.engineer_name,item.getEngineerName());
		holder.setText(R.id.engineer_title,item.getEngineerTitle());
		// The content is parsed as HTML and then joined into a String. That keeps only the plain
		// text, so tags are dropped and any styling is lost.
		holder.setText(R.id.engineer_comment,"“"+Html.fromHtml(item.getCommentContent())+"”");
	}
}
