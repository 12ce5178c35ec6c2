package com.bravavan._ui.p_center.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

public class More_UpgradeApp$$ViewInjector<T extends More_UpgradeApp> implements Injector<T> {

  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.a(source, R.id.upgrade_description, "field 'upgrade_description'");
    target.descriptionView = finder.a(view, R.id.upgrade_description, "field 'upgrade_description'");
    view = finder.a(source, R.id.upgrade_version, "field 'upgrade_version'");
    target.versionView = finder.a(view, R.id.upgrade_version, "field 'upgrade_version'");
    view = finder.a(source, R.id.upgrade_btn, "field 'upgrade_btn'");
    target.upgradeButton = finder.a(view, R.id.upgrade_btn, "field 'upgrade_btn'");
    view = finder.a(source, R.id.upgrade_install, "field 'upgrade_install'");
    target.installButton = finder.a(view, R.id.upgrade_install, "field 'upgrade_install'");
    view = finder.a(source, R.id.progress_layout, "field 'mProgressFrameLayout'");
    target.progressLayout = finder.a(view, R.id.progress_layout, "field 'mProgressFrameLayout'");
    view = finder.a(source, R.id.progress_bar, "field 'mProgressBar'");
    target.progressBar = finder.a(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.a(source, R.id.progress_text, "field 'mProgressTextView'");
    target.progressText = finder.a(view, R.id.progress_text, "field 'mProgressTextView'");
  }

  @Override public void reset(T target) {
    target.descriptionView = null;
    target.versionView = null;
    target.upgradeButton = null;
    target.installButton = null;
    target.progressLayout = null;
    target.progressBar = null;
    target.progressText = null;
  }
}
