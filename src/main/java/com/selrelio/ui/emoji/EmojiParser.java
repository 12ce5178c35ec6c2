/*
 * Singleton that turns emoji tokens in an EditText into image spans. It finds bracketed tokens
 * with a regex and maps each one to a code through EmojiUtil. It then lays an animated GIF span or
 * a static drawable span over the token, so the underlying text still holds the token.
 */
package com.selrelio.ui.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.selrelio.emoji.util.AnimatedGifDrawable;
import com.selrelio.emoji.util.AnimatedImageSpan;
import com.selrelio.emoji.util.EmojiUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji in text: an emoji is its token ("[呲牙]") in the text, shown as its face (res/raw/f<code>.gif
 * animated, or drawable f_static_<code>) by a span over the token.
 */
public class EmojiParser {

    /**
     * An opening bracket, one or more characters that are not brackets, then a closing bracket:
     * "[呲牙]" matches, and in "[[a]" only "[a]" does.
     */
    private static final Pattern TOKEN = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static EmojiParser instance;
    /**
     * The application context, so the singleton holds no activity; the context of the first
     * getInstance call is the one kept.
     */
    private final Context context;

    private EmojiParser(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized EmojiParser getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiParser(context);
        }
        return instance;
    }

    /** The text of {@code emojiText}: its emoji as their tokens, without faces. */
    public CharSequence replaceEmojiWithText(CharSequence emojiText) {
        // toString() drops the spans, leaving the tokens they covered.
        return emojiText.toString();
    }

    /**
     * Shows the emoji tokens of {@code edit}'s text between {@code start} and {@code end} as faces,
     * animated or still, sized to the text's line height.
     */
    public void emojiTextOperate(final EditText edit, int start, int end, boolean animated) throws IOException {
        Editable text = edit.getText();
        int height = edit.getLineHeight();
        // end is clamped to the text length; matcher offsets are relative to start, hence the
        // additions below.
        Matcher matcher = TOKEN.matcher(text.subSequence(start, Math.min(end, text.length())));
        while (matcher.find()) {
            String code = EmojiUtil.getInstance().getCode(matcher.group());
            // A token whose code is empty is left as plain text.
            if (code.length() == 0) {
                continue;
            }
            int from = start + matcher.start();
            int to = start + matcher.end();
            // Earlier spans over the token are removed so running this again over the same range
            // does not stack faces.
            for (ImageSpan old : text.getSpans(from, to, ImageSpan.class)) {
                text.removeSpan(old);
            }
            for (AnimatedImageSpan old : text.getSpans(from, to, AnimatedImageSpan.class)) {
                text.removeSpan(old);
            }
            Object span;
            if (animated) {
                // Resource looked up by name: code "01" gives raw/f01. If it is missing,
                // getIdentifier returns 0 and openRawResource throws Resources.NotFoundException.
                int raw = context.getResources().getIdentifier("f" + code, "raw", context.getPackageName());
                InputStream gif = context.getResources().openRawResource(raw);
                try {
                    span = new AnimatedImageSpan(new AnimatedGifDrawable(context.getResources(), height, gif,
                            new AnimatedGifDrawable.UpdateListener() {
                                @Override
                                public void update() {
                                    // postInvalidate can be called from any thread and redraws the
                                    // field for the next animation step.
                                    edit.postInvalidate();
                                }
                            }));
                } finally {
                    // Closed once the drawable has been built, or if building it throws.
                    gif.close();
                }
            } else {
                int id = context.getResources().getIdentifier("f_static_" + code, "drawable", context.getPackageName());
                ImageSpan image = new ImageSpan(context, id, DynamicDrawableSpan.ALIGN_BOTTOM);
                // Square of the line height, aligned to the bottom of the line.
                image.getDrawable().setBounds(0, 0, height, height);
                span = image;
            }
            // Exclusive at both ends, so text typed right before or after the token is not covered
            // by the face.
            text.setSpan(span, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
