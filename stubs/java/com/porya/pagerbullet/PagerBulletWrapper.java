// Stand-in for the PagerBullet B4A library: pages side by side, one on screen, changed by a swipe or
// GotoPage, with a row of dots under them; a change raises "<ev>_onpagechanged(page)".
package com.porya.pagerbullet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class PagerBulletWrapper extends ViewWrapper<PagerBulletWrapper.Pager> {
    public void Initialize(BA ba, PagerBulletAdapter adapter, String eventName) {
        this.ba = ba;
        Pager pager = new Pager(ba.context, ba, eventName.toLowerCase(BA.cul));
        adapter.pager = pager;
        for (View page : adapter.pages) {
            pager.add(page);
        }
        setObject(pager);
    }

    public void setDotsColor(int selected, int other) {
        getObject().dots[0].setColor(selected);
        getObject().dots[1].setColor(other);
        getObject().invalidate();
    }

    /** The page change effect; every effect shows here as a plain slide. */
    public void setTransition(int transition) {
    }

    public void GotoPage(int page) {
        getObject().show(page);
    }

    public static class Pager extends BALayout {
        final Paint[] dots = {new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG)};
        private final BA ba;
        private final String ev;
        private final GestureDetector swipes;
        private int current;

        Pager(Context context, BA ba, String ev) {
            super(context);
            this.ba = ba;
            this.ev = ev;
            setClipChildren(true);
            swipes = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                    if (Math.abs(velocityX) > Math.abs(velocityY)) {
                        show(current + (velocityX < 0 ? 1 : -1));
                    }
                    return true;
                }
            });
        }

        void add(View page) {
            addView(page, new BALayout.LayoutParams(0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            place();
        }

        void show(int page) {
            if (page < 0 || page >= getChildCount() || page == current && getChildAt(page).getTranslationX() == 0) {
                return;
            }
            current = page;
            place();
            ba.raiseEvent(this, ev + "_onpagechanged", page);
        }

        private void place() {
            int width = getLayoutParams() == null ? 0 : getLayoutParams().width;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setTranslationX((i - current) * (float) Math.max(width, getWidth()));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            place();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return swipes.onTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return swipes.onTouchEvent(event);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            float radius = 4 * getResources().getDisplayMetrics().density;
            float left = getWidth() / 2f - (getChildCount() - 1) * radius * 1.5f;
            for (int i = 0; i < getChildCount(); i++) {
                canvas.drawCircle(left + i * radius * 3, getHeight() - radius * 3, radius, dots[i == current ? 0 : 1]);
            }
        }
    }
}
