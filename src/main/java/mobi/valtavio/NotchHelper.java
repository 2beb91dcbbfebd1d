package mobi.valtavio;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Reads the display cutout from the window insets of an attached view. Before Android 9, or when
 * the window has no cutout, there is no notch and every inset is 0.
 */
public class NotchHelper {

    /**
     * False before the view is attached does not mean the device has no notch.
     */
    public static boolean hasNotch(View view) {
        return getCutout(view) != null;
    }

    public static int getSafeInsetLeft(View view) {
        DisplayCutout cutout = getCutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(View view) {
        DisplayCutout cutout = getCutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(View view) {
        DisplayCutout cutout = getCutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public static int getSafeInsetBottom(View view) {
        DisplayCutout cutout = getCutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetBottom();
    }

    private static DisplayCutout getCutout(View view) {
        // DisplayCutout exists only from API 28, and this guard keeps older devices from touching
        // it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        // Null until the view is attached to a window, so calling too early reads as no notch.
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
