/*
 * Robolectric tests for the home screen's navigation, the agreement web pages and the translation
 * screen. Navigation is checked by clicking and taking the next started intent from the
 * application shadow. Translation results arrive from the API server, so those tests pump the main
 * looper with waitUntil until the screen, a toast or the clipboard shows the expected text.
 */
package com.belvevan.study;

import static com.belvevan.study.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvevan.study.user.UserMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * The application's shadow records started activities, and the application provides the
     * clipboard service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws InterruptedException {
        TestHost.awaitUp();
    }

    /**
     * Clicks the view and returns the class of the next started intent. Each call takes one intent
     * off the application shadow's queue, so a click that starts nothing makes the call fail on a
     * null intent.
     */
    private String clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeScreenHandsOnToItsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TranslationActivity.class.getName(), clickAndGetStarted(main, R.id.a_main_tab_translation));
        assertEquals(UserMainActivity.class.getName(), clickAndGetStarted(main, R.id.a_main_btn_user));
        // Fully qualified because the search package also has a class named MainActivity.
        assertEquals(com.belvevan.study.search.MainActivity.class.getName(), clickAndGetStarted(main, R.id.a_main_btn_search));
        assertEquals(ClickActivity.class.getName(), clickAndGetStarted(main, R.id.a_main_btn_help));
    }

    @Test
    public void agreementPagesLoadFromTheServer() {
        AboutUserActivity user = Robolectric.buildActivity(AboutUserActivity.class).setup().get();
        // Both agreement pages are loaded into their WebView from the API server by URL.
        assertEquals("http://api.example/about/user.html",
                shadowOf((WebView) user.findViewById(R.id.about_user_webview)).getLastLoadedUrl());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("http://api.example/about/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.about_privacy_webview)).getLastLoadedUrl());
        // The back button finishes the privacy page.
        privacy.findViewById(R.id.a_about_btn_goback).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void textIsTranslatedAndCopied() throws InterruptedException {
        TranslationActivity translation = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        ((EditText) translation.findViewById(R.id.a_tmt_edt_question)).setText("Hello world, good morning");
        translation.findViewById(R.id.a_tmt_btn_translation).performClick();
        View result = translation.findViewById(R.id.a_tmt_view_result);
        // The result view stays gone until the translation arrives, so waiting for it to become
        // visible waits for the server's reply.
        waitUntil(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("你好 世界, 好 早上", ((TextView) translation.findViewById(R.id.a_tmt_text_result)).getText().toString());

        translation.findViewById(R.id.a_tmt_btn_copytext).performClick();
        // The copy button confirms with a toast, and the clipboard's first item then holds the
        // same text as the result view.
        waitUntil(() -> "释义复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好 世界, 好 早上", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void translationRefusesEmptyTextAndReportsFailures() throws InterruptedException {
        TranslationActivity translation = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        EditText input = translation.findViewById(R.id.a_tmt_edt_question);
        // Text made only of spaces is refused with a toast, just like empty text.
        input.setText("   ");
        translation.findViewById(R.id.a_tmt_btn_translation).performClick();
        waitUntil(() -> "好像还没输入任何内容".equals(ShadowToast.getTextOfLatestToast()));

        // the server's refusal has no TargetText: the screen reports the failure
        TranslationActivity.actionStart("\u3000");
        TranslationActivity started = Robolectric.buildActivity(TranslationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("翻译失败"));
        // After a failure the result view stays gone.
        assertEquals(View.GONE, started.findViewById(R.id.a_tmt_view_result).getVisibility());
    }

    @Test
    public void startedWithTextTranslatesAtOnce() throws InterruptedException {
        // When started with text, the activity puts it in the field and translates without a
        // click; a word with no entry, such as zebra, comes back marked as not included.
        TranslationActivity.actionStart("hello zebra");
        TranslationActivity translation = Robolectric.buildActivity(TranslationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView result = translation.findViewById(R.id.a_tmt_text_result);
        waitUntil(() -> result.getText().length() > 0);
        assertEquals("hello zebra", ((EditText) translation.findViewById(R.id.a_tmt_edt_question)).getText().toString());
        assertEquals("你好 zebra(未收录)", result.getText().toString());
    }
}
