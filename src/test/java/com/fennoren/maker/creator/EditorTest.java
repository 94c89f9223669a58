/*
 * Robolectric tests of the editor, MainActivity, as Flow.start opens it from FirstActivity's
 * button. They cover its views, its permission request, Save writing a PNG to external storage,
 * and Clear's confirm dialog. Each test builds its own activities, so toasts and files from one
 * test do not reach another.
 */
package com.fennoren.maker.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Test
    public void startOpensEditorAndAsksForMissingPermissions() {
        MainActivity main = Flow.start();
        assertNotNull(main.saveButton);
        assertNotNull(main.backgroundImage);
        // The canvas must sit directly inside the capture layout.
        assertSame(main.captureLayout, main.canvasLayout.getParent());
        // With nothing granted, the editor asks for permissions under request code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);

        // Once all four permissions are granted to the application, a freshly opened editor makes
        // no request at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET);
        assertNull(shadowOf(Flow.start()).getLastRequestedPermission());
    }

    @Test
    public void saveWritesImageIntoFlexMakerPhotos() {
        MainActivity main = Flow.start();
        main.findViewById(R.id.save_btn_id).performClick();

        // Save must create exactly one file under "Flex Maker Photos". Its name must match IMG_
        // followed by digits and ".png", its content must not be empty, and the success toast must
        // name the folder.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Flex Maker Photos").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("IMG_\\d+\\.png"));
        assertTrue(files[0].length() > 0);
        assertEquals("Saved into Device Storage /Flex Maker Photos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveThatCannotWriteShowsNoSavedToast() throws Exception {
        MainActivity main = Flow.start();
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        // A plain file is placed where the folder should be, so the folder cannot be made there
        // and the write fails. The test then expects no toast of any kind.
        assertTrue(new File(root, "Flex Maker Photos").createNewFile());
        main.findViewById(R.id.save_btn_id).performClick();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void clearRestartsEditorOnlyOnYes() {
        MainActivity main = Flow.start();
        main.findViewById(R.id.clear_btn_id).performClick();
        // No leaves the editor running and starts nothing.
        Flow.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.clear_btn_id).performClick();
        Flow.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        Intent again = shadowOf(main).getNextStartedActivity();
        // Yes finishes the editor and restarts it. filterEquals compares action, data, type,
        // component and categories but not extras.
        assertTrue(again.filterEquals(main.getIntent()));
    }
}
