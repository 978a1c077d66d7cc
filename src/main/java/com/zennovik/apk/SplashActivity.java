/*
 * Shows a splash ad at launch, then opens LoadSconedActivity and finishes. onCreate sets up the
 * union SDK and the ad SDK, then calls doInit, which goes through fetchSplashAd and loadAd to
 * request the ad. The ad listener decides what happens next: a ready ad view is placed in the
 * container, and a failure leaves at once. Skip and countdown end go through next(), which works
 * with onPause and onResume through the canJump flag so the jump waits until the activity is in
 * the foreground. The back and home keys are consumed.
 */
package com.zennovik.apk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SplashActivity extends Activity{

    private static final String TAG = "zzz";
    private ViewGroup mContainerView;
    private UnifiedVivoSplashAd splashAd;
    /**
     * Starts false and is set true by onResume or by next(); onPause clears it, so it tells next()
     * whether leaving right now is allowed.
     */
    public boolean canJump = false;
    private int mStartedCount = 0;
    protected AdParams.Builder builder;
    protected UnifiedVivoSplashAd vivoSplashAd;
    long start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);
        mContainerView = findViewById(R.id.container_splash_ad_view);
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID",false);

        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_VIVO_MEDIA_ID")
                .setDebug(false)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    /**
                     * 可选权限：IMSI
                     *
                     * @return 是否允许获取IMSI
                     */
                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }
                })
                .build();

        // The init result is only logged; doInit runs straight after without waiting for this
        // callback, so the ad load does not depend on suceess being reached.
        VivoAdManager.getInstance().init(getApplication(), vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError adError) {
                VOpenLog.e("SDKInit", "failed: " + adError.toString());
            }

        });

        doInit();
    }

    protected void showTip(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
    private View adView;

    /**
     * Does nothing until onAdReady has stored a view; clearing the container first keeps only the
     * newest ad view in it.
     */
    protected void showAd() {
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }

    protected void doInit() {
        fetchSplashAd(this);//设置加载开屏参数
    }

    @Override
    protected void onStart() {
        super.onStart();
        ++mStartedCount;
    }

    protected void fetchSplashAd(Activity activity) {
        builder = new AdParams.Builder("YOUR_SPLASH_POSITION_ID");
        //设置拉取超时时间
        builder.setFetchTimeout(4000);
        //设置开屏方向
        builder.setSplashOrientation(1);
        loadAd(this,mSplashAdListener);
    }

    protected void loadAd(Activity activity, UnifiedVivoSplashAdListener adListener) {
        // builder must already be set by fetchSplashAd, since builder.build() is called here; each
        // call replaces vivoSplashAd with a new ad object.
        vivoSplashAd = new UnifiedVivoSplashAd(activity, adListener, builder.build());
        vivoSplashAd.loadAd();
        start = System.currentTimeMillis();
    }

    /**
     * Leaves only if canJump is true; otherwise it records that the ad has ended. For example, if
     * the ad ends while the user is away after a click, onPause has set canJump to false, so this
     * call only sets it true and onResume later sees true and makes the jump.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    /**
     * finish() takes the splash off the back stack, so going back from the next screen does not
     * return to the ad.
     */
    private void toNextActivity() {
        startActivity(new Intent(this, LoadSconedActivity.class));
        finish();
    }

    private UnifiedVivoSplashAdListener mSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {//广告展示
            Log.d(TAG,"onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {//广告失败
            Log.d(TAG,"onAdFailed");
            // Failure navigates directly, bypassing canJump, so it does not wait for the resumed
            // state.
            toNextActivity();
        }

        @Override
        public void onAdReady(View adView) {//广告准备结束
            Log.d(TAG,"onAdReady");
            // The parameter shadows the field, so the outer instance is named explicitly to store
            // the view for showAd.
            SplashActivity.this.adView = adView;
            showAd();
        }

        @Override
        public void onAdClick() {//广告被点击
            Log.d(TAG,"onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdSkip() {//广告跳过
            Log.d(TAG,"onAdSkip");
            next();
        }

        @Override
        public void onAdTimeOver() {//倒计时完毕
            Log.d(TAG,"onAdTimeOver");
            next();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag here makes an ad-end event during the pause be deferred instead of
        // starting the next activity.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume sees false and only sets the flag; a later resume after a deferred ad
        // end sees true and leaves.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back does not close the splash while the ad runs.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
