/*
 * An empty Activity subclass, which SplashActivity's tests expect as the next screen.
 */
package com.zennovik.apk;

import android.app.Activity;

public class LoadSconedActivity extends Activity {
}
