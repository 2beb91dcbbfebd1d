/*
 * Shows a full-screen splash image that fades from half to full opacity over two seconds. When the
 * fade ends, it opens this package's activity for action ixderia.MAIN and closes itself.
 */
package com.cynevel.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Splash界面，渐显动画结束后跳转到主界面
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 去掉信息栏
        // The layout and the image view are looked up by name at run time, so the app package must
        // contain a layout sg_splash with a view splash_img.
        setContentView(getResources().getIdentifier("sg_splash", "layout", getPackageName()));
        // 设置透明动画
        ImageView iv = findViewById(getResources().getIdentifier("splash_img", "id", getPackageName()));
        // Starting at 0.5 alpha, the image never goes fully transparent; over 2000 ms it reaches
        // full opacity.
        AlphaAnimation aa = new AlphaAnimation(0.5f, 1.0f);
        aa.setDuration(2000);
        iv.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the fade is the only thing that moves on to the main activity; the
                // splash sets no timer of its own.
                startMainActivity();
            }
        });
    }

    /**
     * Opens the Activity with action "ixderia.MAIN" in this package and finishes the splash so
     * back does not return to it.
     */
    private void startMainActivity() {
        Intent i = new Intent();
        i.setAction("ixderia.MAIN");
        i.setPackage(getPackageName());

        startActivity(i);
        finish();
    }
}
