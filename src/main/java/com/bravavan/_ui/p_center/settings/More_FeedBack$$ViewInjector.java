/*
 * Binds the phone field, the content field and the submit button of the feedback layout into
 * More_FeedBack by id; reset sets all three back to null.
 */
package com.bravavan._ui.p_center.settings;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class More_FeedBack$$ViewInjector<T extends More_FeedBack> implements ButterKnife.Injector<T> { 

	@Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.feedback_tel, "field 'feedback_tel'");
        target.feedbackTel = finder.castView(view, R.id.feedback_tel, "field 'feedback_tel'");
        view = finder.findRequiredView(source, R.id.feedback_content, "field 'feedback_content'");
        target.feedbackContent = finder.castView(view, R.id.feedback_content, "field 'feedback_content'");
        view = finder.findRequiredView(source, R.id.feedback_submit, "field 'feedback_submit'");
        target.feedbackSubmit = finder.castView(view, R.id.feedback_submit, "field 'feedback_submit'");
      }

	@Override public void reset(T target) {
        target.feedbackTel = null;
        target.feedbackContent = null;
        target.feedbackSubmit = null;
      }
}
