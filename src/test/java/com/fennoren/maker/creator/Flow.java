package com.fennoren.maker.creator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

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
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the open colour picker's bars to rgb and presses OK. */
    static void pickColor(int rgb) {
        View bars = ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
        ((SeekBar) bars.findViewWithTag("red")).setProgress(Color.red(rgb));
        ((SeekBar) bars.findViewWithTag("green")).setProgress(Color.green(rgb));
        ((SeekBar) bars.findViewWithTag("blue")).setProgress(Color.blue(rgb));
        press(DialogInterface.BUTTON_POSITIVE);
    }
}
