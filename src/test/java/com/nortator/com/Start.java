/*
 * Launches the app once and reports what a user would first see: the server's URL, the first
 * screen's class, the text of each visible TextView, and a PNG of the window. An empty EditText is
 * printed as its hint. Native graphics mode makes Robolectric draw real pixels into the bitmap.
 */
package com.nortator.com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as a user's phone would (README: mvn test -Dtest=Start): the backend stand-in,
 * then main under Robolectric. Prints the texts on screen and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        Activity screen = host.launch();
        System.out.println("backend stand-in: " + host.server.url());
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (View view : host.views(v -> v instanceof TextView && v.isShown())) {
            TextView text = (TextView) view;
            // An empty EditText shows its hint on screen, so the hint is printed instead, marked
            // "[hint]".
            boolean hint = text instanceof EditText && text.getText().length() == 0;
            System.out.println("  " + (hint ? "[hint] " + text.getHint() : text.getText()));
        }
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the size of the window's root view; ARGB_8888 keeps full colour and
        // alpha.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
        host.stop();
    }
}
