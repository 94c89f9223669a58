package com.fennoren.maker.creator;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the card backgrounds to choose from. The one tapped is handed to MainActivity in selectedBitmap as
 * the canvas background (request code 111), and this activity finishes with RESULT_OK.
 */
public class CardDesign extends AppCompatActivity {

    public static Bitmap selectedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_design);
    }

    /**
     * Click handler for each image in the layout.
     */
    public void onClick(View v) {
        selectedBitmap = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
        setResult(RESULT_OK);
        finish();
    }
}
