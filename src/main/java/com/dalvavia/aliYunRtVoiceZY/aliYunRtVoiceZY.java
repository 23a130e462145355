/*
 * Connects a script-facing module to a streaming speech recognition client. recognizeConfig builds
 * the request and client, and every other recognize method then acts on that one client, so it
 * must be called first. Script code registers callback contexts by event name, and the two SDK
 * listeners below read those shared fields to push errors, results, stage changes and volume
 * levels as JSON. Callbacks for events whose context is null are silently dropped.
 */
package com.dalvavia.aliYunRtVoiceZY;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.idst.nls.realtime.NlsClient;
import com.alibaba.idst.nls.realtime.NlsListener;
import com.alibaba.idst.nls.realtime.StageListener;
import com.alibaba.idst.nls.realtime.internal.protocol.NlsRequest;
import com.alibaba.idst.nls.realtime.internal.protocol.NlsResponse;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class aliYunRtVoiceZY extends UZModule {

    private Context mContext;

	private NlsClient mNlsClient;
    private NlsRequest mNlsRequest;
    /**
     * Each registered event context stays null until addEventListener stores one, and is read from
     * the SDK listener callbacks.
     */
    private UZModuleContext startRecognizing = null;
    private UZModuleContext stopRecognizing = null;
    private UZModuleContext volume = null;
    private UZModuleContext recognizeResult = null;
    private UZModuleContext onError = null;

    public aliYunRtVoiceZY(UZWebView webView) {
        super(webView);
    }

    /**
     * Steps run in order: fill the request, configure the SDK with the context, create the client
     * bound to both listeners and the request, then authorize with the key pair. Calling it again
     * replaces both the request and the client.
     */
    public void jsmethod_recognizeConfig(final UZModuleContext moduleContext) {
		mContext = moduleContext.getContext();

		String keyId = moduleContext.optString("keyId");
		String keySecret = moduleContext.optString("keySecret");

		String appKey = moduleContext.optString("appKey");
		String appKeyDefault = "nls-service-shurufa16khz";
		// An empty appKey falls back to the default. For example, omitting appKey gives the
		// default, while passing any non-empty value uses that value as given.
		if ("".equals(appKey)) appKey = appKeyDefault;

		String mode = moduleContext.optString("mode");
		String modeDefault = "streaming";
		if ("".equals(mode)) mode = modeDefault;

        // 初始化请求参数对象
        mNlsRequest = new NlsRequest();
        mNlsRequest.setAppkey(appKey);
        NlsClient.openLog(false);
        // 设置请求返回模式
        mNlsRequest.setResponseMode(mode);
        // 初始化语音SDK
        NlsClient.configure(mContext);
        // 初始化语音识别请求客户端
        mNlsClient = NlsClient.newInstance(mContext, mRecognizeListener, mStageListener, mNlsRequest);

        mNlsRequest.authorize(keyId, keySecret);
    }

    public void jsmethod_recognizeStart(final UZModuleContext moduleContext) {
		// If recognizeConfig has not run yet, mNlsClient is null and this call throws a
		// NullPointerException. The same holds for stop, cancel and isStarted.
		mNlsClient.start();
    }
    
    public void jsmethod_recognizeStop(final UZModuleContext moduleContext) {
		mNlsClient.stop();
    }
    
    public void jsmethod_recognizeIsStarted(final UZModuleContext moduleContext) {
    	JSONObject ret = new JSONObject();
        try {
            ret.put("isStarted",mNlsClient.isStarted());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This one-shot reply passes true as the second argument. Every event callback below
        // passes false.
        moduleContext.success(ret,true);
    }
    
    public void jsmethod_recognizeCancel(final UZModuleContext moduleContext) {
		mNlsClient.cancel();
    }

    /**
     * Only the first context per event name is kept. Later adds for the same name are ignored
     * until removeEventListener clears it. Empty or unrecognised names do nothing.
     */
    public void jsmethod_addEventListener(final UZModuleContext moduleContext) {
        String eventName = moduleContext.optString("name");
        if (eventName.length() == 0 ){
            return;
        }

        switch (eventName) {
            case "startRecognizing":
                if (startRecognizing == null) {
                    startRecognizing = moduleContext;
                }
                break;
            case "stopRecognizing":
                if (stopRecognizing == null) {
                    stopRecognizing = moduleContext;
                }
                break;
            case "recognizeResult":
                if (recognizeResult == null) {
                    recognizeResult = moduleContext;
                }
                break;
            case "volume":
                if (volume == null) {
                    volume = moduleContext;
                }
                break;
            case "onError":
                if (onError == null) {
                    onError = moduleContext;
                }
                break;
        }
    }

    /**
     * Clearing a context stops delivery of that event. Removing a name that was never registered
     * has no effect.
     */
    public void jsmethod_removeEventListener(final UZModuleContext moduleContext) {
        String eventName = moduleContext.optString("name");
        if (eventName.length() == 0 ){
            return;
        }

        switch (eventName) {
            case "startRecognizing":
                if (startRecognizing != null) {
                    startRecognizing = null;
                }
                break;
            case "stopRecognizing":
                if (stopRecognizing != null) {
                    stopRecognizing = null;
                }
                break;
            case "recognizeResult":
                if (recognizeResult != null) {
                    recognizeResult = null;
                }
                break;
            case "volume":
                if (volume != null) {
                    volume = null;
                }
                break;
            case "onError":
                if (onError != null) {
                    onError = null;
                }
                break;
        }
    }

    // Recognize 回调函数
    private NlsListener mRecognizeListener = new NlsListener() {

        @Override
        public void onRecognizingResult(int status, NlsResponse response) {
            // Any non-zero status is treated as an error. Only {"error": status} goes to onError,
            // and the response is not read.
            if (status != 0) {
                JSONObject ret = new JSONObject();
                try {
                    ret.put("error", status);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                if (onError != null) {
                    onError.success(ret, false);
                }
                return;
            }
            if (response != null && response.getResult() != null) {
                JSONObject jsonRet = null;
                try {
                    // The result is serialized with fastjson and re-parsed into an org.json
                    // object. If parsing fails, jsonRet stays null and null is delivered.
                    jsonRet = new JSONObject(JSON.toJSONString(response.getResult()));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                if (recognizeResult != null) {
                    recognizeResult.success(jsonRet, false);
                }
            }

        }
    };

    // Stage 回调函数
    private StageListener mStageListener = new StageListener() {

        // Tells the startRecognizing context {"status":"open"} once the SDK reports that
        // recognition has begun.
        @Override
        public void onStartRecognizing(NlsClient recognizer) {
            super.onStartRecognizing(recognizer);

            JSONObject ret = new JSONObject();
            try {
                ret.put("status", "open");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (startRecognizing != null) {
                startRecognizing.success(ret, false);
            }
        }

        @Override
        public void onStopRecognizing(NlsClient recognizer) {
            super.onStopRecognizing(recognizer);
            // Calls stop on the client from inside the stop stage callback. Only after that does
            // it send {"status":"turn off"} to stopRecognizing.
            mNlsClient.stop();
            JSONObject ret = new JSONObject();
            try {
                ret.put("status", "turn off");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (stopRecognizing != null) {
                stopRecognizing.success(ret, false);
            }
        }

        // The parameter is named volume1 so that the name volume inside this method still refers
        // to the registered context field and not to the level.
        @Override
        public void onVoiceVolume(int volume1) {
            super.onVoiceVolume(volume1);
            JSONObject ret = new JSONObject();
            try {
                ret.put("volume", volume1);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (volume != null) {
                volume.success(ret, false);
            }
        }
    };
}
