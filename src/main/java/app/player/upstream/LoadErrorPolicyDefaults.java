/*
 * Answers load-error policy queries. The overloads that take a LoadErrorInfo unpack its data type,
 * load duration, exception and error count, and pass them to the policy's four-argument methods.
 * The deprecated four-argument forms here throw UnsupportedOperationException. onLoadTaskConcluded
 * ignores its arguments.
 */
package app.player.upstream;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

public final class LoadErrorPolicyDefaults {

    @Deprecated
    public static long getBlacklistDurationMsFor(LoadErrorHandlingPolicy loadErrorHandlingPolicy, int dataType, long loadDurationMs, IOException exception, int errorCount) {
        throw new UnsupportedOperationException();
    }

    public static long getBlacklistDurationMsFor(LoadErrorHandlingPolicy loadErrorHandlingPolicy, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        // Arguments come from two nested objects: dataType from mediaLoadData and loadDurationMs
        // from loadEventInfo. They are passed in the deprecated signature's parameter order.
        return loadErrorHandlingPolicy.getBlacklistDurationMsFor(loadErrorInfo.mediaLoadData.dataType, loadErrorInfo.loadEventInfo.loadDurationMs, loadErrorInfo.exception, loadErrorInfo.errorCount);
    }

    @Deprecated
    public static long getRetryDelayMsFor(LoadErrorHandlingPolicy loadErrorHandlingPolicy, int dataType, long loadDurationMs, IOException exception, int errorCount) {
        throw new UnsupportedOperationException();
    }

    public static long getRetryDelayMsFor(LoadErrorHandlingPolicy loadErrorHandlingPolicy, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        return loadErrorHandlingPolicy.getRetryDelayMsFor(loadErrorInfo.mediaLoadData.dataType, loadErrorInfo.loadEventInfo.loadDurationMs, loadErrorInfo.exception, loadErrorInfo.errorCount);
    }

    public static void onLoadTaskConcluded(LoadErrorHandlingPolicy loadErrorHandlingPolicy, long loadTaskId) {
    }
}
