// Stand-in for the colour picker library's shrunk dialog: a small working picker, an AlertDialog
// with a swatch and a bar for each of red, green and blue (and alpha where the caller supports it),
// each starting at the given colour. OK hands the chosen colour to the listener's a(a, int);
// Cancel calls a(a).
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class a {

    /** The picker's listener. */
    public interface a_2 {
        /** The picker was cancelled. */
        void a(a dialog);

        /** A colour was chosen. */
        void a(a dialog, int color);
    }

    private static final String[] NAMES = {"alpha", "red", "green", "blue"};
    private static final int[] SHIFTS = {24, 16, 8, 0};

    private final AlertDialog dialog;
    private final SeekBar[] bars;

    public a(Context context, int color, boolean supportsAlpha, final a_2 listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 0);
        final View swatch = new View(context);
        swatch.setBackgroundColor(color);
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);

        int first = supportsAlpha ? 0 : 1;
        bars = new SeekBar[SHIFTS.length - first];
        for (int i = 0; i < bars.length; i++) {
            int shift = SHIFTS[first + i];
            bars[i] = new SeekBar(context);
            bars[i].setTag(NAMES[first + i]);
            bars[i].setMax(255);
            bars[i].setProgress((color >>> shift) & 0xFF);
            bars[i].setProgressTintList(ColorStateList.valueOf(0xFF000000 | 0xFF << shift));
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    swatch.setBackgroundColor(chosenColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bars[i]);
        }

        dialog = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.a(a.this, chosenColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.a(a.this);
                    }
                })
                .create();
    }

    private int chosenColor() {
        int color = bars.length < SHIFTS.length ? 0xFF000000 : 0;
        for (int i = 0; i < bars.length; i++) {
            color |= bars[i].getProgress() << SHIFTS[SHIFTS.length - bars.length + i];
        }
        return color;
    }

    /** Shows the picker. */
    public void d() {
        dialog.show();
    }
}
