/*
 * Binds the Login screen's views to its fields and routes taps on the WeChat and QQ views to its
 * click method. Each view is found by resource id through ButterKnife's Finder within the given
 * source. inject has to run before the fields are read, and reset clears them when the screen is
 * torn down.
 */
package com.bravavan._ui.p_center;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class Login$$ViewInjector<T extends Login> implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails instead of returning null when the id is missing; the quoted text
      // names the field or method in that failure.
      view = finder.findRequiredView(source, R.id.login_username, "field 'login_username'");
      target.usernameView = finder.castView(view, R.id.login_username, "field 'login_username'");
      view = finder.findRequiredView(source, R.id.login_password, "field 'login_password'");
      target.passwordView = finder.castView(view, R.id.login_password, "field 'login_password'");
      view = finder.findRequiredView(source, R.id.login_loginBtn, "field 'login_loginBtn'");
      target.loginButton = finder.castView(view, R.id.login_loginBtn, "field 'login_loginBtn'");
      view = finder.findRequiredView(source, R.id.login_registerBtn, "field 'login_registerBtn'");
      target.registerView = finder.castView(view, R.id.login_registerBtn, "field 'login_registerBtn'");
      view = finder.findRequiredView(source, R.id.weixin, "method 'click'");
      // The debouncing listener drops a second tap that arrives before the first one has been
      // handled, so one tap starts only one sign-in flow.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, R.id.qq, "method 'click'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
    }

    /**
     * Only the four view fields are cleared; the click listeners on the WeChat and QQ views stay
     * attached to those views.
     */
    @Override public void reset(T target) {
      target.usernameView = null;
      target.passwordView = null;
      target.loginButton = null;
      target.registerView = null;
    }
  }
