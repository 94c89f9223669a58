package com.fennoren.maker.creator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Does the host's part between the app's activities, as Android would.
 */
class Flow {

    /** Starts the app at FirstActivity and opens the editor with its button. */
    static MainActivity start() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.start_btn_id).performClick();
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The permission request it may start is left to the host: only the app's own remain.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Starts the activity that from started for a result. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands the finished child's result back to from. */
    static void answer(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Clicks a button of the newest dialog. */
    static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the open colour picker's hue bar and square where rgb lies, and presses OK. */
    static void pickColor(int rgb) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        float[] hsv = new float[3];
        Color.colorToHSV(rgb, hsv);
        touch(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue), 0, 1 - hsv[0] / 360);
        touch(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri), hsv[1], 1 - hsv[2]);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    /** Touches view at the given fractions of its width and height. */
    static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                x * view.getMeasuredWidth(), y * view.getMeasuredHeight(), 0));
    }
}
