/*
 * Binds BindAccount's five view fields for ButterKnife. inject finds each id in source and casts
 * it to the field's type; reset nulls the same fields again. The fields are therefore usable only
 * between ButterKnife.inject in onCreate and ButterKnife.reset in onDestroy.
 */
package com.bravavan._ui.p_center;

import com.bravavan.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.android.volley.toolbox.NetworkImageView;

public class BindAccount$$ViewInjector<T extends BindAccount> implements Injector<T> {
  
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // The field description is passed along so that a missing id, or a view of the wrong type,
        // raises an error naming the field.
        view = (View) finder.findRequiredView(source, R.id.bind_account_register, "field 'bind_account_register'");
        target.registerButton = (Button)finder.castView(view, R.id.bind_account_register, "field 'bind_account_register'");
         view = (View) finder.findRequiredView(source, R.id.bind_account_login, "field 'bind_account_login'");
        target.loginButton = (TextView)finder.castView(view, R.id.bind_account_login, "field 'bind_account_login'");
         view = (View) finder.findRequiredView(source, R.id.bind_account_name, "field 'bind_account_name'");
        target.nameText = (TextView)finder.castView(view, R.id.bind_account_name, "field 'bind_account_name'");
         view = (View) finder.findRequiredView(source, R.id.bind_account_tips, "field 'bind_account_tips'");
        target.tipsText = (TextView)finder.castView(view, R.id.bind_account_tips, "field 'bind_account_tips'");
         view = (View) finder.findRequiredView(source, R.id.bind_account_headPortrait, "field 'bind_account_headPortrait'");
        target.headPortrait = (NetworkImageView)finder.castView(view, R.id.bind_account_headPortrait, "field 'bind_account_headPortrait'");
      }

    @Override public void reset(T target) {
        target.registerButton = null;
        target.loginButton = null;
        target.nameText = null;
        target.tipsText = null;
        target.headPortrait = null;
      }
  }
