package com.alibaba.idst.nls.realtime;

import com.alibaba.idst.nls.realtime.internal.protocol.NlsResponse;

/**
 * Stand-in for the cloud speech SDK's result listener (see NlsClient): status 0 with a result,
 * or the service's error status with no response.
 */
public interface NlsListener {

    void onRecognizingResult(int status, NlsResponse response);
}
