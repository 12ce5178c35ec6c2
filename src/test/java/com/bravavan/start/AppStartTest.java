/*
 * Starts the app as the launcher would and taps through the main screen's four tabs, checking each
 * time which tab fragment is shown; a second test switches tabs after the main activity is
 * recreated. visible finds the single shown tab fragment and fails if more than one is showing.
 * shoot lays the window out at 480x800 and draws it into a bitmap with native graphics. It then
 * writes the bitmap to target/screens/<name>.png and prints the texts on screen.
 */
package com.bravavan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.bravavan.R;
import com.bravavan._ui.cart.CartFragment;
import com.bravavan._ui.category.CategoryContent;
import com.bravavan._ui.home.Home;
import com.bravavan._ui.p_center.P_Center_Content;
import com.bravavan._ui.sysmain.Sysmain;
import com.bravavan.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app from its launcher: splash, main screen, each tab. Also the README's start command: it writes
 * target/screens/*.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherOpensMainScreenAndEachTab() throws Exception {
        Sysmain main = Ui.startApp();
        LinearLayout bar = (LinearLayout) main.findViewById(R.id.sysmain_tab_bar);
        assertEquals(4, bar.getChildCount());
        assertTrue(visible(main) instanceof Home);
        shoot(main, "home");

        Class<?>[] tabs = {Home.class, CategoryContent.class, CartFragment.class, P_Center_Content.class};
        String[] names = {"home", "category", "cart", "pcenter"};
        // Walking from the last tab to the first means each tap switches away from another tab.
        // The final tap brings home back after the others and rewrites home.png.
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            Ui.settle();
            assertTrue(names[i], tabs[i].isInstance(visible(main)));
            shoot(main, names[i]);
        }
    }

    @Test
    public void aRotatedMainScreenShowsHomeOnceAndItsTabs() {
        Ui.startApp();
        // A fresh Sysmain is built and recreated, so its tab fragments come back through the
        // fragment manager; visible then checks that home is shown and only once.
        ActivityController<Sysmain> rotated = Robolectric.buildActivity(Sysmain.class).setup().recreate();
        Ui.settle();
        assertTrue(visible(rotated.get()) instanceof Home);
        ((LinearLayout) rotated.get().findViewById(R.id.sysmain_tab_bar)).getChildAt(2).performClick();
        Ui.settle();
        assertTrue(visible(rotated.get()) instanceof CartFragment);
    }

    /** the one tab fragment that is shown */
    private static Fragment visible(Sysmain main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A tab counts as shown when it sits in the content container, is added and is not
            // hidden.
            if (f.getId() == R.id.sysmain_content && f.isAdded() && !f.isHidden()) {
                assertFalse("one tab at a time", shown != null);
                shown = f;
            }
        }
        return shown;
    }

    private static void shoot(Sysmain main, String name) throws Exception {
        View decor = main.getWindow().getDecorView();
        // The window is measured and laid out at exactly the bitmap's size, so the drawing fills
        // all 480x800 pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        // PNG is lossless, so the quality argument of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("[" + name + "] " + Ui.texts(decor));
    }
}
