package com.bravavan._ui.p_center;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class Login$$ViewInjector<T extends Login> implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, 2131624227, "field 'login_username'");
      target.usernameView = finder.castView(view, 2131624227, "field 'login_username'");
      view = finder.findRequiredView(source, 2131624228, "field 'login_password'");
      target.passwordView = finder.castView(view, 2131624228, "field 'login_password'");
      view = finder.findRequiredView(source, 2131624229, "field 'login_loginBtn'");
      target.loginButton = finder.castView(view, 2131624229, "field 'login_loginBtn'");
      view = finder.findRequiredView(source, 2131624230, "field 'login_registerBtn'");
      target.registerView = finder.castView(view, 2131624230, "field 'login_registerBtn'");
      view = finder.findRequiredView(source, 2131624232, "method 'click'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
      view = finder.findRequiredView(source, 2131624233, "method 'click'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
    }

    @Override public void reset(T target) {
      target.usernameView = null;
      target.passwordView = null;
      target.loginButton = null;
      target.registerView = null;
    }
  }
