/*
 * Binds product reviews into list rows showing the reviewer's name, the SKU name, the date, the
 * review text, a logo image and an optional strip of review photos. Names of anonymous reviewers
 * are masked, and a missing text is replaced by a fixed default. When a review has photos, its row
 * gets its own PrtCommentImgAdapter for the gallery. It also gets a GalleryClickListener that
 * opens PreviewImagePager at the tapped photo.
 */
package com.bravavan._ui.home.b2c.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.product.productdetails.VPrtJudgementImg;
import com.bravavan.utils.DateUtil;
import com.bravavan.utils.imageBrowse.PreviewImagePager;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CommentListAdapter extends CommonAdapter<VPrtJudgementImg>{

	private List<VPrtJudgementImg> items;
	Context context;
	
	public CommentListAdapter(Context context, List<VPrtJudgementImg> dataList,
			int layutId) {
		super(context, dataList, layutId);
		this.items=dataList;
		this.context=context;
		
	}

	@Override
	public void convert(ViewHolder holder, final VPrtJudgementImg img) {
		String loginName=img.getLoginName();	
		// mask the name of anonymous reviewers
		if(img.getIsAnonymous()!=null){
			if(img.getIsAnonymous().equals("1")){
				// Anonymous names keep only their first and last characters, followed by the
				// anonymity suffix. A two-character name such as "Li" becomes "L*", and "Alice"
				// becomes "A**e". loginName must be non-null whenever the flag is "1".
				if(loginName.length()==2){
					loginName=loginName.substring(0, 1)+"*(匿名)";
				}else{
					loginName=loginName.substring(0, 1)+"**"+loginName.substring(loginName.length()-1, loginName.length())+"(匿名)";
				}	
			}
		}
		holder.setText(R.id.comment_name,loginName);
		holder.setText(R.id.comment_spec, img.getPrtSkuName());
		
		if(img.getCreateDate()!=null){
			holder.setText(R.id.comment_date,DateUtil.formatDate(img.getCreateDate()));
		}else{
			holder.setText(R.id.comment_date,"");
		}
		
		// A null field and the literal string "null" are both treated as no text.
		if(img.getJudgementContent()==null || img.getJudgementContent().equals("null")){
			holder.setText(R.id.comment_text,"好评");
		}else{
			holder.setText(R.id.comment_text,img.getJudgementContent());
		}
		
		holder.setPlaceholderImage(R.id.comment_logo, R.drawable.no_pic, true);
		holder.setPlaceholderImage(R.id.comment_logo, R.drawable.no_pic, false);
		holder.setImageUrl(R.id.comment_logo, ApplicationGlobal.wwwUrl+"");
		if(img.getJudgementImg()!=null && img.getJudgementImg().length()>0){
			holder.setVisibility(R.id.comment_gallery,View.VISIBLE);	
			Logger.e("getJudgementImg==>"+img.getJudgementImg());			
			// PrtCommentImgAdapter splits the photo string on ':' and shows one gallery cell per
			// path.
			holder.setAdapter(R.id.comment_gallery, new PrtCommentImgAdapter(context, img.getJudgementImg()));
			holder.setOnItemClickListener(R.id.comment_gallery, new GalleryClickListener(this, img));
		}else{
			holder.setVisibility(R.id.comment_gallery,View.GONE);
		}	
	}

	/**
	 * The class is static, so it reaches the context through the adapter reference it is given.
	 */
	static class GalleryClickListener implements AdapterView.OnItemClickListener {
	    final CommentListAdapter adapter;
	    final VPrtJudgementImg img;

	    GalleryClickListener(CommentListAdapter adapter, VPrtJudgementImg img) {
	        this.adapter = adapter;
	        this.img = img;
	    }

	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        Intent intent = new Intent(this.adapter.context, PreviewImagePager.class);
	        Bundle bundle = new Bundle();
	        bundle.putStringArray("urlarray", this.img.getJudgementImgArray());
	        // position indexes getJudgementImgArray(), so that array must have an entry for every
	        // gallery cell. The whole array is passed along so the viewer can page through all the
	        // photos.
	        bundle.putString("path", ApplicationGlobal.apiUrl + this.img.getJudgementImgArray()[position]);
	        bundle.putInt("count", this.img.getJudgementImgArray().length);
	        bundle.putInt("index", position);
	        bundle.putBoolean("needDel", false);
	        intent.putExtras(bundle);
	        // This flag is needed so that startActivity works when the adapter's context is not an
	        // Activity.
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        this.adapter.context.startActivity(intent);
	    }
	}
}
