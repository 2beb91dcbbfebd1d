/*
 * Keeps one shared instance that lets an activity's window draw into the display cutout on Android
 * 9 and later. It also reads whether a notch is present and the four safe insets from the decor
 * view, then calls back. The reads are posted to the decor view, so the getters return false or 0
 * until initComplete fires. initAll also installs an orientation listener that re-reads after a
 * turn of more than 90 degrees. onDestroy disables that listener and drops the stored activity and
 * callback.
 */
package mobi.valtavio;

import android.app.Activity;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class NotchScreenProxy {
    /**
     * Created eagerly; every caller shares its inset fields, stored activity and listener.
     */
    private static final NotchScreenProxy SELF = new NotchScreenProxy();

    public static NotchScreenProxy getNotchScreenProxy() {
        return SELF;
    }

    /**
     * Volatile so that a reader on any thread sees the latest values written by the posted
     * runnable.
     */
    private volatile boolean isNotch = false;
    private volatile int safeLeft = 0;
    private volatile int safeRight = 0;
    private volatile int safeTop = 0;
    private volatile int safeBottom = 0;

    private OrientationEventListener mOrientationListener = null;
    private InitListener initListener = null;
    private Activity activity = null;

    // 仅初始化全面屏适配
    public void initUseNotch(Activity activity) {

        // 设置应用窗口在全面屏下的显示
        setUseNotch(activity);
    }

    // 用于需要获取异形屏各项参数的情况
    public void initAndUseNotch(Activity activity, InitListener initListener) {

        // 设置应用窗口在全面屏下的显示
        setUseNotch(activity);

        // 初始化异形屏各项参数
        initNotchParam(activity, initListener);
    }

    // 用于全面处理异形屏情况
    public void initAll(Activity activity, InitListener initListener) {

        // 设置应用窗口在全面屏下的显示
        setUseNotch(activity);

        // 初始化异形屏各项参数
        initNotchParam(activity, initListener);

        // 初始化屏幕方向监听器
        initOrientationListener(activity);
    }

    // 设置使用刘海区
    private void setUseNotch(final Activity activity) {
        // Android 9.0 支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // Looked up by reflection; a missing or inaccessible field only prints the stack
                // trace and leaves the window unchanged.
                Field layoutInDisplayCutoutMode = lp.getClass().getField("layoutInDisplayCutoutMode");
                layoutInDisplayCutoutMode.setAccessible(true);
                layoutInDisplayCutoutMode.setInt(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                // Writing the attributes back makes the window apply the changed cutout mode.
                activity.getWindow().setAttributes(lp);
            }
            catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    // 初始化异形屏各项参数
    private void initNotchParam(final Activity activity, final InitListener initListener) {
        // Stored so that the orientation listener can repeat this call with the same activity and
        // callback.
        this.activity = activity;
        this.initListener = initListener;
        final View decorView = activity.getWindow().getDecorView();
        // Posting queues the reads on the view's message queue, so they run after the work already
        // pending there.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // 判断是否异形屏且开启
                NotchScreenProxy.this.isNotch = NotchHelper.hasNotch(decorView);

                // 获得异形屏各项参数
                NotchScreenProxy.this.safeLeft = NotchHelper.getSafeInsetLeft(decorView);
                NotchScreenProxy.this.safeRight = NotchHelper.getSafeInsetRight(decorView);
                NotchScreenProxy.this.safeTop = NotchHelper.getSafeInsetTop(decorView);
                NotchScreenProxy.this.safeBottom = NotchHelper.getSafeInsetBottom(decorView);

                // 初始化结束
                if (NotchScreenProxy.this.initListener != null) {
                    NotchScreenProxy.this.initListener.initComplete();
                }
            }
        });
    }

    // 初始化屏幕方向监听器
    private void initOrientationListener(final Activity activity) {
        // A listener from an earlier initAll stops before it is replaced.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        mOrientationListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
            // Starts at 0, so the first reading is compared with 0: a reading of 180 refreshes,
            // but 270 is only 90 the short way and does not.
            int lastOrientation = 0;
            @Override
            public void onOrientationChanged(int orientation) {
                // Readings come as unknown when the device lies flat; skipping them keeps them
                // from counting as a turn.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                Log.i("++++++++++", "orientation:" + orientation + "  lastOrientation:" + lastOrientation);

                // 旋转大于90度; measured the short way round, so 350 and 10 are 20 apart.
                int turned = Math.abs(orientation - lastOrientation);
                // From 10 to 200: turned is 190, the short way is 170, above 90, so a refresh
                // follows. From 350 to 80: turned is 270, the short way is 90, so nothing happens.
                if (Math.min(turned, 360 - turned) > 90) {
                    lastOrientation = orientation;

                    // 屏幕旋转后须重新调用异形屏各项参数接口
                    initNotchParam(NotchScreenProxy.this.activity, initListener);
                }
            }
        };
        // 判断是否可以检测方向
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
        else {
            // Without orientation sensing, the insets are read only once at init.
            mOrientationListener.disable();
        }
    }

    // "是否为异形屏"的获取接口
    public boolean isNotch() {
        return isNotch;
    }

    // "左边所占宽度"的获取接口
    public int getSafeLeft() {
        return safeLeft;
    }

    // "右边所占宽度"的获取接口
    public int getSafeRight() {
        return safeRight;
    }

    // "上边所占高度"的获取接口
    public int getSafeTop() {
        return safeTop;
    }

    // "下边所占高度"的获取接口
    public int getSafeBottom() {
        return safeBottom;
    }

    // "页面退出前的资源释放"接口
    public void onDestroy() {
        // 仅 initAll 会创建方向监听器
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }

        // 释放引用
        activity = null;
        initListener = null;
    }

    /**
     * 初始化结束的回调接口
     */
    public interface InitListener{
        /**
         * Runs on the main thread after all five values are set, once per read, including each
         * refresh after a rotation.
         */
        void initComplete();
    }
}
