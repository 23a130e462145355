package com.alibaba.idst.nls.realtime.internal.protocol;

/**
 * Stand-in for the cloud speech SDK's response (see NlsClient): it holds no words, only how much
 * audio was heard and whether recognition has finished.
 */
public class NlsResponse {

    private final Result result;

    public NlsResponse(long duration, boolean finish) {
        result = new Result(duration, finish);
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        private final long duration;
        private final boolean finish;

        Result(long duration, boolean finish) {
            this.duration = duration;
            this.finish = finish;
        }

        /** Milliseconds of audio heard so far. */
        public long getDuration() {
            return duration;
        }

        public boolean isFinish() {
            return finish;
        }
    }
}
