/*
 * Runs one module call script headlessly under Robolectric. It can first feed a WAV file to the
 * shadow microphone, then builds the module class named in module.json around a fresh UZWebView.
 * Each script line then goes either to the module's public jsmethod_ method or to the main looper
 * clock. Results are printed as they arrive, so callbacks fired while a wait advances time are
 * printed during that wait.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import javax.sound.sampled.AudioSystem;

/**
 * Example host: does the engine's part for one page on Robolectric. It reads module.json, makes the
 * module that it names and runs the call script named by -Dscript, one call a line:
 * "method json" (json defaults to {}) or "wait ms". -Daudio names a 16 kHz mono 16-bit WAV that the
 * microphone plays; without it the microphone is silent.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() throws Exception {
        String audio = System.getProperty("audio");
        // The source must be installed before the module exists, so that the recordings the module
        // opens later read from the file.
        if (audio != null) playToMicrophone(audio);
        JSONObject descriptor = new JSONObject(new String(Files.readAllBytes(Paths.get("module.json"))));
        UZWebView webView = new UZWebView(RuntimeEnvironment.getApplication());
        // The descriptor's "class" value must be a fully qualified name of a class with a public
        // constructor taking UZWebView; otherwise reflection throws and the run fails before any
        // script line runs.
        Object module = Class.forName(descriptor.getString("class"))
                .getConstructor(UZWebView.class).newInstance(webView);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            // Splitting into at most two pieces keeps a JSON argument whole even when it has
            // spaces: "recognizeConfig {"mode": "normal"}" gives method recognizeConfig and json
            // {"mode": "normal"}.
            String[] parts = line.trim().split("\\s+", 2);
            String method = parts[0];
            String json = parts.length > 1 ? parts[1] : "{}";
            // A blank or whitespace-only line trims to "" and splits to one empty piece, so it is
            // skipped.
            if (method.isEmpty()) continue;
            if (method.equals("wait")) {
                // Advances the main looper's clock, running whatever was posted for that span,
                // such as NlsClient's 100 ms frame reads; the second word must be a whole number,
                // since the default "{}" would not parse.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(json)));
                continue;
            }
            // Each line gets its own context, and its callback may fire long after this line,
            // during a later wait, still labelled with the call that made it.
            UZModuleContext call = new UZModuleContext(webView, new JSONObject(json),
                    ret -> System.out.println(method + " " + json + " -> " + ret));
            // Only public methods named jsmethod_ plus the first word are found; a missing one
            // throws NoSuchMethodException and stops the script.
            module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, call);
        }
    }

    private static void playToMicrophone(String wav) throws Exception {
        // AudioSystem parses the WAV header, so bytes holds only the sample data; nothing is
        // resampled or converted, hence the 16 kHz mono 16-bit requirement.
        byte[] bytes = AudioSystem.getAudioInputStream(new File(wav)).readAllBytes();
        ShortBuffer samples = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // The buffer is shared by every recording, so a second recording continues where
                // the first stopped; once it is drained, reads return 0, and NlsClient.readFrame
                // then stops the recognizer.
                int read = Math.min(size, samples.remaining());
                samples.get(data, offset, read);
                return read;
            }
        });
    }
}
