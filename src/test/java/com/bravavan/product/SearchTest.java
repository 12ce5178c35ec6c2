/*
 * Tests the search page: each test opens a fresh SearchActivity with the ShopServer running and
 * keeps its ActivityController. comeBack pauses and resumes through that controller to stand in
 * for returning from the list, which makes the page reload its history. A search is checked only
 * through the ProductListContent launch it makes, whose "keywords" must be the words URL-encoded
 * as UTF-8. History is read as the keywords of the history adapter's beans.
 */
package com.bravavan.product;

import static com.bravavan.product.Screens.productListParams;
import static com.bravavan.product.Screens.row;
import static com.bravavan.product.Screens.search;
import static com.bravavan.product.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bravavan.R;
import com.bravavan._ui.search.SearchActivity;
import com.bravavan.jbean.search.SearchHistoryBean;
import com.bravavan.support.Servers;
import com.bravavan.support.Ui;
import com.iflytek.cloud.SpeechRecognizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search page as the home page's search link opens it (SearchActivity): history, hot words,
 * searching by typed word, hot word and history row, voice input, back.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Kept so comeBack can drive pause and resume on the same activity.
     */
    private ActivityController<SearchActivity> controller;
    private SearchActivity page;

    @Before
    public void open() {
        Servers.shop();
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        page = controller.get();
        Ui.settle();
    }

    private View view(int id) {
        return page.findViewById(id);
    }

    /** leaving for the list and coming back (the page reloads its history on resume) */
    private void comeBack() {
        // Clears the queued launches so a later productListParams sees only the launch made after
        // coming back.
        shadowOf(page).clearNextStartedActivities();
        // Resume is where the page reloads its history, so the history list is only current after
        // this.
        controller.pause().resume();
        Ui.settle();
    }

    private List<String> history() {
        ListView list = (ListView) view(R.id.search_historyListView);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(((SearchHistoryBean) list.getAdapter().getItem(i)).getKeywords());
        return out;
    }

    @Test
    public void typedWordsOpenTheListAndStayInHistoryNewestFirstOnceEach() throws Exception {
        search(page.getWindow().getDecorView(), "电缆");
        // The typed words reach the list as "keywords", URL-encoded as UTF-8.
        assertEquals(URLEncoder.encode("电缆", "UTF-8"), productListParams(page).get("keywords"));
        assertEquals("the box is emptied", "", ((EditText) view(R.id.search_inputText)).getText().toString());
        Thread.sleep(1100);// history is ordered by its time, kept to the second
        search(page.getWindow().getDecorView(), "开关");
        Thread.sleep(1100);
        // Repeating 电缆 moves it to the front instead of adding it twice, so the history is [电缆,
        // 开关].
        search(page.getWindow().getDecorView(), "电缆");
        comeBack();

        assertEquals(Arrays.asList("电缆", "开关"), history());
        assertEquals(View.VISIBLE, view(R.id.historyWordsLayout).getVisibility());
        // With history shown, the multi-row hot-word grid is hidden and the single horizontal row
        // is used.
        assertEquals(View.GONE, view(R.id.hotWordsLayout_n).getVisibility());
        // with history the hot words run in one row after the label: all of them
        assertEquals(Arrays.asList("热搜", "电缆", "BV硬线", "LED灯泡", "开关", "扳手", "电钻"), Ui.texts(view(R.id.hotWordsListView_horizontal)));

        // Clearing the history empties it and swaps back: the history layout is hidden and the
        // grid is shown.
        view(R.id.search_clearHistory).performClick();
        Ui.settle();
        assertEquals(new ArrayList<String>(), history());
        assertEquals(View.GONE, view(R.id.historyWordsLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.hotWordsLayout_n).getVisibility());
    }

    @Test
    public void hotWordsAndHistoryRowsSearchWhenTapped() throws Exception {
        // no history: four hot words a row, as many rows as needed and no empty ones
        ListView grid = (ListView) view(R.id.hotWordsListView_vertical);
        // Six hot words at four per row give two rows: 4 in the first and 2 in the second.
        assertEquals(2, grid.getAdapter().getCount());
        View second = row(grid, 1);
        assertEquals(Arrays.asList("扳手", "电钻"), Arrays.asList(text(second, R.id.tv_word1), text(second, R.id.tv_word2)));
        // The second row's unused slots are gone rather than left blank.
        assertEquals(View.GONE, second.findViewById(R.id.tv_word3).getVisibility());
        second.findViewById(R.id.tv_word2).performClick();
        Ui.settle();
        assertEquals(URLEncoder.encode("电钻", "UTF-8"), productListParams(page).get("keywords"));
        comeBack();

        ListView history = (ListView) view(R.id.search_historyListView);
        // Row 0 is 电钻, the only search made so far in this test, so tapping it searches 电钻 again.
        history.performItemClick(null, 0, 0);
        Ui.settle();
        assertEquals(URLEncoder.encode("电钻", "UTF-8"), productListParams(page).get("keywords"));
        comeBack();

        // The horizontal row's first child holds the word views; child 0 is the label 热搜, so child
        // 3 is the third hot word, LED灯泡.
        ViewGroup hot = (ViewGroup) ((ViewGroup) view(R.id.hotWordsListView_horizontal)).getChildAt(0);
        hot.getChildAt(3).findViewById(R.id.hot_word).performClick();
        Ui.settle();
        assertEquals(URLEncoder.encode("LED灯泡", "UTF-8"), productListParams(page).get("keywords"));
    }

    @Test
    public void voiceFillsTheBoxWithWhatWasSaid() {
        view(R.id.search_speech).performClick();
        Ui.settle();
        // After the mic tap, the recognizer reports listening, and hear delivers a result as if it
        // had been spoken.
        assertTrue(SpeechRecognizer.getRecognizer().isListening());
        SpeechRecognizer.getRecognizer().hear("铜芯电缆");
        Ui.settle();
        assertEquals("铜芯电缆", ((EditText) view(R.id.search_inputText)).getText().toString());
        // Voice input only fills the box; no list is launched until a search is made.
        assertNull("no search yet", shadowOf(page).peekNextStartedActivity());

        view(R.id.search_speech).performClick();
        Ui.settle();
        // An empty result shows a toast and leaves the earlier text in the box.
        SpeechRecognizer.getRecognizer().hear("");
        assertEquals("您好像没有说话哦", ShadowToast.getTextOfLatestToast());
        assertEquals("铜芯电缆", ((EditText) view(R.id.search_inputText)).getText().toString());
    }

    @Test
    public void backLeavesTheSearchPage() {
        // The page's own back button finishes it.
        view(R.id.back_btn).performClick();
        Ui.settle();
        assertTrue(page.isFinishing());
    }
}
