// Replacement for the GifImageView library, which no registry here serves. It decodes the GIF with
// Glide's gifdecoder and shows its frames one after another, each for the delay the GIF gives.
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

public class GifImageView extends ImageView implements Runnable {

    private final GifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        removeCallbacks(this);
        decoder.read(bytes);
    }

    public void startAnimation() {
        removeCallbacks(this);
        post(this);
    }

    /** Shows the next frame and, while the GIF has more than one, schedules the one after it. */
    @Override
    public void run() {
        if (decoder.getFrameCount() == 0) {
            return;
        }
        decoder.advance();
        setImageBitmap(decoder.getNextFrame());
        if (decoder.getFrameCount() > 1) {
            postDelayed(this, Math.max(decoder.getNextDelay(), 20));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }
}
