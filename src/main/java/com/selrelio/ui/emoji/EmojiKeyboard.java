/*
 * Compound view that inflates the emoji_keyboard layout. It builds one seven-column GridView per
 * page of 21 emoji and puts the pages in a ViewPager. Grid clicks are forwarded to an
 * EventListener as the clicked item's token, and the delete button is forwarded too. The listener
 * can be set after construction because it is read at click time.
 */
package com.selrelio.ui.emoji;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.selrelio.emoji.util.EmojiAdapter;
import com.selrelio.emoji.util.EmojiUtil;
import com.selrelio.emoji.util.EmojiViewPageAdapter;
import com.selrelio.gifface.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel under the chat input: pages of emoji (7 x 3 each) to swipe through, and a
 * delete key. It tells its listener which emoji was picked, by its token, or that delete was hit.
 */
public class EmojiKeyboard extends LinearLayout {

    /**
     * Seven columns by three rows per page.
     */
    private static final int PAGE_SIZE = 21;
    private static final int COLUMNS = 7;
    private EventListener eventListener;

    public interface EventListener {
        void onPressDelBtn();

        void onEmojiSelected(CharSequence key);
    }

    public EmojiKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.emoji_keyboard, this, true);
        // Page count is the emoji count divided by 21, rounded up: 50 emoji give pages 0, 1 and 2,
        // since 63 is not below 50.
        int emojiCount = EmojiUtil.getInstance().getEmojiMap().size();
        List<GridView> pages = new ArrayList<GridView>();
        for (int page = 0; page * PAGE_SIZE < emojiCount; page++) {
            final GridView grid = new GridView(context);
            grid.setNumColumns(COLUMNS);
            grid.setAdapter(new EmojiAdapter(context, page, PAGE_SIZE));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter's item is taken as the token; a null item is ignored.
                    Object key = grid.getAdapter().getItem(position);
                    if (key != null && eventListener != null) {
                        // The item is cast to CharSequence, so a non-text item would throw
                        // ClassCastException.
                        eventListener.onEmojiSelected((CharSequence) key);
                    }
                }
            });
            pages.add(grid);
        }
        ((ViewPager) findViewById(R.id.emoji_pager)).setAdapter(new EmojiViewPageAdapter(pages));
        findViewById(R.id.emoji_del_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onPressDelBtn();
                }
            }
        });
    }

    /**
     * A single listener; setting null stops the callbacks.
     */
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }
}
