/*
 * Runs the card editor, which stacks a background image, up to two logo stickers, one names card
 * and up to thirty text stickers on a canvas, then saves the result as a PNG. In onClick, each
 * button launches a picker activity with its own request code: 111 for the background, 222 for a
 * logo, 333 for text and 444 for names. onActivityResult matches that code and places the result
 * on canvasLayout. Text and logo slots are chosen by textCount and logoCount, which onClick
 * adjusts before the result arrives. The background, logo and names bitmaps are read from static
 * fields of the picker classes, while text, colour and font arrive as intent extras.
 */
package com.fennoren.maker.creator;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {

    Button cardButton, logoButton, textButton, clearButton, saveButton;

    /**
     * Each of these is created once in onCreate and reused. When a new bitmap for its slot
     * arrives, it is detached and added to the canvas again.
     */
    StickerImageView logoSticker1, logoSticker2, cardSticker;

    /**
     * onActivityResult fills slots 1 to 30 in order, one per accepted text result.
     */
    StickerTextView textSticker1, textSticker2, textSticker3, textSticker4, textSticker5, textSticker6, textSticker7, textSticker8, textSticker9, textSticker10, textSticker11, textSticker12, textSticker13, textSticker14, textSticker15, textSticker16, textSticker17, textSticker18, textSticker19, textSticker20, textSticker21, textSticker22, textSticker23, textSticker24, textSticker25, textSticker26, textSticker27, textSticker28, textSticker29, textSticker30, textSticker31;

    /**
     * This is static, so onCreate sets it back to 0: each new editor, such as the one the Clear
     * button relaunches, starts with an empty canvas. The logo click rewrites it before each pick.
     */
    public static int logoCount;
    /**
     * Counts text-button clicks in this instance. onClick raises it before the dialog's result
     * comes back, so its value names the slot for that result: the third click fills textSticker3.
     */
    int textCount = 0;

    /**
     * Parent of every sticker placed by onActivityResult.
     */
    FrameLayout canvasLayout;
    ImageView backgroundImage;

    /**
     * The view whose drawing cache becomes the saved PNG.
     */
    RelativeLayout captureLayout;
    Bitmap savedBitmap;

    private AdView adView;

    /**
     * Preloaded in setupAds, then replaced by a freshly loading instance on every save.
     */
    private InterstitialAd interstitialAd;


    /**
     * Called from onCreate after MobileAds.initialize. It loads one request into the layout's
     * banner and starts loading an interstitial under the resource key, so one may be ready by the
     * first save.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 333 is the text dialog's request code. If the color extra is missing, getIntExtra
        // returns 0, which as an ARGB colour is fully transparent.
        if (requestCode == 333 && resultCode == RESULT_OK) {
            String text = data.getExtras().getString("text");
            int textColor = data.getIntExtra("color", 0);
            String fontPicked = data.getExtras().getString("font");
            // The picked font name is resolved as a file under the assets/fonts folder.
            Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/"+fontPicked);

            // Because textCount was raised in onClick before this result, values 1 to 30 map to
            // the sticker of the same number. For example, after the fifth click textCount is 5
            // and textSticker5 gets the text.
            if (textCount ==1) {
                textSticker1.setText(text);
                textSticker1.setTextColor(textColor);
                textSticker1.setTypeface(myFont);
                canvasLayout.addView(textSticker1);
            } else if (textCount ==2) {
                textSticker2.setText(text);
                textSticker2.setTextColor(textColor);
                textSticker2.setTypeface(myFont);
                canvasLayout.addView(textSticker2);
            }  else if (textCount ==3) {
                textSticker3.setText(text);
                textSticker3.setTextColor(textColor);
                textSticker3.setTypeface(myFont);
                canvasLayout.addView(textSticker3);
            } else if (textCount ==4) {
                textSticker4.setText(text);
                textSticker4.setTextColor(textColor);
                textSticker4.setTypeface(myFont);
                canvasLayout.addView(textSticker4);
            } else if (textCount ==5) {
                textSticker5.setText(text);
                textSticker5.setTextColor(textColor);
                textSticker5.setTypeface(myFont);
                canvasLayout.addView(textSticker5);
            } else if (textCount ==6) {
                textSticker6.setText(text);
                textSticker6.setTextColor(textColor);
                textSticker6.setTypeface(myFont);
                canvasLayout.addView(textSticker6);
            } else if (textCount ==7) {
                textSticker7.setText(text);
                textSticker7.setTextColor(textColor);
                textSticker7.setTypeface(myFont);
                canvasLayout.addView(textSticker7);
            } else if (textCount ==8) {
                textSticker8.setText(text);
                textSticker8.setTextColor(textColor);
                textSticker8.setTypeface(myFont);
                canvasLayout.addView(textSticker8);
            } else if (textCount ==9) {
                textSticker9.setText(text);
                textSticker9.setTextColor(textColor);
                textSticker9.setTypeface(myFont);
                canvasLayout.addView(textSticker9);
            } else if (textCount ==10) {
                textSticker10.setText(text);
                textSticker10.setTextColor(textColor);
                textSticker10.setTypeface(myFont);
                canvasLayout.addView(textSticker10);
            } else if (textCount ==11) {
                textSticker11.setText(text);
                textSticker11.setTextColor(textColor);
                textSticker11.setTypeface(myFont);
                canvasLayout.addView(textSticker11);
            } else if (textCount ==12) {
                textSticker12.setText(text);
                textSticker12.setTextColor(textColor);
                textSticker12.setTypeface(myFont);
                canvasLayout.addView(textSticker12);
            }  else if (textCount ==13) {
                textSticker13.setText(text);
                textSticker13.setTextColor(textColor);
                textSticker13.setTypeface(myFont);
                canvasLayout.addView(textSticker13);
            } else if (textCount ==14) {
                textSticker14.setText(text);
                textSticker14.setTextColor(textColor);
                textSticker14.setTypeface(myFont);
                canvasLayout.addView(textSticker14);
            } else if (textCount ==15) {
                textSticker15.setText(text);
                textSticker15.setTextColor(textColor);
                textSticker15.setTypeface(myFont);
                canvasLayout.addView(textSticker15);
            } else if (textCount ==16) {
                textSticker16.setText(text);
                textSticker16.setTextColor(textColor);
                textSticker16.setTypeface(myFont);
                canvasLayout.addView(textSticker16);
            } else if (textCount == 17) {
                textSticker17.setText(text);
                textSticker17.setTextColor(textColor);
                textSticker17.setTypeface(myFont);
                canvasLayout.addView(textSticker17);
            } else if (textCount == 18) {
                textSticker18.setText(text);
                textSticker18.setTextColor(textColor);
                textSticker18.setTypeface(myFont);
                canvasLayout.addView(textSticker18);
            }  else if (textCount == 19) {
                textSticker19.setText(text);
                textSticker19.setTextColor(textColor);
                textSticker19.setTypeface(myFont);
                canvasLayout.addView(textSticker19);
            } else if (textCount == 20) {
                textSticker20.setText(text);
                textSticker20.setTextColor(textColor);
                textSticker20.setTypeface(myFont);
                canvasLayout.addView(textSticker20);
            } else if (textCount == 21) {
                textSticker21.setText(text);
                textSticker21.setTextColor(textColor);
                textSticker21.setTypeface(myFont);
                canvasLayout.addView(textSticker21);
            } else if (textCount == 22) {
                textSticker22.setText(text);
                textSticker22.setTextColor(textColor);
                textSticker22.setTypeface(myFont);
                canvasLayout.addView(textSticker22);
            } else if (textCount == 23) {
                textSticker23.setText(text);
                textSticker23.setTextColor(textColor);
                textSticker23.setTypeface(myFont);
                canvasLayout.addView(textSticker23);
            } else if (textCount == 24) {
                textSticker24.setText(text);
                textSticker24.setTextColor(textColor);
                textSticker24.setTypeface(myFont);
                canvasLayout.addView(textSticker24);
            } else if (textCount == 25) {
                textSticker25.setText(text);
                textSticker25.setTextColor(textColor);
                textSticker25.setTypeface(myFont);
                canvasLayout.addView(textSticker25);
            } else if (textCount == 26) {
                textSticker26.setText(text);
                textSticker26.setTextColor(textColor);
                textSticker26.setTypeface(myFont);
                canvasLayout.addView(textSticker26);
            } else if (textCount == 27) {
                textSticker27.setText(text);
                textSticker27.setTextColor(textColor);
                textSticker27.setTypeface(myFont);
                canvasLayout.addView(textSticker27);
            }  else if (textCount == 28) {
                textSticker28.setText(text);
                textSticker28.setTextColor(textColor);
                textSticker28.setTypeface(myFont);
                canvasLayout.addView(textSticker28);
            } else if (textCount == 29) {
                textSticker29.setText(text);
                textSticker29.setTextColor(textColor);
                textSticker29.setTypeface(myFont);
                canvasLayout.addView(textSticker29);
            } else if (textCount == 30) {
                textSticker30.setText(text);
                textSticker30.setTextColor(textColor);
                textSticker30.setTypeface(myFont);
                canvasLayout.addView(textSticker30);
            } else if (textCount > 30) {
                Toast.makeText(getApplicationContext(), "Sorry you cannot add more text ", Toast.LENGTH_SHORT).show();
            } else {
                return;
            }

        } else if (requestCode == 222 && resultCode == RESULT_OK) {
            // onClick set logoCount from which logo stickers were on screen. Here 1 or 2 names the
            // slot to fill, and 3 means both are already in use.
            if (logoCount == 1) {
                // A View can have only one parent, and addView throws IllegalStateException for a
                // view that is already attached. A sticker being refilled is therefore detached
                // first.
                if (logoSticker1.getParent() != null) {
                    canvasLayout.removeView(logoSticker1);
                }
                logoSticker1.setImageBitmap(Frames.selectedBitmap);
                canvasLayout.addView(logoSticker1);
            } else if (logoCount == 2) {
                if (logoSticker2.getParent() != null) {
                    canvasLayout.removeView(logoSticker2);
                }
                logoSticker2.setImageBitmap(Frames.selectedBitmap);
                canvasLayout.addView(logoSticker2);
            } else if (logoCount > 2) {
                Toast.makeText(getApplicationContext(), "Sorry only two logos are allowed", Toast.LENGTH_SHORT).show();
            } else {
                return;
            }

        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            // A background swap needs no slot. The bitmap is read from CardDesign's static field
            // rather than from the result intent.
            backgroundImage.setImageBitmap(CardDesign.selectedBitmap);

        } else if (requestCode == 444 && resultCode == RESULT_OK) {

            // There is a single names sticker, so a newer card replaces the old one. NamesForCard
            // copies the bitmap into its static cardBitmap just before returning RESULT_OK.
            if (cardSticker.getParent() != null) {
                canvasLayout.removeView(cardSticker);
            }
            cardSticker.setImageBitmap(NamesForCard.cardBitmap);
            canvasLayout.addView(cardSticker);

        } else {
            return;
        }

    }

    /**
     * Click handler for the card, logo, text, names, save and clear buttons, dispatched by view id.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.card_btn_id:
                Intent i = new Intent(getApplicationContext(), CardDesign.class);
                startActivityForResult(i, 111);
                break;

            case R.id.logo_btn_id:

                // Request 222 is sent first, but its result is only delivered after this handler
                // returns. onActivityResult therefore sees the adjusted logoCount from below.
                Intent intent2 = new Intent(MainActivity.this, Frames.class);
                startActivityForResult(intent2, 222);
                logoCount++;

                // Up to 3, the value is recomputed from which stickers are shown; isShown is false
                // for a sticker not attached to the window. Starting from 0, the first click gives
                // 1 with neither shown, so slot 1 is used. The second gives 2 with logo 1 shown,
                // so slot 2. The third gives 3 with both shown, so that result only toasts.
                if (logoCount <= 3) {
                    if (!logoSticker1.isShown() && !logoSticker2.isShown()) {
                        logoCount = 1;
                    } else if (logoSticker1.isShown() && !logoSticker2.isShown()) {
                        logoCount = 2;
                    } else if (!logoSticker1.isShown() && logoSticker2.isShown()) {
                        logoCount = 1;
                    } else if (logoSticker1.isShown() && logoSticker2.isShown()) {
                        logoCount = 3;
                    } else {
                        return;
                    }

                } else {
                    // Once the count is 3, a further click reaches 4 and is stepped back to 3
                    // without checking the stickers again.
                    logoCount = logoCount - 1;
                }
                break;

            case R.id.text_btn_id:
                // textCount is raised here, before the result, so that onActivityResult can pick
                // the slot.
                Intent intent = new Intent(this,TextDialog.class);
                startActivityForResult(intent,333);
                textCount++;

                break;

            case R.id.names_btn_id:
                // The names screen returns its card under request 444.
                Intent intent3 = new Intent(MainActivity.this, NamesForCard.class);
                startActivityForResult(intent3, 444);
                break;

            case R.id.save_btn_id:

                // The capture below runs straight away on both branches and never waits for the
                // listener. Both branches leave interstitialAd as a new instance with the same key
                // and a fresh request. In the first branch that happens only once the listener's
                // onAdClosed() runs.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            interstitialAd = new InterstitialAd(MainActivity.this);
                            interstitialAd.setAdUnitId(getString(R.string.interstitial_key));
                            AdRequest adRequest = new AdRequest.Builder().build();
                            interstitialAd.loadAd(adRequest);
                        }
                    });

                } else {
                    interstitialAd = new InterstitialAd(this);
                    interstitialAd.setAdUnitId(getString(R.string.interstitial_key));

                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }

                // getDrawingCache renders captureLayout only while the cache is enabled.
                // createBitmap takes its own bitmap from that cache before disabling it, because
                // disabling releases the cached bitmap.
                captureLayout.setDrawingCacheEnabled(true);

                savedBitmap = Bitmap.createBitmap(captureLayout.getDrawingCache());
                captureLayout.setDrawingCacheEnabled(false);

                // Files go to a fixed folder under the external storage root, created on the first
                // save. If mkdirs fails, opening the file throws FileNotFoundException, which is
                // logged below.
                File path = new File(Environment.getExternalStorageDirectory().toString() + "/Flex Maker Photos/");

                if (!path.exists()) {
                    path.mkdirs();
                }

                // The millisecond timestamp gives each save its own name: IMG_, then the value of
                // System.currentTimeMillis, then .png.
                File file = new File(path, "IMG_" + System.currentTimeMillis() + ".png");

                // try-with-resources closes the stream even when compress or flush throws. After
                // the explicit close, the automatic second close has no further effect on a
                // FileOutputStream.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG matches the file name. It is lossless, so the quality value is ignored.
                    savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    // The toast comes only once the image is written.
                    Toast.makeText(getApplicationContext(), "Saved into Device Storage /Flex Maker Photos", Toast.LENGTH_SHORT).show();

                } catch (FileNotFoundException e) {
                    // FileNotFoundException is an IOException and is handled the same way. Both
                    // are only logged under the tag GREC, and no toast appears.
                    Log.e("GREC", e.getMessage(), e);
                } catch (IOException e) {
                    Log.e("GREC", e.getMessage(), e);
                }

                break;

            case R.id.clear_btn_id:
                // Confirming finishes this activity and starts it again with the same intent. That
                // drops every placed sticker and resets textCount and logoCount.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("Remove Changes").setMessage("Are you sure you want to remove changes?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish runs before startActivity, so the old instance is discarded and
                        // the new one starts from the original launch intent.
                        finish();

                        Intent i = getIntent();
                        MainActivity.this.startActivity(i);
                    }
                }).setNegativeButton("No", null).show();


                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The storage permissions serve the save path. The request is asynchronous with request
        // code 1, and onCreate carries on without waiting for the answer.
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.INTERNET
        };
        if(!FirstActivity.hasPermissions(this, PERMISSIONS)){
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        // The SDK is initialised with the app id before setupAds issues any request.
        MobileAds.initialize(this, getString(R.string.app_id));

        setupAds();

        cardButton = (Button) findViewById(R.id.card_btn_id);
        logoButton = (Button) findViewById(R.id.logo_btn_id);
        textButton = (Button) findViewById(R.id.text_btn_id);
        clearButton = (Button) findViewById(R.id.clear_btn_id);
        saveButton = (Button) findViewById(R.id.save_btn_id);



        backgroundImage = (ImageView) findViewById(R.id.image_bg_id);




        canvasLayout = (FrameLayout) findViewById(R.id.canvasView);
        captureLayout =(RelativeLayout) findViewById(R.id.relative);


        // Stickers are built with the application context and stay detached until a result places
        // them on the canvas.
        textSticker1 = new StickerTextView(getApplicationContext());
        textSticker2 = new StickerTextView(getApplicationContext());
        textSticker3 = new StickerTextView(getApplicationContext());
        textSticker4 = new StickerTextView(getApplicationContext());
        textSticker5 = new StickerTextView(getApplicationContext());
        textSticker6 = new StickerTextView(getApplicationContext());
        textSticker7 = new StickerTextView(getApplicationContext());
        textSticker8 = new StickerTextView(getApplicationContext());
        textSticker9 = new StickerTextView(getApplicationContext());
        textSticker10 = new StickerTextView(getApplicationContext());
        textSticker11 = new StickerTextView(getApplicationContext());
        textSticker12 = new StickerTextView(getApplicationContext());
        textSticker13 = new StickerTextView(getApplicationContext());
        textSticker14 = new StickerTextView(getApplicationContext());
        textSticker15 = new StickerTextView(getApplicationContext());
        textSticker16 = new StickerTextView(getApplicationContext());
        textSticker17 = new StickerTextView(getApplicationContext());
        textSticker18 = new StickerTextView(getApplicationContext());
        textSticker19 = new StickerTextView(getApplicationContext());
        textSticker20 = new StickerTextView(getApplicationContext());
        textSticker21 = new StickerTextView(getApplicationContext());
        textSticker22 = new StickerTextView(getApplicationContext());
        textSticker23 = new StickerTextView(getApplicationContext());
        textSticker24 = new StickerTextView(getApplicationContext());
        textSticker25 = new StickerTextView(getApplicationContext());
        textSticker26 = new StickerTextView(getApplicationContext());
        textSticker27 = new StickerTextView(getApplicationContext());
        textSticker28 = new StickerTextView(getApplicationContext());
        textSticker29 = new StickerTextView(getApplicationContext());
        textSticker30 = new StickerTextView(getApplicationContext());
        textSticker31 = new StickerTextView(getApplicationContext());

        logoSticker1 = new StickerImageView(getApplicationContext());
        logoSticker2 = new StickerImageView(getApplicationContext());
        cardSticker = new StickerImageView(getApplicationContext());
        logoCount = 0;

    }


    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes.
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
