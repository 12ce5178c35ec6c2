/*
 * Binds seven views of a More_UpgradeApp screen to its fields: the description and version texts,
 * the upgrade and install buttons, and the progress frame, bar and text. For each id,
 * findRequiredView finds the view in source and castView converts it to the field's type. reset
 * clears the same fields.
 */
package com.bravavan._ui.p_center.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

public class More_UpgradeApp$$ViewInjector<T extends More_UpgradeApp> implements Injector<T> {

  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upgrade_description, "field 'upgrade_description'");
    target.descriptionView = finder.castView(view, R.id.upgrade_description, "field 'upgrade_description'");
    view = finder.findRequiredView(source, R.id.upgrade_version, "field 'upgrade_version'");
    target.versionView = finder.castView(view, R.id.upgrade_version, "field 'upgrade_version'");
    view = finder.findRequiredView(source, R.id.upgrade_btn, "field 'upgrade_btn'");
    target.upgradeButton = finder.castView(view, R.id.upgrade_btn, "field 'upgrade_btn'");
    view = finder.findRequiredView(source, R.id.upgrade_install, "field 'upgrade_install'");
    target.installButton = finder.castView(view, R.id.upgrade_install, "field 'upgrade_install'");
    // The quoted text is the description the finder uses when it reports a problem; it does not
    // choose the field, which is why it can name mProgressFrameLayout while progressLayout is
    // assigned.
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressFrameLayout'");
    target.progressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressFrameLayout'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.progress_text, "field 'mProgressTextView'");
    target.progressText = finder.castView(view, R.id.progress_text, "field 'mProgressTextView'");
  }

  /**
   * Clears every bound field so the target drops its view references.
   */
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
