/*
 * Binds the tv_cache and cb_notice views of a More_Settings screen to its cacheSizeView and
 * noticeCheckBox fields. findRequiredView looks each id up in source and castView converts it to
 * the field's type.
 */
package com.bravavan._ui.p_center.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

public class More_Settings$$ViewInjector<T extends More_Settings> implements Injector<T> {

  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tv_cache'");
    target.cacheSizeView = finder.castView(view, R.id.tv_cache, "field 'tv_cache'");
    view = finder.findRequiredView(source, R.id.cb_notice, "field 'cb_notice'");
    target.noticeCheckBox = finder.castView(view, R.id.cb_notice, "field 'cb_notice'");
  }

  /**
   * Nulls both fields so the target no longer holds references to the views.
   */
  @Override public void reset(T target) {
    target.cacheSizeView = null;
    target.noticeCheckBox = null;
  }
}
