/*
 * Reacts to each consent value the holder publishes and, only when ads may be requested, asks the
 * activity picked by kind to load its ads. The holder can deliver a value more than once, when the
 * owner starts and on each change. For kind 3 the observer itself makes loadAds run at most once
 * per activity, through the adsStarted flag.
 */
package app.paint.ui;

import androidx.lifecycle.Observer;

import consent.ConsentState;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.CameraEditorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.DraftActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.FillColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;

/**
 * Observes the consent holder; when consent allows ads, loads the activity's ads. Kinds: 0
 * CameraEditorActivity, 1 ColorActivity, 2 DraftActivity, 3 FillColorActivity, 4 MainActivity.
 */
public final class ConfigObserver implements Observer {
    public final Object activity;
    public final int kind;

    public ConfigObserver(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object consent) {
        // Consent that forbids ads loads nothing here; a later value that allows them comes
        // through this method again.
        if (!((ConsentState) consent).canRequestAds()) {
            return;
        }
        switch (kind) {
            case 0:
                ((CameraEditorActivity) activity).loadAds();
                return;
            case 1:
                ((ColorActivity) activity).loadAds();
                return;
            case 2:
                ((DraftActivity) activity).loadAds();
                return;
            case 3:
                // FillColorActivity.loadAds has no guard of its own.
                FillColorActivity fill = (FillColorActivity) activity;
                // getAndSet sets the flag and returns its old value in one atomic step, so only
                // the first allowing value starts loading.
                if (!fill.adsStarted.getAndSet(true)) {
                    fill.loadAds();
                }
                return;
            // Any kind other than 0 to 3 is treated as MainActivity.
            default:
                ((MainActivity) activity).loadAds();
        }
    }
}
