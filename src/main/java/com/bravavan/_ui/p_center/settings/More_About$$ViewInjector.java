/*
 * Binds the version text view of the about screen into More_About's versionView field, looking it
 * up by id, and reset clears it again.
 */
package com.bravavan._ui.p_center.settings;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class More_About$$ViewInjector<T extends More_About> implements ButterKnife.Injector<T> { 

	@Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.more_about_version, "field 'more_about_version'");
        target.versionView = finder.castView(view, R.id.more_about_version, "field 'more_about_version'");
      }

	@Override public void reset(T target) {
        target.versionView = null;
      }
}
