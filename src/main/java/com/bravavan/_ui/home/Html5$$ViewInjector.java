/*
 * Binds the three Html5 view fields to the views with matching ids in the given source, and clears
 * them on reset. findRequiredView fails when a view is missing, and the quoted field name is used
 * in that failure's message.
 */
package com.bravavan._ui.home;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class Html5$$ViewInjector<T extends Html5> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_webView, "field 'home_webView'");
    target.webView = finder.castView(view, R.id.home_webView, "field 'home_webView'");
    view = finder.findRequiredView(source, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
    target.netErrorLayout = finder.castView(view, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
    view = finder.findRequiredView(source, R.id.common_net_exception_reLoad, "field 'common_net_exception_reLoad'");
    target.reloadButton = finder.castView(view, R.id.common_net_exception_reLoad, "field 'common_net_exception_reLoad'");
  }

  /**
   * Reached through ButterKnife.reset in Html5.onDestroyView, so the fields stop pointing at views
   * of a destroyed layout.
   */
  @Override public void reset(T target) {
    target.webView = null;
    target.netErrorLayout = null;
    target.reloadButton = null;
  }
}
