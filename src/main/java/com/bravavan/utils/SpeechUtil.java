/*
 * Runs one speech dictation through the iFlytek recognizer and writes the recognized text into an
 * EditText. It toasts a prompt when listening starts and toasts the error description on failure.
 * The activity is held weakly and checked again in the error callback.
 */
package com.bravavan.utils;

import android.app.Activity;
import android.widget.EditText;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.lang.ref.WeakReference;

/**
 * 语音听写（讯飞），识别出的文字填入输入框
 */
public class SpeechUtil {
	/**
	 * Weak, so a pending recognition does not keep a finished activity alive.
	 */
	private WeakReference<Activity> activityRef;

	public SpeechUtil(WeakReference<Activity> activityRef) {
		this.activityRef = activityRef;
	}

	/** 开始听写，结果写入editText（不触发搜索） */
	public void speech2EditText(final EditText editText) {
		Activity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		// A new recognizer for every call; nothing is kept between dictations.
		SpeechRecognizer recognizer = SpeechRecognizer.createRecognizer(activity, null);
		// Plain result type makes each callback a text fragment that can be appended as it is.
		recognizer.setParameter(SpeechConstant.RESULT_TYPE, "plain");
		final StringBuilder text = new StringBuilder();
		TT.showShort(activity, "请说话");
		recognizer.startListening(new RecognizerListener() {
			@Override
			public void onResult(RecognizerResult result, boolean isLast) {
				// Fragments arrive in order; the field is written only once the last one has come.
				text.append(result.getResultString());
				if (isLast) {
					// Replaces whatever the field held and puts the caret after the text.
					editText.setText(text.toString());
					editText.setSelection(text.length());
				}
			}

			@Override
			public void onError(SpeechError error) {
				// Looked up again because the activity may have been destroyed while listening.
				Activity activity = activityRef.get();
				if (activity != null) {
					TT.showShort(activity, error.getErrorDescription());
				}
			}
		});
	}
}
