// Stand-in for the AudioRecorder B4A library: records from the microphone with Android's MediaRecorder.
package com.rootsoft.audiorecorder;

import android.media.MediaRecorder;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    public final int AS_MIC = MediaRecorder.AudioSource.MIC;
    public final int OF_RAW_AMR = MediaRecorder.OutputFormat.RAW_AMR;
    public final int AE_AMR_NB = MediaRecorder.AudioEncoder.AMR_NB;
    private MediaRecorder recorder;
    private int source;
    private int format;
    private int encoder;
    private String output;

    public void Initialize(BA ba) {
    }

    public void setAudioSource(int source) {
        this.source = source;
    }

    public void setOutputFormat(int format) {
        this.format = format;
    }

    public void setAudioEncoder(int encoder) {
        this.encoder = encoder;
    }

    public void setOutputFile(String dir, String fileName) {
        output = new File(dir, fileName).getPath();
    }

    /** A new recorder with the settings given, writing to the output file. */
    public void prepare() throws IOException {
        recorder = new MediaRecorder();
        recorder.setAudioSource(source);
        recorder.setOutputFormat(format);
        recorder.setAudioEncoder(encoder);
        recorder.setOutputFile(output);
        recorder.prepare();
    }

    public void start() {
        recorder.start();
    }

    public void stop() {
        recorder.stop();
        recorder.release();
    }
}
