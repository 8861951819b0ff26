// Stand-in for the Alimo_ImageCompress B4A library: writes a picture as a JPEG of at most CompressSize
// kilobytes (lowering the quality step by step) and raises
// "<ev>_resultfilesucceed(inputPath, outputPath)" once it is written.
package com.example.alimo_imagecompress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Alimo_ImageCompress {
    public int CompressSize = 100;
    private BA ba;
    private String ev;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.ev = eventName.toLowerCase(BA.cul);
    }

    /** The second argument is not used. */
    public void StartCompressImage(String input, String unused, String outDir, String outName) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(input);
        if (bitmap == null) {
            throw new IOException("not a picture: " + input);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        for (int quality = 90; ; quality -= 10) {
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
            if (jpeg.size() <= CompressSize * 1024 || quality <= 10) {
                break;
            }
        }
        File output = new File(outDir, outName);
        try (OutputStream out = new FileOutputStream(output)) {
            jpeg.writeTo(out);
        }
        ba.raiseEventFromUI(this, ev + "_resultfilesucceed", input, output.getPath());
    }
}
