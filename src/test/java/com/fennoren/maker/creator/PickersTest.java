/*
 * Tests that images chosen in CardDesign and Frames reach the editor, that at most two logos are
 * placed, and that the limit resets after Clear. They also test that a dragged sticker moves by
 * the finger's travel. Picked bitmaps are compared by identity, because each one passes through
 * its picker's static selectedBitmap rather than through the intent.
 */
package com.fennoren.maker.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    MainActivity main = Flow.start();

    /** Picks the image with the given id in the picker that the button opens, and returns it. */
    Bitmap pick(int buttonId, Class<? extends Activity> picker, int imageId) {
        main.findViewById(buttonId).performClick();
        Activity activity = Flow.next(main, picker);
        ImageView image = (ImageView) activity.findViewById(imageId);
        image.performClick();
        Flow.answer(main, activity);
        return shown(image);
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void chosenBackgroundIsShownOnCanvas() {
        Bitmap chosen = pick(R.id.card_btn_id, CardDesign.class, R.id.card_bg2_id);
        assertSame(chosen, shown(main.backgroundImage));
    }

    @Test
    public void twoLogosStandOnCanvasAndThirdIsRefused() {
        Bitmap first = pick(R.id.logo_btn_id, Frames.class, R.id.logo1_id);
        Bitmap second = pick(R.id.logo_btn_id, Frames.class, R.id.logo3_id);
        assertSame(main.canvasLayout, main.logoSticker1.getParent());
        assertSame(main.canvasLayout, main.logoSticker2.getParent());
        assertSame(first, shown(main.logoSticker1));
        assertSame(second, shown(main.logoSticker2));

        // A third logo gets the refusal toast. The canvas still has two children, and the second
        // sticker still shows its first picture.
        pick(R.id.logo_btn_id, Frames.class, R.id.logo2_id);
        assertEquals("Sorry only two logos are allowed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, main.canvasLayout.getChildCount());
        assertSame(second, shown(main.logoSticker2));
    }

    @Test
    public void clearedEditorTakesLogosAgain() {
        pick(R.id.logo_btn_id, Frames.class, R.id.logo1_id);
        pick(R.id.logo_btn_id, Frames.class, R.id.logo2_id);
        pick(R.id.logo_btn_id, Frames.class, R.id.logo3_id);
        main.findViewById(R.id.clear_btn_id).performClick();
        Flow.press(DialogInterface.BUTTON_POSITIVE);
        // Yes on Clear starts a new editor from the started intent. Building it gives a fresh
        // editor whose logo count begins again, so the next logo goes into logoSticker1.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        Bitmap logo = pick(R.id.logo_btn_id, Frames.class, R.id.logo2_id);
        assertSame(main.canvasLayout, main.logoSticker1.getParent());
        assertSame(logo, shown(main.logoSticker1));
    }

    @Test
    public void dragMovesStickerByFingerTravel() {
        pick(R.id.logo_btn_id, Frames.class, R.id.logo1_id);
        ImageView sticker = main.logoSticker1;
        float x = sticker.getX(), y = sticker.getY();
        // DOWN at (10,10) only records the point. The MOVE to (25,15) shifts the sticker by
        // (15,5), and the MOVE to (40,30) shifts it by (15,15). UP at the same point changes
        // nothing, since only MOVE events move the sticker, for a total of (30,20).
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 25, 15, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_MOVE, 40, 30, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 3, MotionEvent.ACTION_UP, 40, 30, 0));
        assertEquals(x + 30, sticker.getX(), 0.01);
        assertEquals(y + 20, sticker.getY(), 0.01);
    }
}
