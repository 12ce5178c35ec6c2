/*
 * Checks during each measure pass whether the window's visible area is shrunk from below, passes
 * the result to d, then measures as usual. It compares the screen height with the visible frame's
 * top plus the proposed height. It assumes its Context is an Activity.
 */
package com.tencent.open.c;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

public class a extends RelativeLayout {
	
	private static final String a = a.class.getName();
	/**
	 * One Rect is allocated and reused by each measure pass.
	 */
	private Rect b = null;
	private boolean c = false;
	private a$a d = null;

	public a(Context context) {
		super(context);
		if(b == null) {
			b = new Rect();
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {	    
	    int proposedHeight = View.MeasureSpec.getSize(heightMeasureSpec);
	    final Activity activity = (Activity)getContext();	    	    
	    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(b);
	    int proposeTop = b.top;
	    // For example, a screen of 1920, a visible top of 75 and a proposed height of 1000 give a
	    // gap of 845. d.a then receives the visible frame height minus vertical padding. With no
	    // d, or with a zero proposed height, nothing is passed on.
	    int gap = activity.getWindowManager().getDefaultDisplay().getHeight() - proposeTop - proposedHeight;
	    if(d != null && proposedHeight != 0) {
	    	// a gap of more than 100px below the measured height means the soft keyboard is shown
	    	if(gap > 100) {
	    		d.a(Math.abs(b.height())-getPaddingBottom()-getPaddingTop());
	    	} else {
	    		d.a();
	    	}
	    }
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
