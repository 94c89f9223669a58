/*
 * Tests text stickers made in TextDialog. Two texts reach the canvas with their own colour and
 * font, and the editor refuses a text after thirty presses of its Text button. Each text travels
 * the full path: the Text button, the dialog's colour picker and font spinner, OK, and the result
 * handed back to the editor.
 */
package com.fennoren.maker.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    MainActivity main = Flow.start();

    /** Enters a text in TextDialog, opened from the editor's Text button, and hands it back. */
    void addText(String text, int rgb, String font) {
        main.findViewById(R.id.text_btn_id).performClick();
        TextDialog dialog = Flow.next(main, TextDialog.class);
        ((EditText) dialog.findViewById(R.id.text_editText_id)).setText(text);
        dialog.findViewById(R.id.text_color_btn_id).performClick();
        Flow.pickColor(rgb);
        Spinner fonts = (Spinner) dialog.findViewById(R.id.font_spinner_id);
        for (int i = 0; i < fonts.getCount(); i++) {
            if (fonts.getItemAtPosition(i).equals(font)) {
                fonts.setSelection(i);
            }
        }
        dialog.findViewById(R.id.ok_text_id).performClick();
        Flow.answer(main, dialog);
    }

    @Test
    public void textsStandOnCanvasWithTheirColourAndFont() {
        addText("Happy", Color.BLUE, "DejaVuSerif-Bold.ttf");
        addText("Birthday", Color.GREEN, "DejaVuSansMono.ttf");

        assertSame(main.canvasLayout, main.textSticker1.getParent());
        assertSame(main.canvasLayout, main.textSticker2.getParent());
        assertEquals("Happy", main.textSticker1.getText().toString());
        assertEquals("Birthday", main.textSticker2.getText().toString());
        assertEquals(Color.BLUE, main.textSticker1.getCurrentTextColor());
        assertEquals(Color.GREEN, main.textSticker2.getCurrentTextColor());
        // The typeface's family is "fonts/" plus the chosen file name, so the font is loaded from
        // that asset path.
        assertEquals("fonts/DejaVuSerif-Bold.ttf", shadowOf(main.textSticker1.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("fonts/DejaVuSansMono.ttf", shadowOf(main.textSticker2.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void textPastTheThirtiethIsRefused() {
        // None of these thirty presses returns a text. Because addText's own press is then refused
        // and the canvas stays empty, the limit counts presses of Text, not texts placed.
        for (int i = 0; i < 30; i++) {
            main.findViewById(R.id.text_btn_id).performClick();
        }
        addText("One too many", Color.BLACK, "DejaVuSans.ttf");
        assertEquals("Sorry you cannot add more text ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.canvasLayout.getChildCount());
    }
}
