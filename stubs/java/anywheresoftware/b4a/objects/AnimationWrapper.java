// Stand-in for the B4A Animation library: a view slid from one offset to another and back to its
// place when done (as a view animation leaves it), raising "<ev>_animationend".
package anywheresoftware.b4a.objects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
    private BA ba;
    private String ev;
    private float[] from;
    private float[] to;
    private long duration;
    private int repeatMode = ValueAnimator.RESTART;

    public void InitializeTranslate(BA ba, String eventName, float fromX, float fromY, float toX, float toY) {
        this.ba = ba;
        this.ev = eventName.toLowerCase(BA.cul);
        from = new float[]{fromX, fromY};
        to = new float[]{toX, toY};
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public void Start(final View view) {
        ObjectAnimator slide = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, from[0], to[0]),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, from[1], to[1]));
        slide.setDuration(duration);
        // With the repeat count left at zero this mode never applies; B4A's Animation also offers
        // RepeatCount.
        slide.setRepeatMode(repeatMode);
        slide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationX(0);
                view.setTranslationY(0);
                ba.raiseEvent(AnimationWrapper.this, ev + "_animationend");
            }
        });
        slide.start();
    }
}
