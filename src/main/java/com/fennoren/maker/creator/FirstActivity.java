/*
 * Shows the app's launch screen, whose one button starts the MainActivity editor. It also has a
 * static helper that reports whether a set of runtime permissions are all granted to a context.
 */
package com.fennoren.maker.creator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The app's start. Its one button opens the editor, MainActivity.
 */
public class FirstActivity extends AppCompatActivity {

    Button startButton;

    /**
     * True only when every permission named is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission that is not granted. If no permissions are passed,
        // the loop never runs and the result is true.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        startButton = (Button) findViewById(R.id.start_btn_id);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent with no extras, so MainActivity always opens with an empty
                // editor.
                startActivity(new Intent(FirstActivity.this, MainActivity.class));
            }
        });
    }
}
