/*
 * start() opens a 16 kHz mono recorder and schedules readFrame on the main thread's Handler. Each
 * frame adds to the sample count, which heardMs() turns into milliseconds, and sends its RMS
 * loudness, scaled to 0 to 100, to onVoiceVolume. In "streaming" mode each frame also gives an
 * unfinished result. stop() and cancel() both go through end(), which drops the pending frame and
 * releases the recorder, so isStarted() becomes false.
 */
package com.alibaba.idst.nls.realtime;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.idst.nls.realtime.internal.protocol.NlsRequest;
import com.alibaba.idst.nls.realtime.internal.protocol.NlsResponse;

/**
 * Stand-in for the cloud speech SDK's real-time recognizer, which no registry serves. It recognizes
 * no words: it records the microphone in 100 ms frames, reports each frame's volume and, as its
 * results, how much audio it heard. Without a keyId and keySecret the service refuses with 403.
 */
public class NlsClient {

    private static final String TAG = "NlsClient";
    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME_MS = 100;
    private static final int FRAME_SAMPLES = SAMPLE_RATE * FRAME_MS / 1000;

    private static boolean sLog;

    private final NlsListener mListener;
    private final StageListener mStageListener;
    private final NlsRequest mRequest;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mReadFrame = this::readFrame;
    private AudioRecord mRecord;
    private long mSamples;

    private NlsClient(NlsListener listener, StageListener stageListener, NlsRequest request) {
        mListener = listener;
        mStageListener = stageListener;
        mRequest = request;
    }

    public static void openLog(boolean on) {
        sLog = on;
    }

    /** Nothing to set up: the stand-in loads no native library. */
    public static void configure(Context context) {
    }

    public static NlsClient newInstance(Context context, NlsListener listener, StageListener stageListener,
                                        NlsRequest request) {
        return new NlsClient(listener, stageListener, request);
    }

    public boolean isStarted() {
        return mRecord != null;
    }

    public void start() {
        if (isStarted()) return;
        if (isEmpty(mRequest.getKeyId()) || isEmpty(mRequest.getKeySecret())) {
            mListener.onRecognizingResult(403, null);
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, FRAME_SAMPLES * 2 * 2));
        mRecord.startRecording();
        mSamples = 0;
        if (sLog) Log.d(TAG, "recording started");
        mStageListener.onStartRecognizing(this);
        mHandler.postDelayed(mReadFrame, FRAME_MS);
    }

    /** Ends the recording, then gives the final result and onStopRecognizing. */
    public void stop() {
        if (!end()) return;
        mListener.onRecognizingResult(0, new NlsResponse(heardMs(), true));
        mStageListener.onStopRecognizing(this);
    }

    /** Ends the recording like stop(), with no result. */
    public void cancel() {
        if (end()) mStageListener.onStopRecognizing(this);
    }

    private boolean end() {
        if (!isStarted()) return false;
        mHandler.removeCallbacks(mReadFrame);
        mRecord.stop();
        mRecord.release();
        mRecord = null;
        if (sLog) Log.d(TAG, "recording ended after " + heardMs() + " ms");
        return true;
    }

    private void readFrame() {
        short[] frame = new short[FRAME_SAMPLES];
        int read = mRecord.read(frame, 0, FRAME_SAMPLES);
        if (read <= 0) {
            stop();
            return;
        }
        mSamples += read;
        double sum = 0;
        for (int i = 0; i < read; i++) sum += (double) frame[i] * frame[i];
        mStageListener.onVoiceVolume((int) Math.round(100 * Math.sqrt(sum / read) / 32767));
        if (isStarted() && "streaming".equals(mRequest.getResponseMode())) {
            mListener.onRecognizingResult(0, new NlsResponse(heardMs(), false));
        }
        if (isStarted()) mHandler.postDelayed(mReadFrame, FRAME_MS);
    }

    private long heardMs() {
        return mSamples * 1000 / SAMPLE_RATE;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
