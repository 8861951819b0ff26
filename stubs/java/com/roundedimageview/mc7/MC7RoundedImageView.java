// Stand-in for the MC7 RoundedImageView B4A library: wraps the real
// com.makeramen.roundedimageview.RoundedImageView.
package com.roundedimageview.mc7;

import android.content.Context;

import anywheresoftware.b4a.objects.ViewWrapper;

import com.makeramen.roundedimageview.RoundedImageView;

public class MC7RoundedImageView extends ViewWrapper<RoundedImageView> {
    @Override
    protected RoundedImageView newView(Context context) {
        return new RoundedImageView(context);
    }

    public void setBorderColors(int color) {
        getObject().setBorderColor(color);
    }

    public void setBorderWidth(int width) {
        getObject().setBorderWidth((float) width);
    }

    public void setCornerRadius(int radius) {
        getObject().setCornerRadius((float) radius);
    }

    public void setMutateBackground(boolean mutate) {
        getObject().mutateBackground(mutate);
    }
}
