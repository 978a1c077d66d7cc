// Stand-in for vivo's ad SDK: a plain ad with Skip and a 5 s countdown; fails offline.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {

    private static final long COUNTDOWN_MS = 5000;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOver;

    /**
     * adParams is ignored in this stub, so the position id, fetch timeout and orientation have no
     * effect; the SDK sends them with its ad request.
     */
    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        timeOver = listener::onAdTimeOver;
    }

    public void loadAd() {
        handler.post(this::show);
    }

    private void show() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onAdFailed(new VivoAdError(2, "no network"));
            return;
        }
        FrameLayout ad = new FrameLayout(activity);
        ad.setBackgroundColor(Color.rgb(0x41, 0x5F, 0xFF));
        ad.setOnClickListener(v -> listener.onAdClick());
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            handler.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        ad.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        listener.onAdReady(ad);
        listener.onAdShow();
        handler.postDelayed(timeOver, COUNTDOWN_MS);
    }
}
