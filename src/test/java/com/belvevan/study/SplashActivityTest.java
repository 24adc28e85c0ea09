/*
 * Robolectric tests for SplashActivity's first-run agreement flow. launchWithNetwork builds the
 * splash and reports an available network to each callback it registered; the tests then wait on
 * the main looper for the agreement dialog or the jump to MainActivity. Accepting opens
 * MainActivity and remembers the version, so a second launch skips the dialog. Declining finishes
 * the splash without storing anything. The network callback is removed when the activity is
 * destroyed, and the dialog's two links open their pages.
 */
package com.belvevan.study;

import static com.belvevan.study.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws InterruptedException {
        TestHost.awaitUp();
    }

    /**
     * Builds and resumes the splash, then calls onAvailable on every registered network callback
     * with a fake network, as the system would when connectivity is up.
     */
    private SplashActivity launchWithNetwork() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        return controller.get();
    }

    @Test
    public void agreementShownThenAcceptedOpensMain() throws InterruptedException {
        SplashActivity splash = launchWithNetwork();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("服务协议和隐私政策", ((TextView) dialog.findViewById(R.id.tv_sprint_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_sprint_content)).getText().toString().contains("《隐私政策》"));

        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        // Idles three seconds of main-looper time so a delayed start of MainActivity runs; by then
        // the splash has finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declinedAgreementClosesAndAsksAgainNextTime() throws InterruptedException {
        SplashActivity splash = launchWithNetwork();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_no).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Declining leaves the "Version" entry in the "isUpdateUse" preferences unset, so the
        // dialog comes back on the next launch.
        assertEquals("", splash.getSharedPreferences("isUpdateUse", Context.MODE_PRIVATE).getString("Version", ""));
    }

    @Test
    public void acceptedVersionSkipsTheDialog() throws InterruptedException {
        SplashActivity first = launchWithNetwork();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // Clears the recorded dialogs, so a null latest dialog on the second launch proves no
        // dialog was shown.
        ShadowDialog.reset();

        SplashActivity second = launchWithNetwork();
        // The second launch goes straight to MainActivity and finishes, with no click.
        waitUntil(() -> second.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closedSplashStopsWatchingTheNetwork() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // setup registers exactly one network callback, and the full pause, stop and destroy
        // sequence has to remove it.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void agreementLinksOpenTheirPages() throws InterruptedException {
        SplashActivity splash = launchWithNetwork();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sprint_content);
        Spanned text = (Spanned) content.getText();
        // Clicks each clickable span in turn. The span's text picks the expected page: the
        // user-agreement title opens AboutUserActivity, and any other link opens PrivacyActivity.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            String link = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            span.onClick(content);
            Intent opened = shadowOf(splash).getNextStartedActivity();
            Class<?> page = link.equals("《用户协议》") ? AboutUserActivity.class : PrivacyActivity.class;
            assertEquals(page.getName(), opened.getComponent().getClassName());
        }
        // Exactly two links are expected, so a third one or a missing one fails here.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
    }
}
