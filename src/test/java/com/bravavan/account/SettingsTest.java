/*
 * Tests the More screen and the screens it opens, each starting More directly as the seeded,
 * logged-in member. The cases are the about page's version text, the feedback form's checks and
 * submission, clearing the cache including downloaded files, and an upgrade that finds a newer
 * version, downloads it to 100 percent and starts the package installer. ShadowEnvironment and
 * ShadowStatFs give the download and cache paths mounted external storage with free space.
 */
package com.bravavan.account;

import static com.bravavan.account.Member.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import com.bravavan.R;
import com.bravavan._ui.p_center.settings.More;
import com.bravavan._ui.p_center.settings.More_About;
import com.bravavan._ui.p_center.settings.More_FeedBack;
import com.bravavan._ui.p_center.settings.More_Settings;
import com.bravavan._ui.p_center.settings.More_UpgradeApp;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

/** 更多 (from the member page's 设置): about, feedback, settings (cache), version check and download. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static More more() {
        // loggedIn also resets the server, so each test starts from the seed data.
        loggedIn();
        More m = Robolectric.buildActivity(More.class, new Intent(Ui.context(), More.class)).setup().get();
        Ui.settle();
        return m;
    }

    @Test
    public void aboutShowsTheVersionAndFeedbackNeedsAPhoneAndContent() {
        More more = more();
        tap(more, R.id.more_about);
        assertEquals("2.0", text(Ui.next(more, More_About.class), R.id.more_about_version));

        tap(more, R.id.more_feedback);
        More_FeedBack f = Ui.next(more, More_FeedBack.class);
        // A short phone is refused locally even with content filled in. A valid phone with empty
        // content is refused next, and the screen must stay open until both are valid.
        type(f, R.id.feedback_tel, "12345");
        type(f, R.id.feedback_content, "希望增加夜间模式");
        tap(f, R.id.feedback_submit);
        assertEquals("请输入正确的手机号码", toast());
        type(f, R.id.feedback_tel, "13800000000");
        type(f, R.id.feedback_content, "");
        tap(f, R.id.feedback_submit);
        assertEquals("请填写您的意见与建议", toast());
        assertFalse(f.isFinishing());
        type(f, R.id.feedback_content, "希望增加夜间模式");
        tap(f, R.id.feedback_submit);
        toasted("您的意见已提交");
        assertTrue(f.isFinishing());
    }

    @Test
    public void clearingTheCacheEmptiesItAndTheDownloads() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The app's download folder, ApplicationGlobal.cacheName under external storage, gets a
        // 4096-byte file, so the cache size cannot read zero before clearing.
        File downloads = new File(Environment.getExternalStorageDirectory(), ApplicationGlobal.cacheName);
        downloads.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(downloads, "old.apk"))) {
            out.write(new byte[4096]);
        }
        More more = more();
        tap(more, R.id.more_settings);
        More_Settings s = Ui.next(more, More_Settings.class);
        // The pattern accepts any whole-KB size of at least 4, e.g. "4KB" or "12KB" but not "3KB",
        // so other cached data may add to the 4 KB written above.
        assertTrue(text(s, R.id.tv_cache).matches("当前缓存大小：([4-9]|\\d\\d+)KB"));
        tap(s, R.id.rl_myset_cleancache);
        // The confirmation dialog's ok button is clicked on the latest dialog directly, not
        // through tap, so no settle runs before the toast is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("清除成功", toast());
        // Afterwards the size reads 0KB and the file is gone, so clearing covers the download
        // folder as well.
        assertEquals("当前缓存大小：0KB", text(s, R.id.tv_cache));
        assertFalse(new File(downloads, "old.apk").exists());
    }

    @Test
    public void findsANewerVersionDownloadsItWithProgressAndOpensTheInstaller() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // ShadowStatFs reports 100000 blocks total, free and available on external storage, so a
        // free-space query there sees room for the download.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        More more = more();
        tap(more, R.id.more_upgrade);
        // The version check is a server call, so the test waits until More has started the next
        // activity before taking it.
        Ui.waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
        More_UpgradeApp up = Ui.next(more, More_UpgradeApp.class);
        // The server offers 2.1.0, while the about page of the installed app shows 2.0.
        assertEquals("2.1.0", text(up, R.id.upgrade_version));
        tap(up, R.id.upgrade_btn);
        // The install button appears only after the download, so its visibility marks completion.
        // Progress must then read 100 and "100%".
        Ui.waitFor(() -> view(up, R.id.upgrade_install).getVisibility() == View.VISIBLE);
        assertEquals(100, ((ProgressBar) view(up, R.id.progress_bar)).getProgress());
        assertEquals("100%", text(up, R.id.progress_text));
        // Opening the installer means an ACTION_VIEW with the APK MIME type on the downloaded
        // file, which must not be empty.
        Intent install = shadowOf(up).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }
}
