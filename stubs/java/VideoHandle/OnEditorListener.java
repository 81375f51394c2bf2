// Stand-in for the EpMedia video editor's listener (progress is a fraction from 0 to 1).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
