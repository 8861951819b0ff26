// Stand-in for the BitmapCreator B4X library: a bitmap's pixels, read and written one by one as ARGB.
package b4a.example;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreator {
    public int _mwidth;
    public int _mheight;
    private int[] pixels;

    public static class _argbcolor {
        public int a;
        public int r;
        public int g;
        public int b;
    }

    public String _initialize(BA ba, int width, int height) {
        _mwidth = width;
        _mheight = height;
        pixels = new int[width * height];
        return "";
    }

    /** Copies the bitmap's pixels, scaled to this creator's size. */
    public String _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap.getObject(), _mwidth, _mheight, true);
        scaled.getPixels(pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
        return "";
    }

    public String _colortoargb(int color, _argbcolor result) {
        result.a = color >>> 24;
        result.r = (color >> 16) & 0xff;
        result.g = (color >> 8) & 0xff;
        result.b = color & 0xff;
        return "";
    }

    public String _getargb(int x, int y, _argbcolor result) {
        return _colortoargb(pixels[y * _mwidth + x], result);
    }

    public String _setargb(int x, int y, _argbcolor color) {
        pixels[y * _mwidth + x] = (color.a << 24) | (color.r << 16) | (color.g << 8) | color.b;
        return "";
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
        B4XViewWrapper.B4XBitmapWrapper result = new B4XViewWrapper.B4XBitmapWrapper();
        result.setObject(Bitmap.createBitmap(pixels, _mwidth, _mheight, Bitmap.Config.ARGB_8888));
        return result;
    }
}
