/*
 * Collects one text sticker: the typed text, a colour picked in an AmbilWarna dialog, and a font
 * chosen from the file names under assets/fonts. The color field holds the current choice. The
 * picker opens on it, and the picker's OK overwrites it and recolours the input so the person sees
 * the result. Nothing is returned until OK, which packs text, color and font into the result
 * intent and finishes.
 */
package com.fennoren.maker.creator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Dialog for one text sticker: the text, its colour and a font from assets/fonts. OK answers
 * RESULT_OK with the extras text, color and font, which MainActivity reads under request code 333.
 */
public class TextDialog extends AppCompatActivity {

    EditText textInput;
    Button colorButton, okButton;
    Spinner fontSpinner;

    /**
     * Starts at colorAccent, as NamesForCard's colours do.
     */
    private int color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_dialog);

        color = ContextCompat.getColor(this, R.color.colorAccent);

        textInput = (EditText) findViewById(R.id.text_editText_id);
        colorButton = (Button) findViewById(R.id.text_color_btn_id);
        okButton = (Button) findViewById(R.id.ok_text_id);
        fontSpinner = (Spinner) findViewById(R.id.font_spinner_id);

        textInput.setTextColor(color);

        // An empty default means the adapter still gets an array if listing fails. The spinner
        // then has no items, and getSelectedItem returns null for the font extra.
        String[] fonts = new String[0];
        try {
            // This lists bare file names, such as "DejaVuSans.ttf", not paths. TextTest matches
            // spinner items against names like these.
            fonts = getAssets().list("fonts");
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
        fontSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, fonts));

        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts on the current colour, so reopening it continues from the last
                // pick.
                AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(TextDialog.this, color, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    // Cancelling leaves color and the input's colour unchanged.
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int picked) {
                        // Storing the pick here is what makes OK send it rather than the starting
                        // accent.
                        color = picked;

                        textInput.setTextColor(color);
                    }
                });

                colorPicker.show();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("text", textInput.getText().toString());
                intent.putExtra("color", color);
                // The adapter holds Strings, so the selected item can be cast directly.
                intent.putExtra("font", (String) fontSpinner.getSelectedItem());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
