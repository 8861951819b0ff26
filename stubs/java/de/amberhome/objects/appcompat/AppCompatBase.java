// Stand-in for the AppCompat B4A library's helpers: elevation and a ripple on touch.
package de.amberhome.objects.appcompat;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
    public void SetElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public int GetStatusBarHeight(BA ba) {
        int id = ba.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : ba.context.getResources().getDimensionPixelSize(id);
    }

    public float GetElevation(View view) {
        return view.getElevation();
    }

    public void SetClickEffect(BA ba, View view, boolean borderless) {
        view.setForeground(new RippleDrawable(ColorStateList.valueOf(0x40000000), null,
                borderless ? null : new ColorDrawable(0xFFFFFFFF)));
    }
}
