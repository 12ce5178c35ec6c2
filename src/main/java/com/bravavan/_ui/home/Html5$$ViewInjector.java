package com.bravavan._ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class Html5$$ViewInjector<T extends Html5> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624445, "field 'home_webView'");
    target.webView = finder.castView(view, 2131624445, "field 'home_webView'");
    view = finder.findRequiredView(source, 2131624247, "field 'common_net_exception_layout'");
    target.netErrorLayout = finder.castView(view, 2131624247, "field 'common_net_exception_layout'");
    view = finder.findRequiredView(source, 2131624248, "field 'common_net_exception_reLoad'");
    target.reloadButton = finder.castView(view, 2131624248, "field 'common_net_exception_reLoad'");
  }

  @Override public void reset(T target) {
    target.webView = null;
    target.netErrorLayout = null;
    target.reloadButton = null;
  }
}
