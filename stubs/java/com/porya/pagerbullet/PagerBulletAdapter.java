// Stand-in for the PagerBullet B4A library's adapter: the pages, in order.
package com.porya.pagerbullet;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class PagerBulletAdapter {
    final ArrayList<View> pages = new ArrayList<>();
    PagerBulletWrapper.Pager pager;

    public void Initialize(BA ba) {
        pages.clear();
    }

    public void AddPage(View page) {
        pages.add(page);
        if (pager != null) {
            pager.add(page);
        }
    }
}
