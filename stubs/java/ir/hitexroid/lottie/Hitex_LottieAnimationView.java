// Stand-in for the Hitex Lottie B4A library: wraps the LottieAnimationView stand-in.
package ir.hitexroid.lottie;

import android.content.Context;

import anywheresoftware.b4a.objects.ViewWrapper;

import com.airbnb.lottie.LottieAnimationView;

import java.io.IOException;
import java.io.InputStream;

public class Hitex_LottieAnimationView extends ViewWrapper<LottieAnimationView> {
    @Override
    protected LottieAnimationView newView(Context context) {
        return new LottieAnimationView(context);
    }

    public void SetAnimation(InputStream json, String cacheKey) throws IOException {
        try (InputStream in = json) {
            getObject().setAnimation(in, cacheKey);
        }
    }

    public void PlayAnimation() {
        getObject().playAnimation();
    }

    public void PauseAnimation() {
        getObject().pauseAnimation();
    }
}
