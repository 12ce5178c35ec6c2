/*
 * Assigns BindOldAccount's username, password and login-button fields for ButterKnife by finding
 * each id in source and casting it; reset nulls all three. Because findRequiredView is used, the
 * layout must contain all three ids. The fields are valid only between inject and reset.
 */
package com.bravavan._ui.p_center;

import com.bravavan.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class BindOldAccount$$ViewInjector<T extends BindOldAccount> implements Injector<T> {
  
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.login_username, "field 'login_username'");
        target.usernameView = (TextView)finder.castView(view, R.id.login_username, "field 'login_username'");
         view = (View) finder.findRequiredView(source, R.id.login_password, "field 'login_password'");
        target.passwordView = (TextView)finder.castView(view, R.id.login_password, "field 'login_password'");
         view = (View) finder.findRequiredView(source, R.id.login_loginBtn, "field 'login_loginBtn'");
        target.loginButton = (Button)finder.castView(view, R.id.login_loginBtn, "field 'login_loginBtn'");
      }

    @Override public void reset(T target) {
        target.usernameView = null;
        target.passwordView = null;
        target.loginButton = null;
      }
  }
