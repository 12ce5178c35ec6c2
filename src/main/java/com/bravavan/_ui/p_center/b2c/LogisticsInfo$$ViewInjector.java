package com.bravavan._ui.p_center.b2c;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Fills the six view fields of LogisticsInfo from the inflated layout. Those fields therefore must
 * not be private.
 */
public class LogisticsInfo$$ViewInjector<T extends LogisticsInfo> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.listView = ((ListView) finder.castView((View) finder.findRequiredView(source, 2131624244, "field 'common_logisticsInfoListview'"), 2131624244, "field 'common_logisticsInfoListview'"));
    target.companyText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131624241, "field 'common_logisticsInfo_company'"), 2131624241, "field 'common_logisticsInfo_company'"));
    target.nuText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131624242, "field 'common_logisticsInfo_nu'"), 2131624242, "field 'common_logisticsInfo_nu'"));
    target.stateText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131624243, "field 'common_logisticsInfo_state'"), 2131624243, "field 'common_logisticsInfo_state'"));
    target.exceptionLayout = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624245, "field 'common_logisticsInfo_exception'"), 2131624245, "field 'common_logisticsInfo_exception'"));
    target.exceptionText = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131624246, "field 'common_logisticsInfo_exception_txt'"), 2131624246, "field 'common_logisticsInfo_exception_txt'"));
  }

  /**
   * Called through ButterKnife.reset in onDestroy to drop the view references. Any field added to
   * inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.companyText = null;
    target.nuText = null;
    target.stateText = null;
    target.exceptionLayout = null;
    target.exceptionText = null;
  }
}
