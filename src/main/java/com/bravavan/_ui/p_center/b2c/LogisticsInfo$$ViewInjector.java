/*
 * Binds LogisticsInfo's six view fields for ButterKnife, which finds this class by its name when
 * inject is called on the activity. inject looks up each id in source through the finder and casts
 * it to the field's type; reset sets the same six fields back to null.
 */
package com.bravavan._ui.p_center.b2c;

import com.bravavan.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class LogisticsInfo$$ViewInjector<T extends LogisticsInfo> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and the quoted field text is
    // what appears in that error; castView reports a view of the wrong type the same way.
    target.listView = ((ListView) finder.castView((View) finder.findRequiredView(source, R.id.common_logisticsInfoListview, "field 'common_logisticsInfoListview'"), R.id.common_logisticsInfoListview, "field 'common_logisticsInfoListview'"));
    target.companyText = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.common_logisticsInfo_company, "field 'common_logisticsInfo_company'"), R.id.common_logisticsInfo_company, "field 'common_logisticsInfo_company'"));
    target.nuText = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.common_logisticsInfo_nu, "field 'common_logisticsInfo_nu'"), R.id.common_logisticsInfo_nu, "field 'common_logisticsInfo_nu'"));
    target.stateText = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.common_logisticsInfo_state, "field 'common_logisticsInfo_state'"), R.id.common_logisticsInfo_state, "field 'common_logisticsInfo_state'"));
    target.exceptionLayout = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_logisticsInfo_exception, "field 'common_logisticsInfo_exception'"), R.id.common_logisticsInfo_exception, "field 'common_logisticsInfo_exception'"));
    target.exceptionText = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.common_logisticsInfo_exception_txt, "field 'common_logisticsInfo_exception_txt'"), R.id.common_logisticsInfo_exception_txt, "field 'common_logisticsInfo_exception_txt'"));
  }

  /**
   * Called through ButterKnife.reset in the activity's onDestroy, so the activity stops holding
   * its views.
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
