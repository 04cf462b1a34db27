package result;

/** Receives an activity result (an ActivityResultData). */
public interface ResultCallback {
    void restoreDraftBitmap(Object result);
}
