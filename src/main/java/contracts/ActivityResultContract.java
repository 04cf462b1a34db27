package contracts;

import android.content.Intent;

import result.ActivityResultData;

/** Kind 2: start an activity for a result; the result is the code and the returned intent. */
public class ActivityResultContract {
    public ActivityResultContract(int kind) {
    }

    public ActivityResultData parseResult(int resultCode, Intent data) {
        return new ActivityResultData(resultCode, data);
    }
}
