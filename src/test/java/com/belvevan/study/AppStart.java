package com.belvevan.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

/**
 * The app's start in its host, Robolectric (README: mvn -q test -Dtest=AppStart): launches
 * SplashActivity against the API stand-in, reports a network, and prints what the screen shows.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        TestHost.awaitUp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        TestHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== SplashActivity shows ==");
        for (int id : new int[]{R.id.tv_sprint_title, R.id.tv_sprint_content, R.id.tv_dialog_no, R.id.tv_dialog_ok}) {
            System.out.println(((TextView) dialog.findViewById(id)).getText());
        }
    }
}
