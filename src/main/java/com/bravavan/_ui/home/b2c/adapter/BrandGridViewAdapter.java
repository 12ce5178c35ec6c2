/*
 * Binds product search results into grid cells, each showing an image, a title and a price. When
 * load-more mode is on, binding the last item lazily builds a single footer view as wide as the
 * screen and sets its status to 1. Callers then fetch the footer with getFooter and update it with
 * setFooterStatus. setLoadMore(true) must be called before the last item is bound, or the footer
 * is never built.
 */
package com.bravavan._ui.home.b2c.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.AbsListView;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan._ui.home.b2c.FooterView;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.product.PrtEntitySearchExtBean;

import java.util.ArrayList;
import java.util.List;

public class BrandGridViewAdapter extends CommonAdapter<PrtEntitySearchExtBean>{

	private Context context;
	private List<PrtEntitySearchExtBean> items=new ArrayList<PrtEntitySearchExtBean>();
	private boolean loadMore=false;
	private FooterView footer;
	
	public BrandGridViewAdapter(Context context, List<PrtEntitySearchExtBean> dataList,
			int layutId) {
		super(context, dataList, layutId);
		this.context=context;
		// This is the same list given to the base adapter, so its size marks the last position
		// that gets bound.
		this.items=dataList;
	}
	
	/**
	 * Returns the default display's width in pixels. It needs an Activity, which is why convert
	 * casts its context to one.
	 */
	private int getScreenWidth(Activity activity) {
        int screenWidth = 0;
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        return screenWidth;
    }
	
	
	public FooterView getFooter() {
        return footer;
    }
	
	public void setFooterStatus(int status) {
        // Status changes are ignored until convert has built the footer.
        if (footer != null) {
            footer.setStatus(status);
        }
    }

	@Override
	public void convert(ViewHolder holder,PrtEntitySearchExtBean item) {
		// create the footer once the last item is bound
		if (loadMore && holder.getPosition() == items.size() - 1) {
            if (footer == null) {
                footer = new FooterView(context);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(getScreenWidth((Activity) context),
                        AbsListView.LayoutParams.WRAP_CONTENT);
                footer.setLayoutParams(params);
            }
            setFooterStatus(1);
        }
		
		if(item!=null){
			holder.setPlaceholderImage(R.id.prt_grid_img, R.drawable.no_pic, true);
			holder.setPlaceholderImage(R.id.prt_grid_img, R.drawable.no_pic, false);
			// The item's image path is appended to ApplicationGlobal.wwwUrl.
			holder.setImageUrl(R.id.prt_grid_img, ApplicationGlobal.wwwUrl+item.getFpath1());
			holder.setText(R.id.prt_grid_title,item.getPrtTitle());
			holder.setText(R.id.prt_grid_price,"¥"+item.getPrtPrice());
		}
	}
	
	public void setLoadMore(boolean loadMore) {
		this.loadMore = loadMore;
	}
	
	
	
}
