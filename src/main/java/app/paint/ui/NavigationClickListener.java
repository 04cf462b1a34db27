/*
 * Handles the start screen's buttons, choosing the destination from an action code fixed at
 * construction. Codes 0 to 2 open MainActivity with different intent extras, 3 opens the policy
 * screen, 4 opens the app's store listing and any other code finishes the activity. Codes 0 and 2
 * also show the activity's rewarded ad when it holds a loader, right after starting the next
 * screen.
 */
package app.paint.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import rewarded.RewardedAdLoader;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ActivityPolicy;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.StartActivity;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the same listener class serves every button.
     */
    public final int action;
    public final StartActivity activity;

    public NavigationClickListener(StartActivity startactivity, int action) {
        this.action = action;
        this.activity = startactivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StartActivity startactivity = this.activity;
                Intent intent = new Intent(startactivity, MainActivity.class);
                // The extra differs per button: key start here, key color for code 1 and key
                // fill_color for code 2, each carrying a fixed string value.
                intent.putExtra("start", "start");
                startactivity.startActivity(intent);
                RewardedAdLoader rewardedAdLoader = startactivity.rewardedAdLoader;
                // When the activity holds no loader, the next screen still opens, just without an
                // ad.
                if (rewardedAdLoader != null) {
                    rewardedAdLoader.show(startactivity);
                    return;
                }
                return;
            case 1:
                Context context = this.activity;
                Intent intent2 = new Intent(context, MainActivity.class);
                intent2.putExtra("color", "color");
                context.startActivity(intent2);
                return;
            case 2:
                StartActivity startactivity2 = this.activity;
                Intent intent3 = new Intent(startactivity2, MainActivity.class);
                intent3.putExtra("fill_color", "color");
                startactivity2.startActivity(intent3);
                RewardedAdLoader rewardedAdLoader2 = startactivity2.rewardedAdLoader;
                if (rewardedAdLoader2 != null) {
                    rewardedAdLoader2.show(startactivity2);
                    return;
                }
                return;
            case 3:
                Context context2 = this.activity;
                context2.startActivity(new Intent(context2, ActivityPolicy.class));
                return;
            case 4:
                Context context3 = this.activity;
                try {
                    // The market URI is built from this app's own package name, so it points at
                    // this app's listing.
                    Uri uriParse = Uri.parse("market://details?id=" + context3.getPackageName());
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    intent4.setData(uriParse);
                    context3.startActivity(intent4);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context3, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                this.activity.finish();
                return;
        }
    }
}
