package viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.io.ByteArrayOutputStream;

import app.paint.ui.ConfigObserver;
import catalog.ImageCatalog;
import consent.ConsentState;
import database.DataSnapshot;
import database.DatabaseError;
import database.ValueListener;
import model.ColorItem;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.DraftActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.FillColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.SplashActivity;
import select.ItemSelectListener;
import storage.BitmapHolder;

/**
 * Multi-role: kind 0 is the app-wide consent holder, kind 2 the draft click of DraftActivity,
 * kind 3 the palette click of FillColorActivity.
 */
public class AppViewModel implements ItemSelectListener, ValueListener {
    public static AppViewModel instance;
    public final int kind;
    public Object target;
    public Object consentInfo;
    public final MutableLiveData consentData = new MutableLiveData();

    public AppViewModel(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static synchronized AppViewModel getInstance(Context context) {
        if (instance == null) {
            instance = new AppViewModel(context, 0);
            instance.consentInfo = new ConsentState(context);
            instance.consentData.setValue(instance.consentInfo);
        }
        return instance;
    }

    /** The observer gets the ConsentState once the owner is started, and again on each change. */
    public void observe(LifecycleOwner owner, ConfigObserver observer) {
        consentData.observe(owner, observer);
    }

    @Override
    public void onItemSelected(int position) {
        switch (kind) {
            case 2: {
                // Hands the draft back to the fill screen: as the result when DraftActivity was
                // opened for one, otherwise by starting FillColorActivity. Either one deletes its row.
                DraftActivity activity = (DraftActivity) target;
                BitmapHolder draft = (BitmapHolder) DraftActivity.drafts.get(position);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                draft.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                Intent intent = new Intent(activity, FillColorActivity.class);
                intent.putExtra("BitmapImage", out.toByteArray());
                intent.putExtra("id", draft.id);
                if (activity.getCallingActivity() != null) {
                    activity.setResult(Activity.RESULT_OK, intent);
                } else {
                    activity.startActivity(intent);
                }
                activity.finish();
                return;
            }
            case 3:
                ((FillColorActivity) target).fillPaint.setColor(Color.parseColor(((ColorItem) ImageCatalog.getColors().get(position)).hex));
                return;
            default:
                return;
        }
    }

    /** Kind 4: the database root's value sets SplashActivity's ad unit ids, then the ads start. */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        SplashActivity.interstitialAdUnitId = (String) snapshot.child("interstitialAdUnitId").getValue();
        SplashActivity.rewardedAdUnitId = (String) snapshot.child("rewardedAdUnitId").getValue();
        SplashActivity.bannerAdUnitId = (String) snapshot.child("bannerAdUnitId").getValue();
        SplashActivity.nativeAdUnitId = (String) snapshot.child("nativeAdUnitId").getValue();
        SplashActivity.startAds((SplashActivity) target);
    }

    /** Kind 4: a cancelled read keeps the ids as they are and still starts the ads. */
    @Override
    public void onCancelled(DatabaseError error) {
        SplashActivity.startAds((SplashActivity) target);
    }
}
