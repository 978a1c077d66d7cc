/*
 * Robolectric tests drive SplashActivity against the stub splash ad and check whether it leaves
 * for LoadSconedActivity or stays. launch() fills the shared controller, activity and container
 * fields, so it must run before the other helpers. Those helpers click inside the ad view, advance
 * the main looper's clock, or read the next started intent. Leaving means a started
 * LoadSconedActivity plus a finishing activity, and staying means neither.
 */
package com.zennovik.apk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Set by launch(); a second launch() in one test replaces all three.
     */
    private ActivityController<SplashActivity> controller;
    private SplashActivity activity;
    private ViewGroup container;

    private void launch() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        activity = controller.get();
        container = activity.findViewById(R.id.container_splash_ad_view);
    }

    /**
     * Child 0 of the container is the ad frame, and its child 0 is the Skip button, as the stub's
     * show() builds them.
     */
    private void skip() {
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
    }

    private void elapse(long ms) {
        // Moves the paused main looper's clock forward and runs whatever falls due, so the stub's
        // 5000 ms timeout fires once the elapsed total reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent assertLeft() {
        // Robolectric removes the intent it returns, so a later call gives null unless the
        // activity starts another one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadSconedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }

    private void assertStays() {
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    private boolean key(int code) {
        // Calls onKeyDown directly, skipping dispatch, and returns whether the activity reports
        // the key as handled.
        return activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void launchInitsSdksAndShowsAdInContainer() {
        launch();
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(0).msg);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void adClickToastsAndStays() {
        launch();
        container.getChildAt(0).performClick();
        assertEquals("onAdClick", ShadowToast.getTextOfLatestToast());
        assertStays();
    }

    @Test
    public void skipLeavesOnce() {
        launch();
        skip();
        assertLeft();
        // Skip cancelled the pending timeout, so no second start may appear.
        elapse(5000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void countdownLeavesAfterFiveSecondsOrOnResumeWhenPaused() {
        launch();
        elapse(4900);
        assertStays();
        // 4900 + 100 = 5000 ms, the moment onAdTimeOver fires.
        elapse(100);
        assertLeft();

        launch();
        controller.pause();
        // The stub's timeout fires during the pause, yet the activity must wait until resume to
        // leave.
        elapse(5000);
        assertStays();
        controller.resume();
        assertLeft();
    }

    @Test
    public void noNetworkLeavesAtOnce() {
        // With no active network, the stub's show() calls onAdFailed instead of building the ad.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        elapse(0);
        assertLeft();
        assertEquals(0, activity.<ViewGroup>findViewById(R.id.container_splash_ad_view).getChildCount());
    }

    @Test
    public void backAndHomeAreConsumedOtherKeysAreNot() {
        launch();
        // Back goes through dispatchKeyEvent as a full down and up pair.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertStays();
        assertTrue(key(KeyEvent.KEYCODE_HOME));
        assertFalse(key(KeyEvent.KEYCODE_A));
    }

    @Test
    public void nextScreenOpens() {
        launch();
        skip();
        LoadSconedActivity next = Robolectric.buildActivity(LoadSconedActivity.class, assertLeft()).setup().get();
        assertFalse(next.isFinishing());
        // This is non-null only when the intent's target is declared in the manifest.
        assertNotNull(next.getPackageManager().resolveActivity(next.getIntent(), 0));
    }
}
