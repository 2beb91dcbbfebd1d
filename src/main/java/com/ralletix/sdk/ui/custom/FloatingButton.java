/*
 * Draggable square button floating over an activity inside a full-screen transparent popup window.
 * The constructor places the button at the vertical middle of the left edge, wires a touch
 * listener and shows the popup 200 ms later. A short tap starts an activity through Utils, while a
 * drag moves the button by changing its margins; on release the button snaps to the nearest screen
 * edge and fixPosition clamps it against the boundaries array. After construction, and after every
 * tap or drag ends, a 3-second timer is posted that dims the button to half opacity unless it is
 * being touched.
 */
package com.ralletix.sdk.ui.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralletix.sdk.R;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.ScreenUtils;
import com.ralletix.sdk.utils.Utils;

@SuppressLint("ViewConstructor")
public class FloatingButton extends AppCompatImageView {

    /**
     * True while a finger is on the button; it stops the dim runnable from acting and, in the
     * popup's touch interceptor, keeps events from reaching the activity.
     */
    private boolean touched = false;
    private int screenWidth, screenHeight, myWidth, myHeight;
    private Handler handler;
    private final Activity activity;
    private final FrameLayout frameLayout;

    public void destroy() {

    }

    /**
     * Checks touched when it runs, not when it is posted, so a dim is skipped if the finger is
     * still down at that moment.
     */
    private final Runnable dimProcess = () -> {
        if (!this.touched)
            this.setAlpha(.5f);
    };

    public FloatingButton(Activity activity) {
        super(activity);

        this.activity = activity;

        this.setBackgroundResource(R.drawable.com_ralletix_float_button);

        screenWidth = ScreenUtils.getScreenWidth(activity);
        screenHeight = ScreenUtils.getScreenHeight(activity);
        myWidth = (int) getResources().getDimension(R.dimen.floatingButton_width);
        // The button is square, so its height equals its width.
        myHeight = myWidth;

        // top, right, bottom, left
        boundaries = new int[]{0, screenWidth - myHeight, screenHeight - myHeight, 0};

        // Example: on a screen 1920 px high with a 150 px button, the top margin is (1920 - 150) /
        // 2 = 885.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(myHeight, myHeight);
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = (screenHeight - myHeight) / 2;
        layoutParams.bottomMargin = 0;
        layoutParams.rightMargin = 0;

        this.setLayoutParams(layoutParams);

        this.setOnTouchListener(new OnTouchListener() {

            // State kept across the events of one gesture: prev* is the last raw position, used
            // for incremental moves, and down* is where the gesture started.
            int prevX, prevY, downX, downY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Raw coordinates are screen-based, so they stay stable while the button moves
                // under the finger.
                int X = (int) event.getRawX();
                int Y = (int) event.getRawY();

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        setAlpha(1f);

                        touched = true;
                        if (handler != null)
                            handler.removeCallbacks(dimProcess);

                        prevX = (int) event.getRawX();
                        prevY = (int) event.getRawY();

                        layoutParams.bottomMargin = 0;
                        layoutParams.rightMargin = 0;
                        view.setLayoutParams(layoutParams);
                        downX = X;
                        downY = Y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        touched = true;
                        // Margins grow by the change since the last event, so the button follows
                        // the finger without jumping to its centre.
                        layoutParams.topMargin += (int) event.getRawY() - prevY;
                        prevY = (int) event.getRawY();

                        layoutParams.leftMargin += (int) event.getRawX() - prevX;
                        prevX = (int) event.getRawX();

                        view.setLayoutParams(layoutParams);

                        break;

                    case MotionEvent.ACTION_UP:
                        touched = false;

                        int deltaX = Math.abs(X - downX);
                        int deltaY = Math.abs(Y - downY);
                        // Movement of at most 15 px on both axes since ACTION_DOWN counts as a
                        // tap. It starts the activity with a flag marking the button as the
                        // trigger, and the button stays where it is.
                        if (deltaX <= 15 && deltaY <= 15) {
                            if (activity != null && !activity.isDestroyed()) {
                                Bundle arguments = new Bundle();
                                arguments.putString("base_activity_show_key", "float_button_click_flag");
                                Utils.startVGPActivity(activity, arguments);
                            }

                            scheduleDimButton();
                            return true;
                        }

                        // Adds the last bit of movement between the final move event and the
                        // release.
                        layoutParams.topMargin += (int) event.getRawY() - prevY;
                        layoutParams.leftMargin += (int) event.getRawX() - prevX;

                        // snap to the nearest edge: 0 top, 1 right, 2 bottom, 3 left
                        int minBoundary = 0;
                        // Picks the smallest distance to an edge, starting with the top. Example:
                        // on a 1080x1920 screen with a 150 px button released at left 900, top
                        // 800, the distances are top 800, right 1080 - 900 - 150 = 30, bottom 970
                        // and left 900. The button snaps right, and leftMargin becomes 930.
                        int currentBoundary = layoutParams.topMargin;

                        int right = screenWidth - layoutParams.leftMargin - myWidth;
                        if (currentBoundary > right) {
                            currentBoundary = right;
                            minBoundary = 1;
                        }

                        int bottom = screenHeight - layoutParams.topMargin - myHeight;
                        if (currentBoundary > bottom) {
                            currentBoundary = bottom;
                            minBoundary = 2;
                        }

                        // The left distance is compared last, so currentBoundary need not be
                        // updated here.
                        if (currentBoundary > layoutParams.leftMargin)
                            minBoundary = 3;

                        // The right and left edges set the horizontal margin, and the top and
                        // bottom edges set the vertical one; the other axis keeps the drop
                        // position.
                        if (minBoundary != 0 && minBoundary != 2)
                            layoutParams.leftMargin = boundaries[minBoundary];
                        else
                            layoutParams.topMargin = boundaries[minBoundary];

                        // Clamps both margins into the screen before the params are applied.
                        fixPosition(view);
                        view.setLayoutParams(layoutParams);

                        scheduleDimButton();
                        break;

                    default:
                        return false;

                }

                return true;

            }

        });

        this.frameLayout = new FrameLayout(activity);
        // Adding the view to a FrameLayout converts its MarginLayoutParams into
        // FrameLayout.LayoutParams, which onConfigurationChanged and fixPosition cast to.
        this.frameLayout.addView(this);

        // Copies the activity's system UI visibility so the popup keeps the activity's system bar
        // state, for example immersive mode.
        this.frameLayout.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        // The popup fills the screen with a transparent background, so the button can be dragged
        // anywhere; touches on the empty area go through the interceptor below.
        final PopupWindow popup = new PopupWindow(this.frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setClippingEnabled(Constants.CLIPPING_ENABLED);
        popup.setTouchable(true);

        popup.setContentView(this.frameLayout);
        // Shows the popup 200 ms later through a handler on the calling thread, which gives the
        // activity's decor view time to be attached to a window.
        new Handler().postDelayed(() -> popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, 0, 0), 200);
        // The frame layout receives each event first, so a touch landing on the button sets
        // touched before the check. While the button is untouched, the event is also passed to the
        // activity so the screen beneath keeps working. Returning true means the popup itself
        // never handles it further.
        popup.setTouchInterceptor((view, event) -> {
            frameLayout.dispatchTouchEvent(event);

            if (!touched)
                activity.dispatchTouchEvent(event);

            return true;
        });
        // Not focusable, so keys and input focus stay with the activity.
        popup.setFocusable(false);
        popup.update();

        scheduleDimButton();
    }

    private int[] boundaries;

    /**
     * Creates a new Handler on the calling thread for each call and posts the dim runnable 3000 ms
     * later.
     */
    public void scheduleDimButton() {
        this.handler = new Handler();
        handler.postDelayed(this.dimProcess, 3000);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // The margins are read before the screen size is refreshed.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();

        int leftMargin = layoutParams.leftMargin;
        int topMargin = layoutParams.topMargin;

        screenWidth = ScreenUtils.getScreenWidth(this.activity);
        screenHeight = ScreenUtils.getScreenHeight(this.activity);

        boundaries = new int[]{0, screenWidth - myWidth, screenHeight - myHeight, 0};

        // Top and left swap: for example, top 885 in portrait becomes left 885 in landscape.
        // fixPosition then pulls any margin that lies beyond the new boundaries back in.
        layoutParams.leftMargin = topMargin;
        layoutParams.topMargin = leftMargin;

        fixPosition(this);
    }

    /**
     * Keeps both margins between 0 and the far boundaries, minus the parent's on-screen offset,
     * because margins are relative to the parent. It changes the params object in place.
     */
    private void fixPosition(View view) {
        int offsetX = 0;
        int offsetY = 0;

        if (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            int[] parentLocation = new int[2];
            parent.getLocationOnScreen(parentLocation);
            offsetX = parentLocation[0];
            offsetY = parentLocation[1];
        }

        int maxTop = boundaries[2] - offsetY;
        int maxLeft = boundaries[1] - offsetX;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();

        if (params.topMargin < 0) {
            params.topMargin = boundaries[0];
        } else if (params.topMargin > maxTop) {
            params.topMargin = maxTop;
        }

        if (params.leftMargin < 0) {
            params.leftMargin = boundaries[3];
        } else if (params.leftMargin > maxLeft) {
            params.leftMargin = maxLeft;
        }
    }
}
