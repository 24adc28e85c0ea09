/*
 * Robolectric tests for ClickActivity's floating search panel, floating tool ball, accessibility
 * switch and helper-settings dialog. Each test first waits for the API server in setUp, then
 * builds a fresh activity with open() or a controller and sets the overlay permission through
 * ShadowSettings before clicking. Each test drives views by clicks and checks the results through
 * TestHost.overlays(), the latest toast or dialog, and the next started intent. The floating
 * windows live in a process-wide registry, so tearDown destroys both registrations after every
 * test.
 */
package com.belvevan.study;

import static com.belvevan.study.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.belvevan.study.view.CircularActionMenu;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClickActivityTest {
    /**
     * The Robolectric application, used in the tool-ball test to check that no broadcast was sent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws InterruptedException {
        // Polls until something accepts connections on local port 443, so screens that call the
        // API do not fail on a refused connection.
        TestHost.awaitUp();
    }

    @After
    public void tearDown() {
        // the windows' registry lives as long as the process
        FloatWindow.destroy();
        // The panel is reached through FloatWindow.get() and the ball through
        // FloatWindow.get("tools"), so both registrations are destroyed for the next test to start
        // with no overlay.
        FloatWindow.destroy("tools");
    }


    /**
     * Builds ClickActivity through create, start and resume, so its switches are wired and
     * clickable; each call returns a new instance.
     */
    private ClickActivity open() {
        return Robolectric.buildActivity(ClickActivity.class).setup().get();
    }

    @Test
    public void floatingSearchWithoutOverlayPermissionLeadsToItsSettings() {
        // With overlay permission denied, the switch click shows an AlertDialog instead of a
        // panel, and its positive button has to lead to the overlay permission settings screen.
        ShadowSettings.setCanDrawOverlays(false);
        ClickActivity click = open();
        click.findViewById(R.id.click_sw_suspension).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog buttons dispatch their listener through a main-looper message, so the looper
        // is idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(click).getNextStartedActivity().getAction());
    }

    @Test
    public void floatingSearchPanelSearchesFiveSources() throws InterruptedException {
        ShadowSettings.setCanDrawOverlays(true);
        ClickActivity click = open();
        SwitchCompat floating = click.findViewById(R.id.click_sw_suspension);
        floating.performClick();
        assertTrue(floating.isChecked());
        // With permission granted, one click adds exactly one overlay, the search panel as a
        // CardView; overlays() leaves out the activity's own window.
        assertEquals(1, TestHost.overlays().size());
        View panel = TestHost.overlays().get(0);
        assertTrue(panel instanceof CardView);

        ((EditText) panel.findViewById(R.id.xfc_seek_edt)).setText("中国首都是哪个城市");
        panel.findViewById(R.id.xfc_seek_btn).performClick();
        TextView title = panel.findViewById(R.id.xfc_seek_tt);
        assertEquals("中国首都是哪个城市", title.getText().toString());
        TextView answers = panel.findViewById(R.id.xfc_seek_dn);
        String[] origins = {"题库一", "题库三", "题库四", "题库五", "题库七"};
        // Answers come back asynchronously from five sources, so the main looper is pumped until
        // the answer area has a line "origin：北京" for every origin listed.
        waitUntil(() -> {
            for (String origin : origins) {
                if (!answers.getText().toString().contains(origin + "：北京")) {
                    return false;
                }
            }
            return true;
        });

        // a second question asked before the first one's replies came in shows only its own
        EditText question = panel.findViewById(R.id.xfc_seek_edt);
        question.setText("水的化学式是什么");
        panel.findViewById(R.id.xfc_seek_btn).performClick();
        question.setText("人体最大的器官是什么");
        panel.findViewById(R.id.xfc_seek_btn).performClick();
        // Splitting with limit -1 gives one more piece than there are hits, so six pieces mean
        // five replies to the second question. For example, "a皮肤b皮肤c" splits into 3 pieces for 2
        // hits.
        waitUntil(() -> answers.getText().toString().split("皮肤", -1).length == 6);
        // Gives replies to the first question time to arrive and then runs them, so a missing H2O
        // shows that those replies were discarded rather than still pending.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(answers.getText().toString().contains("H2O"));

        // an empty question sends nothing
        panel.findViewById(R.id.xfc_seek_btn).performClick();
        // The refusal is only a toast, and the panel is reset: the title returns to its default
        // text and the answer area is emptied.
        assertEquals("题目不可为空！！！", ShadowToast.getTextOfLatestToast());
        assertEquals("悬浮搜题", title.getText().toString());
        assertEquals("", answers.getText().toString());
    }

    @Test
    public void panelShrinksToTheBallAndBackThenExits() {
        ShadowSettings.setCanDrawOverlays(true);
        ClickActivity click = open();
        click.findViewById(R.id.click_sw_suspension).performClick();

        // The panel's off button swaps the panel for the ball. The overlay count stays at one
        // while the view changes from CardView to ImageView, and a click on the ball swaps them
        // back.
        TestHost.overlays().get(0).findViewById(R.id.xfc_off_btn).performClick();
        assertEquals(1, TestHost.overlays().size());
        View ball = TestHost.overlays().get(0);
        assertTrue(ball instanceof ImageView);

        ball.performClick();
        assertEquals(1, TestHost.overlays().size());
        View panel = TestHost.overlays().get(0);
        assertTrue(panel instanceof CardView);

        // Exit removes every overlay, clears the default FloatWindow registration and unchecks the
        // activity's switch.
        panel.findViewById(R.id.xfc_exit_btn).performClick();
        assertTrue(TestHost.overlays().isEmpty());
        assertNull(FloatWindow.get());
        assertFalse(((SwitchCompat) click.findViewById(R.id.click_sw_suspension)).isChecked());
    }

    @Test
    public void floatingSearchSwitchOffClosesThePanel() {
        ShadowSettings.setCanDrawOverlays(true);
        ClickActivity click = open();
        SwitchCompat floating = click.findViewById(R.id.click_sw_suspension);
        floating.performClick();
        // The second click turns the panel off and removes it. The third click must build a new
        // panel, which shows that turning off leaves no window registered.
        floating.performClick();
        assertFalse(floating.isChecked());
        assertTrue(TestHost.overlays().isEmpty());

        floating.performClick();
        assertTrue(floating.isChecked());
        assertTrue(TestHost.overlays().get(0) instanceof CardView);
    }

    @Test
    public void toolsSwitchLeftOnWithoutPermissionIsPutBackOnReturn() {
        ShadowSettings.setCanDrawOverlays(false);
        // The controller is kept so the test can pause and resume the same activity; without
        // permission the switch still reads as checked after the click.
        ActivityController<ClickActivity> controller = Robolectric.buildActivity(ClickActivity.class).setup();
        SwitchCompat tools = controller.get().findViewById(R.id.click_sw_toolsball);
        tools.performClick();
        assertTrue(tools.isChecked());

        // permission granted in the settings screen, then back
        ShadowSettings.setCanDrawOverlays(true);
        // Pause then resume stands in for coming back from the settings screen. On resume the
        // switch is unchecked and no ball is drawn even though permission is now granted, so the
        // user has to turn it on again.
        controller.pause().resume();
        assertFalse(tools.isChecked());
        assertTrue(TestHost.overlays().isEmpty());
    }

    /**
     * Sends a down, two moves and an up at y=100, spread over 150 ms of event time. The first move
     * lands halfway, for example 135 when dragging from 20 to 250.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void toolsBallOpensItsMenuToTheFreeSide() {
        ShadowSettings.setCanDrawOverlays(true);
        ClickActivity click = open();
        SwitchCompat tools = click.findViewById(R.id.click_sw_toolsball);
        tools.performClick();
        assertTrue(tools.isChecked());
        assertEquals("停用悬浮球工具箱", tools.getText().toString());
        View ball = TestHost.overlays().get(0);
        // The menu is found as the parent of its first item; if that parent is not a
        // CircularActionMenu the variable is null and the later calls on it fail.
        CircularActionMenu menu = ball.findViewById(R.id.menu_tools_01).getParent() instanceof CircularActionMenu
                ? (CircularActionMenu) ball.findViewById(R.id.menu_tools_01).getParent() : null;

        // at the left edge the menu opens to the right of the ball
        ball.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isExpanded());
        assertEquals(View.VISIBLE, menu.getVisibility());
        View first = menu.findViewById(R.id.menu_tools_03);
        // The third item's left edge lies past the menu's horizontal middle, which means the fan
        // opened to the right of a ball at the left edge.
        assertTrue(first.getLeft() > menu.getWidth() / 2);
        ball.performClick();
        assertFalse(menu.isExpanded());
        assertEquals(View.GONE, menu.getVisibility());

        // dragged to the right, it slides to the right edge and opens to the left
        drag(ball, 20, 250);
        // Idling one second lets the ball's slide to the nearest edge finish; a window x above 10
        // shows the ball left the left edge.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(FloatWindow.get("tools").getX() > 10);
        ball.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isExpanded());
        // Now the same item ends left of the middle, so the fan opens to the left.
        assertTrue(menu.findViewById(R.id.menu_tools_03).getRight() < menu.getWidth() / 2);

        // The first item only toasts that its feature is not online yet. The second toasts that
        // accessibility is off, and neither item sends a broadcast.
        menu.findViewById(R.id.menu_tools_01).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("【暂未上线】打开搜题悬浮窗", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.menu_tools_02).performClick();
        assertEquals("无障碍权限未打开，请前往设置打开服务权限", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // Turning the switch off removes the ball's overlay.
        tools.performClick();
        assertFalse(tools.isChecked());
        assertTrue(TestHost.overlays().isEmpty());
    }

    @Test
    public void accessibilitySwitchFollowsTheSystem() {
        // The switch state is read from secure settings when the activity is built. It is off by
        // default, and it is on in a new instance once accessibility is enabled and this app's
        // CopyService appears in the colon-separated list of enabled services, even after another
        // app's entry.
        ClickActivity click = open();
        SwitchCompat auxiliary = click.findViewById(R.id.click_sw_auxiliary);
        assertFalse(auxiliary.isChecked());
        assertEquals("启用通知栏选题功能", auxiliary.getText().toString());
        auxiliary.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button opens the system accessibility settings.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(click).getNextStartedActivity().getAction());

        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other.app/.Reader:com.belvevan.study/.CopyService");
        ClickActivity again = open();
        SwitchCompat on = again.findViewById(R.id.click_sw_auxiliary);
        assertTrue(on.isChecked());
        assertEquals("停用通知栏选题功能", on.getText().toString());
    }

    /**
     * Clicks the helper-settings entry of the given activity and returns the newest dialog, which
     * is the one just opened.
     */
    private Dialog openHelperSettings(ClickActivity click) {
        click.findViewById(R.id.click_set_auxiliary).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void helperSettingsAreStoredOnSaveOnly() {
        ClickActivity click = open();
        Dialog dialog = openHelperSettings(click);
        TextView delay = dialog.findViewById(R.id.dialog_aux_bar_seek_text);
        // The delay is shown as 300 when nothing is stored yet.
        assertEquals("300", delay.getText().toString());
        assertEquals("无（未设置）", ((TextView) dialog.findViewById(R.id.dialog_aux_btn_button_text)).getText().toString());
        SeekBar bar = dialog.findViewById(R.id.dialog_aux_bar_seek);
        // A progress of 5 is raised to 10, both on the bar and in the text, so values below 10 are
        // not kept.
        bar.setProgress(5);
        assertEquals("10", delay.getText().toString());
        assertEquals(10, bar.getProgress());
        // Save stores the value and confirms with a toast after the main looper runs.
        dialog.findViewById(R.id.dialog_aux_button_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());

        dialog = openHelperSettings(click);
        ((SeekBar) dialog.findViewById(R.id.dialog_aux_bar_seek)).setProgress(800);
        // A change followed by cancel must not be stored.
        dialog.findViewById(R.id.dialog_aux_button_cancel).performClick();

        // A fresh activity reads back the saved 10, not 800, and the dialog's window is placed at
        // the bottom.
        dialog = openHelperSettings(open());
        assertEquals("10", ((TextView) dialog.findViewById(R.id.dialog_aux_bar_seek_text)).getText().toString());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
    }
}
