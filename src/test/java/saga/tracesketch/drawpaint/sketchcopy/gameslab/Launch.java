/*
 * Runs the app's launcher activity under Robolectric as a single JUnit test and replays a script
 * of steps against it. A stack of Screen entries stands in for Android's back stack: open() pushes
 * an activity, and settle(), called after every step, runs the main looper. settle() then opens
 * activities that were started, records requests with no target component as the pending chooser,
 * and pops finished ones, passing their results down and resuming the activity below. Each screen
 * it stops on is printed as a view tree by show() and dump() and drawn to a PNG by png(). Fields
 * shared across these calls track the screen count, the pending chooser and the last toast and
 * dialog already reported.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would, under Robolectric: the manifest's launcher activity, the main
 * looper run as time passes, then the steps of -Dsteps, separated by ';' (wait MS, click ID,
 * item ID N (scrolled into view first), touch ID X Y, drag ID X1 Y1 X2 Y2, seek ID VALUE, back, grant PERMISSION,
 * allow, deny, online, offline, gallery ASSET: answers the open picture chooser with that picture
 * from the app's assets). Prints each screen it reaches and writes a PNG of it under
 * target/screens/. -Doffline=true starts without a network.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    public static void main(String[] args) {
        // Lets the class run as a plain program; the exit code is 0 when the test passed and 1
        // otherwise, after the traces of any failures are printed.
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The top of the deque is the activity on screen; push and peek work on the same end, so the
     * first element is always the top.
     */
    final Deque<Screen> stack = new ArrayDeque<>();
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts the screens shown; show() increments it, and it numbers both the printed headings and
     * the PNG file names.
     */
    int screens;
    /**
     * The last for-result request whose intent had no component, kept so that a later gallery step
     * can answer it.
     */
    ShadowActivity.IntentForResult chooser;
    /**
     * The toast and dialog seen at the previous show(), so that a toast is printed and a dialog
     * drawn only when it is new.
     */
    Toast lastToast;
    Dialog lastDialog;

    @Test
    public void start() throws Exception {
        File[] old = new File("target/screens").listFiles();
        // listFiles returns null when the folder does not exist yet, which is treated as nothing
        // to delete.
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Boolean.getBoolean reads the system property, so with no offline property set the run
        // starts online.
        setOnline(!Boolean.getBoolean("offline"));
        // Registers camera id "0" so that code listing cameras finds one.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // A request code of -1 marks the first screen as not started for a result; it also has no
        // caller.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        // Without a steps property, the script only waits 9000 ms; a blank step, such as after a
        // trailing ';', splits into one empty word and is skipped.
        for (String step : System.getProperty("steps", "wait 9000").split(";")) {
            String[] w = step.trim().split("\\s+");
            if (w[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + step.trim());
            // The top activity is taken before the step, so back, allow, deny and gallery act on
            // the screen shown at that moment.
            Activity top = stack.peek().controller.get();
            switch (w[0]) {
                // idleFor advances the looper clock, so delayed tasks due within the wait run as
                // well.
                case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(w[1]))); break;
                case "click": view(w[1]).performClick(); break;
                case "item": {
                    RecyclerView list = (RecyclerView) view(w[1]);
                    list.scrollToPosition(Integer.parseInt(w[2]));
                    // Idling after the scroll lets the list lay out the row; a row that is not
                    // laid out has no view holder to click.
                    shadowOf(Looper.getMainLooper()).idle();
                    list.findViewHolderForAdapterPosition(Integer.parseInt(w[2])).itemView.performClick();
                    break;
                }
                case "touch": touch(view(w[1]), f(w[2]), f(w[3]), f(w[2]), f(w[3])); break;
                case "drag": touch(view(w[1]), f(w[2]), f(w[3]), f(w[4]), f(w[5])); break;
                case "seek": ((SeekBar) view(w[1])).setProgress(Integer.parseInt(w[2]), true); break;
                case "back": top.onBackPressed(); break;
                // A name without a dot gets the platform prefix, so CAMERA becomes
                // android.permission.CAMERA; a name containing a dot is used as given.
                case "grant": shadowOf(app).grantPermissions(w[1].contains(".") ? w[1] : "android.permission." + w[1]); break;
                case "allow": case "deny": {
                    ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
                    int[] results = new int[request.requestedPermissions.length];
                    // Every requested permission gets the same answer: 0 for allow and -1 for
                    // deny. Allow also grants them in the shadow app, so later permission checks
                    // pass.
                    java.util.Arrays.fill(results, w[0].equals("allow") ? 0 : -1);
                    if (w[0].equals("allow")) {
                        shadowOf(app).grantPermissions(request.requestedPermissions);
                    }
                    top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                    break;
                }
                case "gallery": {
                    // Slashes become dashes so the asset lands directly in the cache folder, for
                    // example birds/birds1.png becomes birds-birds1.png.
                    File file = new File(app.getCacheDir(), w[1].replace('/', '-'));
                    try (InputStream in = app.getAssets().open(w[1])) {
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    Uri uri = Uri.parse("content://gallery/images/" + file.getName());
                    // The content URI resolves to a PathCursor that reports the copied file's
                    // path, which is what the app reads back from the picked URI.
                    shadowOf(app.getContentResolver()).setCursor(uri, new PathCursor(file.getPath()));
                    // Needs chooser from an earlier settle(); the OK result carrying the URI is
                    // delivered against the chooser's intent.
                    shadowOf(top).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
                    break;
                }
                case "online": setOnline(true); break;
                case "offline": setOnline(false); break;
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            // Each step is followed by settle(), so the next step sees the activity that is now on
            // top.
            settle();
        }
    }

    static float f(String s) {
        return Float.parseFloat(s);
    }

    void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo when online, or no active network at all when offline.
        NetworkInfo info = online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    View view(String idName) {
        // Turns the id name into the app's resource id, for example "back_btn" into R.id.back_btn.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, then the top activity; a name found in neither stops
        // the run with an error.
        View found = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        found = found != null ? found : stack.peek().controller.get().findViewById(id);
        if (found == null) {
            throw new IllegalArgumentException("No view " + idName + " on this screen");
        }
        return found;
    }

    static void touch(View view, float x1, float y1, float x2, float y2) {
        // Sends a down event at the start, then ten move events at tenths of the path 10 ms apart
        // when start and end differ, then an up event at the end at 120 ms. For 20 to 200 the
        // moves land at 38, 56, up to 200; equal points make a tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10 && (x1 != x2 || y1 != y2); i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    void open(Intent intent, int requestCode) throws Exception {
        Activity caller = stack.isEmpty() ? null : stack.peek().controller.get();
        if (caller != null) {
            // The caller is paused and stopped before the new activity starts, as it is when
            // Android covers one activity with another.
            stack.peek().controller.pause().stop();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(new Screen(Robolectric.buildActivity(type, intent), requestCode));
        if (requestCode >= 0) {
            // Only for-result screens get a calling activity, which is why a request code of 0 or
            // more needs a caller below it.
            shadowOf(stack.peek().controller.get()).setCallingActivity(caller.getComponentName());
        }
        stack.peek().controller.setup();
        // settle() may open further activities or pop this one, so open() and settle() can call
        // each other in turn.
        settle();
    }

    /** Runs what is due on the main looper, then follows the activities that were started or finished. */
    void settle() throws Exception {
        // Order matters: the looper runs first, then a new activity is followed before finished
        // ones, and open() settles on its own, so this call returns right after it.
        shadowOf(Looper.getMainLooper()).idle();
        Activity top = stack.peek().controller.get();
        Intent started = shadowOf(app).getNextStartedActivity();
        ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
        if (started != null && started.getComponent() != null) {
            // The request code is used only when the for-result request matches the started intent
            // by filterEquals; otherwise the screen counts as not started for a result.
            open(started, forResult != null && forResult.intent.filterEquals(started) ? forResult.requestCode : -1);
            return;
        } else if (started != null) {
            // An intent with no component is a system request, such as a picture chooser; it is
            // kept so a gallery step can reply to it later.
            chooser = forResult;
            System.out.println("-> asks Android for: " + started.getAction() + " " + started.getData());
        }
        // Iterates over a copy because finished screens are removed inside the loop; a finished
        // screen below the top is dropped without resuming anything.
        for (Screen screen : stack.toArray(new Screen[0])) {
            Activity activity = screen.controller.get();
            if (activity.isFinishing()) {
                boolean wasTop = screen == stack.peek();
                stack.remove(screen);
                screen.controller.pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("== the app closed");
                    return;
                }
                if (wasTop) {
                    Activity below = stack.peek().controller.get();
                    if (screen.requestCode >= 0) {
                        // Only a screen started for a result hands its result code and data to the
                        // activity below.
                        shadowOf(below).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    stack.peek().controller.restart().resume();
                    // Settling again lets the resumed activity's reaction to the result, including
                    // finishing in turn, be followed.
                    settle();
                    return;
                }
            }
        }
        // Reached only when nothing opened or closed the top screen.
        show(top);
    }

    /**
     * What a gallery app hands back: one row whose "_data" column is the picture's file, or with
     * a null path, a row with no "_data" column.
     */
    static final class PathCursor extends BaseCursor {
        /**
         * The file path put in each row, or null for a row that has no _data column.
         */
        final String path;

        PathCursor(String path) {
            this.path = path;
        }

        @Override
        public int getColumnIndexOrThrow(String column) {
            if (path == null) {
                // Matches a cursor without the column: asking for it by name throws.
                throw new IllegalArgumentException("column '" + column + "' does not exist");
            }
            return 0;
        }

        @Override
        public int getColumnIndex(String column) {
            return path == null ? -1 : 0;
        }

        @Override
        public boolean moveToFirst() {
            // Always one row, so moving to it always succeeds.
            return true;
        }

        @Override
        public String getString(int column) {
            // Every column index returns the path, since index 0 is the only one this cursor hands
            // out.
            return path;
        }

        @Override
        public void close() {
        }
    }

    /**
     * One entry of the back stack: the activity's controller and the request code it was started
     * with, -1 when it was not started for a result.
     */
    static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    void show(Activity activity) throws Exception {
        // Prints the screen heading, the img extra when present and the view tree, then any
        // showing dialog and any new toast, and finally writes the activity's PNG.
        screens++;
        String name = activity.getClass().getSimpleName();
        String picture = activity.getIntent().getStringExtra("img");
        System.out.println("== Screen " + screens + ": " + name + (picture == null ? "" : " with " + picture));
        dump(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            dump(dialog.getWindow().getDecorView(), "    ");
            if (dialog != lastDialog) {
                // A dialog still showing from the previous screen is printed again but not drawn a
                // second time.
                png(dialog.getWindow().getDecorView(), name + "-dialog");
            }
        }
        lastDialog = dialog;
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        lastToast = toast;
        png(activity.getWindow().getDecorView(), name);
    }

    /**
     * Prints a view and its children as indented lines, only for views that show something: text,
     * named images, seek bars, lists and web pages.
     */
    void dump(View view, String indent) {
        // Invisible views are skipped together with their children; the root has no View parent
        // and is always printed.
        if (view.getVisibility() != View.VISIBLE && view.getParent() instanceof View) {
            return;
        }
        // A top byte of 0x7f marks the app's own resource ids; framework views and views without
        // an id print no name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + " \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ImageView && !id.isEmpty() && !(view.getParent() instanceof RecyclerView)) {
            ImageView image = (ImageView) view;
            // A size is shown only for bitmap drawables; opacity is shown only below full 255, and
            // a disabled image is marked locked.
            String size = image.getDrawable() instanceof BitmapDrawable ? " " + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight() : "";
            System.out.println(indent + "image " + id + size + (image.getImageAlpha() < 255 ? " opacity " + image.getImageAlpha() : "") + (image.isEnabled() ? "" : " (locked)"));
        } else if (view instanceof SeekBar) {
            System.out.println(indent + "seek bar " + id + " at " + ((SeekBar) view).getProgress());
        } else if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            System.out.println(indent + "list " + id + ": " + (adapter == null ? 0 : adapter.getItemCount()) + " items");
        } else if (view instanceof WebView) {
            System.out.println(indent + "web page " + id + ": " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Rows inside a list are indented two more spaces; a WebView's children are not
                // walked.
                dump(((ViewGroup) view).getChildAt(i), indent + (view instanceof RecyclerView ? "  " : ""));
            }
        }
    }

    void png(View root, String name) throws Exception {
        // A view that was never laid out has zero size, and creating a zero-size bitmap throws, so
        // no PNG is written for it.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named by screen number and name, for example screen 3 of MainActivity gives
        // 03-MainActivity.png.
        File file = new File("target/screens", String.format("%02d-%s.png", screens, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + file + ")");
    }
}
