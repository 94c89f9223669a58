/*
 * Tests the names-card path: NamesForCard's form leads to NamesResult, and its answer goes back to
 * the editor's canvas. They also cover the blank-field check and how the date and time pickers'
 * values are written. The date and time are set through the real picker dialogs, so their
 * formatting is checked exactly as a person would see it.
 */
package com.fennoren.maker.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NamesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly opened editor.
     */
    MainActivity main = Flow.start();
    NamesForCard form;

    /** Opens the form from the editor's Names button. */
    NamesForCard openForm() {
        main.findViewById(R.id.names_btn_id).performClick();
        // Fails unless the Names button started NamesForCard for a result.
        return Flow.next(main, NamesForCard.class);
    }

    void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * The month is zero-based, as DatePickerDialog takes it. So (2026, 11, 24) is 24 December,
     * shown as "Thursday, Dec 24, 2026". The method returns the text the date field shows after
     * OK.
     */
    String setDate(int year, int month, int day) {
        form.findViewById(R.id.in_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, month, day);
        Flow.press(DialogInterface.BUTTON_POSITIVE);
        return ((TextView) form.findViewById(R.id.in_date)).getText().toString();
    }

    /**
     * Takes a 24-hour time and returns the field's text, which is in 12-hour form. For example,
     * 17:05 gives "5:05 PM": the minutes are padded to two digits, the hour is not.
     */
    String setTime(int hour, int minute) {
        form.findViewById(R.id.in_time).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(hour, minute);
        Flow.press(DialogInterface.BUTTON_POSITIVE);
        return ((TextView) form.findViewById(R.id.in_time)).getText().toString();
    }

    /** Opens the form from the editor's Names button and fills it, the date and time through their pickers. */
    void fill(String partner2) {
        form = openForm();
        type(R.id.firstPartnerName_editText_id, "Asha");
        type(R.id.secondPartnerName_editText_id, partner2);
        type(R.id.venue_editText_id, "Town Hall");
        setDate(2026, 11, 24);
        setTime(17, 30);
    }

    @Test
    public void namesCardMadeInTheFormStandsOnCanvas() {
        fill("Ravi");
        form.findViewById(R.id.color_partner1_btn_id).performClick();
        Flow.pickColor(Color.BLUE);
        form.findViewById(R.id.ok_names_id).performClick();

        NamesResult result = Flow.next(form, NamesResult.class);
        Intent extras = result.getIntent();
        assertEquals("Asha", extras.getStringExtra("Partner1"));
        assertEquals("Ravi", extras.getStringExtra("Partner2"));
        assertEquals("Thursday, Dec 24, 2026", extras.getStringExtra("Date"));
        assertEquals("5:30 PM", extras.getStringExtra("Time"));
        assertEquals("Town Hall", extras.getStringExtra("Venue"));
        assertEquals(Color.BLUE, result.partner1Text.getCurrentTextColor());
        assertEquals(form.getColor(R.color.colorAccent), result.venueText.getCurrentTextColor());

        // Use card answers result code 5. The form turns that into RESULT_OK for the editor.
        result.findViewById(R.id.use_card_btn_id).performClick();
        assertEquals(5, shadowOf(result).getResultCode());
        Flow.answer(form, result);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Flow.answer(main, form);

        assertSame(main.canvasLayout, main.cardSticker.getParent());
        assertNotNull(NamesResult.cardBitmap);
        // assertSame shows that the editor's sticker shows the very Bitmap object left in
        // NamesResult.cardBitmap.
        assertSame(NamesResult.cardBitmap, ((BitmapDrawable) main.cardSticker.getDrawable()).getBitmap());
    }

    @Test
    public void blankFieldOpensNothing() {
        // A second name of only spaces counts as missing. Only the toast appears, and no result
        // screen is started.
        fill("   ");
        form.findViewById(R.id.ok_names_id).performClick();
        assertEquals("Please enter all details", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivityForResult());
    }

    @Test
    public void timeIsTwelveHourAndDateIsSpelledOut() {
        form = openForm();
        // Midnight hour 0 shows as 12 AM, and noon hour 12 shows as 12 PM.
        assertEquals("12:45 AM", setTime(0, 45));
        assertEquals("12:15 PM", setTime(12, 15));
        assertEquals("5:05 PM", setTime(17, 5));
        assertEquals("Thursday, Dec 24, 2026", setDate(2026, 11, 24));
    }
}
