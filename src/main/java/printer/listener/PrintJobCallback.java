/*
 * Lets a print job report pause, cancel, progress, errors (with or without a page number) and free
 * buffer space back to its caller.
 */
package printer.listener;

import java.util.HashMap;

public interface PrintJobCallback {

    void onPause(boolean isImidiatley);

    void onCancelJob(boolean isImmediately);

    void onProgress(int progress, int totalProgress, HashMap<String, Object> infoStatus);

    void onError(int errorId);

    void onError(int errorId, int pageNo);

    void onBufferFree(int requestedSize, int freeSize);
}
