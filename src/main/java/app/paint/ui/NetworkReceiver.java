/*
 * One BroadcastReceiver class serves several registrations, each made with a target object and a
 * kind code that selects how a broadcast is handled. Depending on kind it forwards to a tracker,
 * refreshes network state, classifies the active network into a numeric code, fans a broadcast out
 * to matching receivers, or records whether the user is present; any unlisted kind calls the
 * target's onReceived. target is cast to the type its kind expects, so a mismatched pairing fails
 * with ClassCastException when a broadcast arrives.
 */
package app.paint.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.ads.H5;
import com.google.android.gms.internal.ads.JG;
import com.google.android.gms.internal.ads.NG;
import com.google.android.gms.internal.ads.Oo;
import com.google.android.gms.internal.ads.VD;
import com.google.android.gms.internal.ads.av;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.f5;
import com.google.android.gms.internal.ads.sp;

import callback.ReceiverCallback;
import logging.LogWriter;
import screen.ScreenMonitor;
import tracker.BroadcastTracker;
import tracker.NetworkTracker;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;

public final class NetworkReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public NetworkReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        boolean isPresent;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                try {
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        throw null;
                    }
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Null intents are dropped before forwarding.
                if (intent != null) {
                    ((BroadcastTracker) this.target).onBroadcast(intent);
                    return;
                }
                return;
            case 2:
                // Only connectivity-change broadcasts go on; the new state is read by the tracker
                // itself rather than taken from the intent's extras.
                if (intent == null || intent.getAction() == null || !intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    return;
                }
                LogWriter.getInstance().debug(NetworkTracker.TAG, "Network broadcast received");
                NetworkTracker networkTracker = (NetworkTracker) this.target;
                networkTracker.setState(networkTracker.readState());
                return;
            case 3:
                ((f5) this.target).c();
                return;
            case 4:
                ((H5) this.target).c(3);
                return;
            case 5:
                ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService("connectivity");
                // Classifies the active network as a code: 0 when there is no manager or the
                // lookup throws SecurityException, 1 when offline, 2 for Wi-Fi, mobile codes by
                // subtype as noted below, 5 for WiMAX, 7 for Ethernet and 8 for other types.
                int networkType = 0;
                if (connectivityManager2 != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager2.getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            // Type 1 is ConnectivityManager.TYPE_WIFI.
                            if (type == 1) {
                                networkType = 2;
                            } else if (type == 0 || type == 4 || type == 5) {
                                // Mobile connections are classified by their subtype
                                switch (activeNetworkInfo.getSubtype()) {
                                    // GPRS and EDGE share 3. LTE (13) gets 5, IWLAN (18) gets 2 as
                                    // Wi-Fi does, and NR (20) gets 9 only from API level 29.
                                    // Unknown subtypes get 6.
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            } else if (type != 6) {
                                // Types 0, 4 and 5 are the mobile, DUN and HIPRI types handled
                                // above; type 9 is Ethernet and gives 7, while any other type
                                // except 6, such as Bluetooth (7) or MMS (2), gives 8.
                                networkType = type != 9 ? 8 : 7;
                            } else {
                                // Type 6 is WiMAX, reported with the same code as LTE.
                                networkType = 5;
                            }
                        }
                    } catch (SecurityException ignored) {
                    }
                }
                int sdkInt = Build.VERSION.SDK_INT;
                sp observer = (sp) this.target;
                // Only value 5 from API level 31 goes on to the telephony check. Every other result
                // is reported directly.
                if (sdkInt < 31 || networkType != 5) {
                    sp.g(observer, networkType);
                    return;
                }
                TelephonyManager telephonyManager;
                // If reading the telephony service throws, the code 5 is reported as it stands.
                try {
                    telephonyManager = (TelephonyManager) context.getSystemService("phone");
                } catch (RuntimeException ignored) {
                    sp.g(observer, 5);
                    return;
                }
                // getClass() throws NullPointerException here when the service lookup returned
                // null.
                telephonyManager.getClass();
                try {
                    Oo callback = new Oo(observer);
                    // registerTelephonyCallback exists from API level 31, matching the check
                    // above; a callback wrapping the target is registered and then unregistered
                    // right away.
                    telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                    telephonyManager.unregisterTelephonyCallback(callback);
                    return;
                } catch (RuntimeException ignored) {
                    sp.g(observer, 5);
                    return;
                }
            case 6:
                // Sticky broadcasts replayed at registration are ignored; only broadcasts sent
                // later reach the target.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                dc handler = (dc) this.target;
                handler.j(JG.c(context, intent, (VD) handler.p, (NG) handler.o));
                return;
            case 7:
                av registry = (av) this.target;
                // Entries are read as receiver keys with IntentFilter values; each receiver whose
                // filter lists the broadcast's action is collected first, then all are called in a
                // second loop while the registry's lock is still held.
                synchronized (registry) {
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) registry.k).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((BroadcastReceiver) arrayList.get(index)).onReceive(context, intent);
                    }
                }
                return;
            case 8:
                ScreenMonitor screenMonitor = (ScreenMonitor) this.target;
                // USER_PRESENT, sent after unlock, sets the flag true and SCREEN_OFF sets it
                // false; any other action, SCREEN_ON included, leaves it unchanged.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    isPresent = true;
                } else {
                    if (!"android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                        return;
                    }
                    isPresent = false;
                }
                screenMonitor.userPresent = isPresent;
                return;
            default:
                ((ReceiverCallback) this.target).onReceived();
                return;
        }
    }
}
