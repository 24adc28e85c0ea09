/*
 * Robolectric tests of the floating screen-capture flow: FloatFrameSelector's frame, the FloatBall
 * that drives it by touch, ScreenRecorder turning a granted projection into a bitmap, and the
 * screenshot switch on ClickActivity. The selector is reached through the IService binder that
 * bindSelector also registers for binding, so a later bind gets the same instance the test
 * inspects. Results arrive through UiMessageUtils, on id 276 as a CaptureData and on id 277 as a
 * Bitmap, and the recorder listener collects them until tearDown removes it. Posted main-thread
 * work runs on idle(), and timing-based steps are awaited with TestHost.waitUntil.
 */
package cn.obbevan.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.belvevan.study.ClickActivity;
import com.belvevan.study.TestHost;
import com.blankj.utilcode.util.UiMessageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowImageReader;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Both shadows apply to every test here, so any ImageReader and MediaProjection created during a
 * test uses them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CaptureTest.ShadowDisplayFrames.class, CaptureTest.ShadowProjectionRules.class})
public class CaptureTest {
    // Its shadow records the services started, stopped and bound during each test.
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> messages = new ArrayList<>();
    private final UiMessageUtils.UiMessageCallback recorder = message -> messages.add(message.getObject());

    @After
    public void tearDown() {
        // The UiMessageUtils instance lives beyond one test, so the listener must be removed or it
        // keeps collecting messages meant for later tests.
        UiMessageUtils.getInstance().removeListener(recorder);
    }

    /**
     * Test-only stand-in for the display that Robolectric lacks: the reader hands out a frame of
     * its own size at once.
     */
    @Implements(ImageReader.class)
    public static class ShadowDisplayFrames extends ShadowImageReader {
        @RealObject
        private ImageReader reader;

        @Implementation
        protected Image acquireLatestImage() {
            // Sized from the reader, so the recorder's bitmap comes out as large as the reader it
            // created.
            return new Frame(reader.getWidth(), reader.getHeight());
        }
    }

    /**
     * Android 14's rule that a projection needs a callback first holds only for apps that target
     * it; this app targets 29, which Robolectric does not tell apart.
     */
    @Implements(MediaProjection.class)
    public static class ShadowProjectionRules {
        @Implementation
        protected boolean shouldMediaProjectionRequireCallback() {
            return false;
        }
    }

    // An RGBA_8888 image with a single plane of width*height*4 bytes, e.g. 60x50 gives 12000 bytes
    // with a row stride of 240.
    static class Frame extends Image {
        private final int width;
        private final int height;

        Frame(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override public int getFormat() { return android.graphics.PixelFormat.RGBA_8888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() { }

        @Override
        public Plane[] getPlanes() {
            // Allocated on each call, so every getPlanes call returns a new buffer filled with
            // zeros.
            ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
            return new Plane[]{new Plane() {
                @Override public int getRowStride() { return width * 4; }
                @Override public int getPixelStride() { return 4; }
                @Override public ByteBuffer getBuffer() { return pixels; }
            }};
        }
    }

    /**
     * Test-only stand-in for the projection that the system hands over when the user grants
     * screen capture; it records the calls made on it.
     */
    private static Intent grantedProjection(List<String> calls) {
        Binder binder = new Binder();
        // Each call is recorded by name; boolean methods answer true, int methods 0, asBinder the
        // binder below, and everything else null.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? (Object) 0
                            : method.getName().equals("asBinder") ? binder : null;
                });
        // Attaching the proxy makes the binder's local-interface lookup return it, so code reading
        // the binder from the extras gets the proxy itself rather than a remote stub.
        binder.attachInterface(projection, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        // EXTRA_MEDIA_PROJECTION is the key MediaProjectionManager reads to build a projection
        // from the result intent.
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder);
        // The action lets the test recognise this very intent once it reaches ScreenRecorder.
        return new Intent("granted").putExtras(extras);
    }

    private IService bindSelector() {
        // Created without binding so onBind can be called directly and its binder handed to the
        // shadow.
        FloatFrameSelector selector = Robolectric.buildService(FloatFrameSelector.class).create().get();
        IBinder binder = selector.onBind(new Intent());
        // the host's part: binding FloatFrameSelector hands out this binder
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FloatFrameSelector.class),
                new ComponentName(app, FloatFrameSelector.class), binder);
        // The tests count on onBind returning an object that is itself an IService, and call the
        // selector through it in-process.
        return (IService) binder;
    }

    // Returns the latest start of that service, or null when it was never started; each later
    // match replaces the earlier one.
    private Intent lastStarted(Class<?> service) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                last = intent;
            }
        }
        return last;
    }


    private static void assertFrame(IService selector, int x, int y, int width, int height) {
        WindowManager.LayoutParams lp = selector.getLayoutParams();
        // Comparing one string such as 40,200 60x60 shows the whole frame when the assertion
        // fails.
        assertEquals(x + "," + y + " " + width + "x" + height, lp.x + "," + lp.y + " " + lp.width + "x" + lp.height);
    }

    // After fixPoint(100, 200) the frame runs from the anchor to the second point in any quadrant,
    // e.g. (40, 260) gives left 40, top 200, width 100 - 40 = 60 and height 260 - 200 = 60; before
    // that, moving the point leaves a 1x1 frame at the origin.
    @Test
    public void frameRunsFromTheAnchorToTheSecondPointInEveryDirection() {
        IService selector = bindSelector();
        selector.setAnotherPoint(50, 50);
        assertFalse(selector.isFixed());
        assertFrame(selector, 0, 0, 1, 1);

        selector.fixPoint(100, 200);
        assertTrue(selector.isFixed());
        assertEquals(1, TestHost.overlays().size());
        selector.setAnotherPoint(40, 260);
        assertFrame(selector, 40, 200, 60, 60);
        selector.setAnotherPoint(160, 300);
        assertFrame(selector, 100, 200, 60, 100);
        selector.setAnotherPoint(40, 150);
        // Above and left of the anchor: left 40, top 150, width 60, height 200 - 150 = 50.
        assertFrame(selector, 40, 150, 60, 50);
        selector.setAnotherPoint(160, 150);
        assertFrame(selector, 100, 150, 60, 50);
    }

    // A second fixPoint far from the anchor keeps it at (100, 200), as the 20x20 frame to (120,
    // 220) shows; one five pixels off on each axis clears the frame to 1x1 and removes the
    // overlay.
    @Test
    public void secondTapNearTheAnchorClearsTheFrameAndAFarOneDoesNot() {
        IService selector = bindSelector();
        selector.fixPoint(100, 200);
        selector.fixPoint(150, 250);
        assertTrue(selector.isFixed());
        selector.setAnotherPoint(120, 220);
        assertFrame(selector, 100, 200, 20, 20);

        selector.fixPoint(105, 195);
        assertFalse(selector.isFixed());
        assertFrame(selector, 100, 200, 1, 1);
        assertTrue(TestHost.overlays().isEmpty());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event goes straight to the view's dispatch, with no window input involved; its down
        // time and event time are both the current uptime.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as UI messages posted by the services.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View startBall() {
        Robolectric.buildService(FloatBall.class).create();
        idle();
        for (View view : TestHost.overlays()) {
            // The ball is the overlay that holds the flashlight view, and that view is what the
            // tests touch.
            if (view.findViewById(R.id.flashlight) != null) {
                return view.findViewById(R.id.flashlight);
            }
        }
        throw new AssertionError("no floating ball");
    }

    private static int backgroundOf(View view) {
        // Identifies the background by the drawable resource it was inflated from, which is how
        // the tests read the ball's state.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Drags from (200, 300), rests until the point is fixed, then drags on to (320, 400). */
    private void dragAndRest(View ball, IService selector) throws InterruptedException {
        touch(ball, MotionEvent.ACTION_DOWN, 200, 300);
        touch(ball, MotionEvent.ACTION_MOVE, 240, 300);
        // The last move is 2 and 1 px from the one before, so the finger rests near (242, 301)
        // while waitUntil polls until the rest fixes the anchor.
        touch(ball, MotionEvent.ACTION_MOVE, 242, 301);
        TestHost.waitUntil(selector::isFixed);
        assertEquals(R.drawable.navigation_bg_fixed, backgroundOf(ball));
        touch(ball, MotionEvent.ACTION_MOVE, 320, 400);
    }

    @Test
    public void dragRestAndReleaseSendsTheFrameAndPutsTheBallBack() throws InterruptedException {
        IService selector = bindSelector();
        UiMessageUtils.getInstance().addListener(276, recorder);
        View ball = startBall();
        int startX = ((WindowManager.LayoutParams) ball.getRootView().getLayoutParams()).x;
        dragAndRest(ball, selector);
        WindowManager.LayoutParams frame = selector.getLayoutParams();
        int x = frame.x, y = frame.y, width = frame.width, height = frame.height;
        // Height 99 matches 400 - 301, from the resting y to the release point; width is only
        // checked to be at least 320 - 242 = 78.
        assertEquals(99, height);
        assertTrue(width >= 78);

        touch(ball, MotionEvent.ACTION_UP, 320, 400);
        idle();
        CaptureData capture = (CaptureData) messages.get(0);
        // The message on id 276 carries exactly the frame shown at release, plus an intent.
        assertEquals(List.of(x, y, width, height), List.of(capture.getX(), capture.getY(), capture.getWidth(), capture.getHeight()));
        assertNotNull(capture.getIntent());
        assertFalse(selector.isFixed());
        // Release clears the selector and puts the ball back at its start x with its normal
        // background.
        assertEquals(startX, ((WindowManager.LayoutParams) ball.getRootView().getLayoutParams()).x);
        assertEquals(R.drawable.navigation_bg, backgroundOf(ball));
    }

    @Test
    public void recorderWithoutAGrantedProjectionStopsAtOnce() {
        UiMessageUtils.getInstance().addListener(277, recorder);
        // restarted by the system without its intent, or started after the user denied capture
        for (Intent intent : new Intent[]{null, new Intent()}) {
            ScreenRecorder service = Robolectric.buildService(ScreenRecorder.class).create().get();
            // Either way the recorder returns START_NOT_STICKY so it is not restarted, stops
            // itself, and posts nothing on id 277.
            assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1));
            assertTrue(shadowOf(service).isStoppedBySelf());
        }
        idle();
        assertTrue(messages.isEmpty());
    }

    @Test
    public void longPressOnlyMovesTheBall() throws InterruptedException {
        IService selector = bindSelector();
        UiMessageUtils.getInstance().addListener(276, recorder);
        View ball = startBall();
        int startX = ((WindowManager.LayoutParams) ball.getRootView().getLayoutParams()).x;
        touch(ball, MotionEvent.ACTION_DOWN, 200, 300);
        // Holding still at the down point switches the ball to its moving background; the wait
        // polls for that.
        TestHost.waitUntil(() -> backgroundOf(ball) == R.drawable.navigation_bg_moving);
        touch(ball, MotionEvent.ACTION_MOVE, 100, 250);
        touch(ball, MotionEvent.ACTION_UP, 100, 250);
        idle();
        assertTrue(messages.isEmpty());
        assertFalse(selector.isFixed());
        // The drag only moves the ball, 100 px left of the down point, so its x ends 100 less than
        // at the start; nothing is sent and no anchor is fixed.
        assertEquals(startX - 100, ((WindowManager.LayoutParams) ball.getRootView().getLayoutParams()).x);
    }

    @Test
    public void screenshotSwitchCapturesTheFrameOnceGranted() throws InterruptedException {
        IService selector = bindSelector();
        UiMessageUtils.getInstance().addListener(277, recorder);
        // setup() takes the activity through resume; clicking its screenshot switch starts
        // FloatBall.
        ClickActivity click = Robolectric.buildActivity(ClickActivity.class).setup().get();
        click.findViewById(com.belvevan.study.R.id.click_sw_screenshot).performClick();
        assertNotNull(lastStarted(FloatBall.class));

        View ball = startBall();
        dragAndRest(ball, selector);
        WindowManager.LayoutParams frame = selector.getLayoutParams();
        List<Integer> bounds = List.of(frame.x, frame.y, frame.width, frame.height);
        touch(ball, MotionEvent.ACTION_UP, 320, 400);
        idle();

        // the screen that started the ball asks for the capture permission, and the user grants it
        ShadowActivity.IntentForResult request = shadowOf(click).getNextStartedActivityForResult();
        assertNotNull(request);
        List<String> projectionCalls = new ArrayList<>();
        // Returning RESULT_OK with the granted intent makes ClickActivity start ScreenRecorder
        // with the frame under params and the grant under data.
        shadowOf(click).receiveResult(request.intent, Activity.RESULT_OK, grantedProjection(projectionCalls));
        Intent recorderIntent = lastStarted(ScreenRecorder.class);
        assertEquals(bounds, recorderIntent.getIntegerArrayListExtra("params"));
        assertEquals("granted", ((Intent) recorderIntent.getParcelableExtra("data")).getAction());

        // Built with that same intent, so the recorder's start command sees the frame and the
        // grant.
        Robolectric.buildService(ScreenRecorder.class, recorderIntent).create().startCommand(0, 1);
        idle();
        Bitmap capture = (Bitmap) messages.get(0);
        // The bitmap on id 277 has the frame's width and height.
        assertEquals(bounds.get(2).intValue(), capture.getWidth());
        assertEquals(bounds.get(3).intValue(), capture.getHeight());
        // one frame taken, the screen is no longer projected
        assertEquals("stop", projectionCalls.get(projectionCalls.size() - 1));
        // Only one display remains, so no display made for the capture is left behind.
        assertEquals(1, ((DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE)).getDisplays().length);

        // switched off, the ball stops and requests go nowhere
        click.findViewById(com.belvevan.study.R.id.click_sw_screenshot).performClick();
        // Switching off stops FloatBall, and no further permission request is started.
        assertEquals(FloatBall.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(click).getNextStartedActivityForResult());
    }
}
