package com.fennoren.maker.creator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the names card from NamesForCard's extras: Color1 on the first name, Color2 on the second,
 * Color3 on "Weds", the date, the time and the venue. Its button captures the card into
 * cardBitmap and answers result code 5.
 */
public class NamesResult extends AppCompatActivity {

    /**
     * This is a static hand-off to NamesForCard, read before it finishes.
     */
    public static Bitmap cardBitmap;

    LinearLayout cardLayout;
    TextView partner1Text, wedsText, partner2Text, dateText, timeText, venueText;
    Button useCardButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_names_result);

        cardLayout = (LinearLayout) findViewById(R.id.names_card_id);
        partner1Text = (TextView) findViewById(R.id.partner1_tv_id);
        wedsText = (TextView) findViewById(R.id.weds_result_id);
        partner2Text = (TextView) findViewById(R.id.partner2_tv_id);
        dateText = (TextView) findViewById(R.id.date_tv_id);
        timeText = (TextView) findViewById(R.id.time_tv_id);
        venueText = (TextView) findViewById(R.id.venue_result_id);
        useCardButton = (Button) findViewById(R.id.use_card_btn_id);

        Intent intent = getIntent();
        partner1Text.setText(intent.getStringExtra("Partner1"));
        partner2Text.setText(intent.getStringExtra("Partner2"));
        dateText.setText(intent.getStringExtra("Date"));
        timeText.setText(intent.getStringExtra("Time"));
        venueText.setText(intent.getStringExtra("Venue"));

        partner1Text.setTextColor(intent.getIntExtra("Color1", 0));
        partner2Text.setTextColor(intent.getIntExtra("Color2", 0));
        int color3 = intent.getIntExtra("Color3", 0);
        wedsText.setTextColor(color3);
        dateText.setTextColor(color3);
        timeText.setTextColor(color3);
        venueText.setTextColor(color3);

        useCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache is copied before it is switched off, as MainActivity's Save does.
                cardLayout.setDrawingCacheEnabled(true);
                cardBitmap = Bitmap.createBitmap(cardLayout.getDrawingCache());
                cardLayout.setDrawingCacheEnabled(false);
                setResult(5);
                finish();
            }
        });
    }
}
