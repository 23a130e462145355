package com.alibaba.idst.nls.realtime;

/**
 * Stand-in for the cloud speech SDK's stage listener (see NlsClient): does nothing until a
 * subclass overrides it.
 */
public class StageListener {

    public void onStartRecognizing(NlsClient recognizer) {
    }

    public void onStopRecognizing(NlsClient recognizer) {
    }

    /** Loudness of the last 100 ms of audio, 0 to 100. */
    public void onVoiceVolume(int volume) {
    }
}
