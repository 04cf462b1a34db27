package base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

import registry.ActivityResultRegistry;

/**
 * The app's AppCompatActivity base. It keeps the activity-result registry that screens register
 * their launchers with, and hands each activity result to it.
 */
public class BaseActivity extends AppCompatActivity {
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
