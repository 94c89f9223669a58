package com.fennoren.maker.creator;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An image on the canvas (a logo or the names card) that a person moves with one finger.
 */
public class StickerImageView extends ImageView {

    public StickerImageView(Context context) {
        super(context);
        movable(this);
    }

    /**
     * Gives a sticker its own size on the canvas and lets a drag move it by the finger's travel.
     * StickerTextView moves by this too.
     */
    static void movable(View sticker) {
        sticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        sticker.setOnTouchListener(new View.OnTouchListener() {
            float lastX, lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    v.setX(v.getX() + event.getRawX() - lastX);
                    v.setY(v.getY() + event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
    }
}
