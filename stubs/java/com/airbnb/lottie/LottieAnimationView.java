// Stand-in for Lottie's LottieAnimationView (a renderer, not rebuilt; see README): a view that keeps
// the animation it is given and, while playing, shows a plain placeholder disc in its place.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.io.InputStream;

public class LottieAnimationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String animation;
    private boolean playing;

    public LottieAnimationView(Context context) {
        super(context);
        paint.setColor(0x66BF0F72);
    }

    public void setAnimation(InputStream json, String cacheKey) {
        animation = cacheKey;
    }

    public void setRepeatCount(int count) {
    }

    public void playAnimation() {
        playing = true;
        invalidate();
    }

    public void pauseAnimation() {
        playing = false;
        invalidate();
    }

    public boolean isAnimating() {
        return playing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (playing && animation != null) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
        }
    }
}
