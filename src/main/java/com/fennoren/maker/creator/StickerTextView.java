package com.fennoren.maker.creator;

import android.content.Context;
import android.widget.TextView;

/**
 * A text on the canvas that a person moves with one finger, as StickerImageView moves.
 */
public class StickerTextView extends TextView {

    public StickerTextView(Context context) {
        super(context);
        StickerImageView.movable(this);
    }
}
