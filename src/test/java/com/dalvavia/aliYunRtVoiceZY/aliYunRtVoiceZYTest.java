package com.dalvavia.aliYunRtVoiceZY;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class aliYunRtVoiceZYTest {

    private static final String KEYS = "\"keyId\":\"id\",\"keySecret\":\"secret\"";

    private UZWebView webView;
    private aliYunRtVoiceZY module;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        webView = new UZWebView(RuntimeEnvironment.getApplication());
        module = new aliYunRtVoiceZY(webView);
    }

    private UZModuleContext call(String json) throws Exception {
        return call(json, events);
    }

    private UZModuleContext call(String json, List<String> out) throws Exception {
        // String.valueOf turns each returned JSONObject into its compact text, which the tests
        // compare character by character.
        return new UZModuleContext(webView, new JSONObject(json), ret -> out.add(String.valueOf(ret)));
    }

    private void listen(String... names) throws Exception {
        for (String name : names) module.jsmethod_addEventListener(call("{\"name\":\"" + name + "\"}"));
    }

    private String isStarted() throws Exception {
        List<String> out = new ArrayList<>();
        // A list of its own keeps the answer out of events; get(0) assumes the module answers
        // before returning.
        module.jsmethod_recognizeIsStarted(call("{}", out));
        return out.get(0);
    }

    private void hear(short amplitude) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Every read is filled completely and returns the full size, so the microphone
                // never runs dry and recording never stops by itself.
                Arrays.fill(data, offset, offset + size, amplitude);
                return size;
            }
        });
    }

    private void idle(long ms) {
        // NlsClient reads one frame 100 ms after start and every 100 ms after that, so idle(200)
        // yields exactly two frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void configThenStartOpens() throws Exception {
        module.jsmethod_recognizeConfig(call("{" + KEYS + "}"));
        listen("startRecognizing");
        module.jsmethod_recognizeStart(call("{}"));
        assertEquals(List.of("{\"status\":\"open\"}"), events);
        assertEquals("{\"isStarted\":true}", isStarted());
    }

    @Test
    public void volumeFollowsLoudness() throws Exception {
        // Constant samples of 16384 have an RMS of 16384, and 100 * 16384 / 32767 rounds to 50;
        // two frames in 200 ms give two volume events.
        hear((short) 16384);
        module.jsmethod_recognizeConfig(call("{" + KEYS + "}"));
        listen("volume");
        module.jsmethod_recognizeStart(call("{}"));
        idle(200);
        assertEquals(List.of("{\"volume\":50}", "{\"volume\":50}"), events);
    }

    @Test
    public void streamingGivesPartialsThenFinalOnStop() throws Exception {
        hear((short) 1000);
        module.jsmethod_recognizeConfig(call("{" + KEYS + "}"));
        listen("recognizeResult", "stopRecognizing");
        module.jsmethod_recognizeStart(call("{}"));
        idle(200);
        module.jsmethod_recognizeStop(call("{}"));
        // Each frame holds 1600 samples, which is 100 ms at 16 kHz, so the partial results report
        // 100 and then 200. Stop then gives the final result with the same 200 before
        // stopRecognizing fires.
        assertEquals(List.of("{\"duration\":100,\"finish\":false}", "{\"duration\":200,\"finish\":false}",
                "{\"duration\":200,\"finish\":true}", "{\"status\":\"turn off\"}"), events);
        assertEquals("{\"isStarted\":false}", isStarted());
    }

    @Test
    public void otherModeGivesOnlyFinalResult() throws Exception {
        module.jsmethod_recognizeConfig(call("{" + KEYS + ",\"mode\":\"normal\"}"));
        listen("recognizeResult");
        module.jsmethod_recognizeStart(call("{}"));
        idle(300);
        module.jsmethod_recognizeStop(call("{}"));
        assertEquals(List.of("{\"duration\":300,\"finish\":true}"), events);
    }

    @Test
    public void cancelTurnsOffWithoutResult() throws Exception {
        module.jsmethod_recognizeConfig(call("{" + KEYS + ",\"mode\":\"normal\"}"));
        listen("recognizeResult", "stopRecognizing");
        module.jsmethod_recognizeStart(call("{}"));
        idle(100);
        // Cancel ends the recording like stop but sends no result, so only the stopRecognizing
        // event appears.
        module.jsmethod_recognizeCancel(call("{}"));
        assertEquals(List.of("{\"status\":\"turn off\"}"), events);
        assertEquals("{\"isStarted\":false}", isStarted());
    }

    @Test
    public void emptyKeyIdIsRefused() throws Exception {
        module.jsmethod_recognizeConfig(call("{\"keySecret\":\"secret\"}"));
        listen("onError", "startRecognizing");
        module.jsmethod_recognizeStart(call("{}"));
        assertEquals(List.of("{\"error\":403}"), events);
        assertEquals("{\"isStarted\":false}", isStarted());
    }

    @Test
    public void listenerRules() throws Exception {
        module.jsmethod_recognizeConfig(call("{" + KEYS + "}"));
        List<String> second = new ArrayList<>();
        // Trace: the second registration of startRecognizing is expected to be ignored and the
        // empty name to receive nothing, so the first start reaches events once. Cancel fires no
        // event, as nothing listens for stopRecognizing then. After removal, the fresh
        // registration into second takes effect, and the next start reaches second alone.
        listen("startRecognizing", "");
        module.jsmethod_addEventListener(call("{\"name\":\"startRecognizing\"}", second));
        module.jsmethod_recognizeStart(call("{}"));
        module.jsmethod_recognizeCancel(call("{}"));
        module.jsmethod_removeEventListener(call("{\"name\":\"\"}"));
        module.jsmethod_removeEventListener(call("{\"name\":\"startRecognizing\"}"));
        module.jsmethod_addEventListener(call("{\"name\":\"startRecognizing\"}", second));
        module.jsmethod_recognizeStart(call("{}"));
        assertEquals(List.of("{\"status\":\"open\"}"), events);
        assertEquals(List.of("{\"status\":\"open\"}"), second);
    }
}
