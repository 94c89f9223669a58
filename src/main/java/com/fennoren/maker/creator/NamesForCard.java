/*
 * Collects two partner names, a date, a time, a venue and three text colours, then passes them as
 * extras to NamesResult. The colour pickers recolour the matching fields on screen, and the date
 * and time fields open system pickers that write formatted strings into dateText and timeText. OK
 * first checks all five fields. If an interstitial is loaded, it is shown before NamesResult opens
 * with request code 0; otherwise NamesResult opens at once. When NamesResult returns result code
 * 5, this activity copies NamesResult.cardBitmap into its static cardBitmap and finishes with
 * RESULT_OK, and MainActivity then reads that field.
 */
package com.fennoren.maker.creator;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import yuku.ambilwarna.AmbilWarnaDialog;

public class NamesForCard extends AppCompatActivity {

    Button partner1ColorButton,partner2ColorButton,restColorButton;

    /**
     * These hold the current date and time as the pickers' starting values. They are refreshed on
     * each click.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Set only by the time listener, just before timeText is written.
     */
    String ampm;

    /**
     * Colour of partner 1's name, sent as Color1. It starts at colorAccent and changes only
     * through onOk in pickColor1.
     */
    private int color1;

    /**
     * Colour of partner 2's name, sent as Color2.
     */
    private int color2;

    /**
     * Colour shared by the weds, date, time and venue labels and the venue input, sent as Color3.
     */
    private int color3;

    Button okButton;

    EditText partner1Input,partner2Input,venueInput;
    TextView wedsText,venueText,dateText,timeText;

    private AdView adView;

    private InterstitialAd interstitialAd;

    /**
     * Same pattern as the editor: one banner request, plus an interstitial preloaded so that OK
     * can show it.
     */
    private void setupAds() {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
    }

    /**
     * The picker opens on the current color1. Its onCancel leaves color1 unchanged; only onOk
     * stores the colour and applies it.
     */
    public void pickColor1(boolean supportsAlpha){

        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, color1, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                color1= color;

                partner1Input.setTextColor(color1);
            }
        });

        colorPicker.show();

    }

    /**
     * Works like pickColor1 for partner 2. Cancel keeps color2, and OK recolours only
     * partner2Input.
     */
    public void pickColor2(boolean supportsAlpha){

        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, color2, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                color2 = color;

                partner2Input.setTextColor(color2);
            }
        });

        colorPicker.show();

    }

    /**
     * Unlike the other two pickers, OK here applies color3 to five views at once.
     */
    public void pickColor3(boolean supportsAlpha){

        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, color3, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                color3= color;

                wedsText.setTextColor(color3);
                dateText.setTextColor(color3);
                timeText.setTextColor(color3);
                venueText.setTextColor(color3);
                venueInput.setTextColor(color3);
            }
        });

        colorPicker.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Intent intent = new Intent();
        // Request 0 is the code used to open NamesResult, and only result code 5 is taken as a
        // finished card. Any other result leaves this screen open for another try.
        if (requestCode==0&& resultCode==5) {
            cardBitmap = NamesResult.cardBitmap;
            // The returned intent is empty because MainActivity reads the card from the static
            // cardBitmap.
            setResult(RESULT_OK,intent);
            finish();

         }
    }

    /**
     * Static so that MainActivity can read it after this activity finishes. It keeps the last card
     * until the next one overwrites it.
     */
    public static Bitmap cardBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_names_for_card);

        MobileAds.initialize(this, getString(R.string.app_id));

        setupAds();

        // All three colours start at colorAccent, so an untouched field still sends a colour.
        color1 = ContextCompat.getColor(this, R.color.colorAccent);
        color2 = ContextCompat.getColor(this, R.color.colorAccent);
        color3 = ContextCompat.getColor(this, R.color.colorAccent);

        okButton = (Button) findViewById(R.id.ok_names_id);

        partner1ColorButton = (Button) findViewById(R.id.color_partner1_btn_id);
        partner2ColorButton = (Button) findViewById(R.id.color_partner2_btn_id);
        restColorButton = (Button) findViewById(R.id.color_rest_id);
        wedsText = (TextView) findViewById(R.id.weds_tv_id);
        venueText = (TextView) findViewById(R.id.venue_tv_id);
        dateText = (TextView) findViewById(R.id.in_date);
        timeText = (TextView) findViewById(R.id.in_time);

        partner1Input = (EditText) findViewById(R.id.firstPartnerName_editText_id);
        partner2Input = (EditText) findViewById(R.id.secondPartnerName_editText_id);
        venueInput = (EditText) findViewById(R.id.venue_editText_id);


        restColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickColor3(false);
            }
        });

        partner1ColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickColor1(false);
            }
        });

        partner2ColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickColor2(false);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Declared final so the AdListener below can start it once the ad closes.
                final Intent intent = new Intent(NamesForCard.this, NamesResult.class);

                //Send Extras
                intent.putExtra("Partner1", partner1Input.getText().toString());

                intent.putExtra("Partner2", partner2Input.getText().toString());
                intent.putExtra("Date", dateText.getText().toString());
                intent.putExtra("Venue", venueInput.getText().toString());
                intent.putExtra("Time", timeText.getText().toString());
                intent.putExtra("Color1", color1);
                intent.putExtra("Color2", color2);
                intent.putExtra("Color3", color3);

                // The extras are added before this check, but the intent is started only when all
                // five fields have text after trimming. A name of three spaces, for example,
                // counts as empty and shows the toast.
                if(partner1Input.getText().toString().trim().isEmpty() || partner2Input.getText().toString().trim().isEmpty() || dateText.getText().toString().trim().isEmpty() || venueInput.getText().toString().trim().isEmpty() || timeText.getText().toString().trim().isEmpty()){
                    Toast.makeText(NamesForCard.this, "Please enter all details", Toast.LENGTH_LONG).show();
                }else{
                    // In the first branch, NamesResult opens only from the listener's onAdClosed(),
                    // after the new instance has been requested. In the second branch it opens at
                    // once.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                interstitialAd = new InterstitialAd(NamesForCard.this);
                                interstitialAd.setAdUnitId(getString(R.string.interstitial_key));
                                AdRequest adRequest = new AdRequest.Builder().build();
                                interstitialAd.loadAd(adRequest);

                                startActivityForResult(intent,0);
                            }
                        });

                    } else {
                        // Here NamesResult opens first, and a new interstitial then starts loading
                        // for the next OK.
                        startActivityForResult(intent,0);

                        interstitialAd = new InterstitialAd(NamesForCard.this);
                        interstitialAd.setAdUnitId(getString(R.string.interstitial_key));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(adRequest);
                    }

                }

            }
        });

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calender
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date. Calendar months run from 0, as
                // DatePickerDialog expects.
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(NamesForCard.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The US locale keeps weekday and month names in English whatever the
                        // device language. The pattern gives the full weekday, the short month, an
                        // unpadded day and a four-digit year.
                        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM d, yyyy",Locale.US);
                        // The same Calendar is reused for formatting. The listener's year
                        // parameter shadows the field of that name.
                        c.set(year,monthOfYear,dayOfMonth);
                        String strDate = sdf.format(c.getTime());

                        dateText.setText(strDate);

                    }
                }, year, month, day);

                datePickerDialog.show();

            }
        });

        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calender
                final Calendar c = Calendar.getInstance();
                // HOUR_OF_DAY runs from 0 to 23. The false passed to the dialog asks for a 12-hour
                // clock, but onTimeSet still receives 0 to 23.
                hour = c.get(Calendar.HOUR_OF_DAY);
                minute = c.get(Calendar.MINUTE);

                //TimePicker

                TimePickerDialog timePickerDialog = new TimePickerDialog(NamesForCard.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                        // Converts the hour to 12-hour text: 0 becomes 12 AM, 12 stays 12 PM, 1 to
                        // 11 stay AM, and 13 to 23 drop by 12 and become PM. For example, 18 with
                        // minute 5 gives 6:05 PM, and 0 with minute 7 gives 12:07 AM.
                        switch (hourOfDay) {

                            case 0:
                                hourOfDay += 12;
                                ampm = "AM";
                                break;
                            case 12:
                                ampm = "PM";
                                break;

                            default:
                                // Case 12 is handled above, so only 1 to 11 or 13 to 23 reach this
                                // test.
                                if (hourOfDay <= 12) {
                                    ampm = "AM";
                                } else {
                                    ampm = "PM";
                                    hourOfDay -= 12;
                                }
                                break;
                        }

                        // Minutes are padded to two digits with %02d; the hour is left unpadded.
                        timeText.setText(hourOfDay + ":" + String.format(Locale.US, "%02d", minute) + " " + ampm);


                    }
                }, hour, minute, false);
                timePickerDialog.show();
            }
        });

    }

    @Override
    public void onDestroy() {
        // Releases the banner when the screen is destroyed. onPause and onResume below pause and
        // resume it in step with the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }



}
