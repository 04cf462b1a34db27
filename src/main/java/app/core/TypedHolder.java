/*
 * Serves as one callback object for many unrelated roles: each instance carries a numeric kind and
 * a target object, and most methods cast target to the type their role needs, such as a
 * content-provider client, a sync tree or repo, an activity, a map, an index or a WebView provider
 * factory. The constructors choose the kind and either build the target or store the one they are
 * given. A role's methods work only on an instance built for that role; otherwise the cast throws
 * ClassCastException. handleEvent, onItemSelected and toString branch on kind to pick between
 * roles, and target is the only per-instance state they share.
 */
package app.core;

import access.NodeInfo;
import access.NodeProvider;
import access.NodeProviderApi26;

import adload.AdLoadListener;

import ads.AdMediaContent;
import ads.AdRequestBuilder;
import ads.AdStatus;

import camera.AspectRatio;
import camera.CameraPreview;
import camera.Size;
import camera.UpdateCallback;

import catalog.ImageCatalog;

import collection.KeyIterator;
import collection.KeyView;
import collection.SmallMap;

import compat.AppViewModel;

import connection.Connection;
import connection.ConnectionDelegate;
import connection.ListenQuery;
import connection.OutstandingListen;

import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.FilterImageView.OnImageChangedListener;
import ja.burhanrashid52.photoeditor.ImageFilterView;
import ja.burhanrashid52.photoeditor.PhotoFilter;

import filter.ChildChangeAccumulator;
import filter.CompleteChildSource;
import filter.NodeFilter;

import log.AdLog;

import message.MessageData;

import messages.MessageReceiver;

import misc.Helpers;

import model.AdStatusHandler;
import model.ColorItem;

import node.ChildKey;
import node.Index;
import node.IndexedNode;
import node.NamedNode;
import node.Node;
import node.PriorityIndex;

import notify.MessageCallback;

import provider.ProviderQuery;

import query.Change;
import query.QuerySpec;
import query.QueryView;

import reference.FirebaseDatabaseRef;

import result.ActivityResultData;
import result.ResultCallback;

import select.ItemSelectListener;

import session.SessionRegistry;

import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

import status.StatusCallback;

import support.CompositeHelper;
import support.Defaults;

import sync.CompoundWrite;
import sync.ListenCallback;
import sync.ListenProvider;
import sync.Path;
import sync.Repo;
import sync.SyncPoint;
import sync.SyncTree;
import sync.Tag;

import text.TextViewHelper;

import util.TreeVisitor;
import util.UrlParser;

import video.VideoCallbacks;

import viewcompat.ContentInfoSource;
import viewcompat.ModernInsetsController;

import webview.ProviderFactory;
import webview.ReplyProxy;
import webview.ReplyProxyFactory;
import webview.WebFeatures;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.C8;
import com.google.android.gms.internal.ads.Gb;
import com.google.android.gms.internal.ads.J;
import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.h9;
import com.google.android.gms.internal.ads.tu;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.lang.reflect.InvocationHandler;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.FillColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.StartActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;

/**
 * Shared holder for many callback roles; {@code kind} selects which role the {@code target} object plays.
 */
public class TypedHolder implements ItemSelectListener, ResultCallback, ProviderQuery, WebMessageListenerBoundaryInterface, ProviderFactory, ConnectionDelegate, TreeVisitor, ListenProvider, AdLoadListener, StatusCallback, NodeFilter, ContentInfoSource, UpdateCallback, MessageCallback, OnImageChangedListener {
    /**
     * Static slot for a shared instance; volatile makes a write from one thread visible to readers
     * on other threads without locking.
     */
    public static volatile TypedHolder sInstance;

    /**
     * Role code fixed at construction, for example 3 (category list in onItemSelected), 7
     * (main-looper Handler), 8 (boxed map), 11 and 13 (handleEvent branches), 16 (provider
     * client), 19 (ContentInfo), 20 (insets helper), 23 (sizes by aspect ratio), 24 (ad request
     * builder) and 27 (text view helper).
     */
    public final int kind;
    /**
     * The object the current role acts on; it stays null after the (int, boolean) constructor, so
     * role methods must not run on such an instance until target is assigned.
     */
    public Object target;

    /**
     * Kind 20 wraps the view in an insets helper built with code 21: on API 30 and up a
     * ModernInsetsController, whose view field is also set here, and below that a plain
     * AppViewModel.
     */
    public TypedHolder(View view) {
        this.kind = 20;
        AppViewModel controller;
        if (Build.VERSION.SDK_INT >= 30) {
            ModernInsetsController modernController = new ModernInsetsController(view, 21);
            controller = modernController;
            modernController.view = view;
        } else {
            controller = new AppViewModel(view, 21);
        }
        this.target = controller;
    }

    /**
     * Resets the filter to NONE before installing the new bitmap, so an effect chosen for the
     * previous image is not applied to this one; target must be an ImageFilterView.
     */
    public void onBitmapLoaded(Bitmap sourceBitmap) {
        ImageFilterView view = (ImageFilterView) target;
        view.setFilterEffect$photoeditor_release(PhotoFilter.NONE);
        view.setSourceBitmap$photoeditor_release(sourceBitmap);
        Log.d("PhotoEditorView", "onBitmapLoaded() called with: sourceBitmap = [" + sourceBitmap + "]");
    }

    /**
     * Handles no commands: it returns false for any id, argument and bundle.
     */
    public boolean onCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Kind 16 acquires an unstable client for the provider that serves uri; the result may be
     * null, and both close and queryProvider check for that before using it.
     */
    public TypedHolder(Context context, Uri uri) {
        this.kind = 16;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Sets only kind; the boolean is ignored and target is left null.
     */
    public TypedHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Copies every entry of hashMap into the HashMap held in target (kind 8 creates one). Nulls,
     * boxed scalars, Strings and their object arrays pass through unchanged, and primitive arrays
     * are replaced by boxed arrays of the same length. Any other value type throws
     * IllegalArgumentException naming the key, and entries copied before it stay in the map.
     */
    public void copyToBoxedMap(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            HashMap boxedMap = (HashMap) this.target;
            if (value == null) {
                boxedMap.put(str, null);
            } else {
                Class<?> cls = value.getClass();
                // Compares exact classes rather than using instanceof, so types such as Short,
                // Character or a subclass of an accepted type reach the exception branch.
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    boxedMap.put(str, value);
                } else if (cls == boolean[].class) {
                    // Example: boolean[]{true, false} becomes Boolean[]{TRUE, FALSE}, and an empty
                    // array becomes an empty Boolean[]; the branches below follow the same pattern
                    // for byte, int, long, float and double arrays.
                    boolean[] values = (boolean[]) value;
                    String marker = Defaults.TEXT;
                    Boolean[] boxed = new Boolean[values.length];
                    for (int i = 0; i < values.length; i++) {
                        boxed[i] = Boolean.valueOf(values[i]);
                    }
                    boxedMap.put(str, boxed);
                } else if (cls == byte[].class) {
                    byte[] values = (byte[]) value;
                    String marker = Defaults.TEXT;
                    Byte[] boxed = new Byte[values.length];
                    for (int i2 = 0; i2 < values.length; i2++) {
                        boxed[i2] = Byte.valueOf(values[i2]);
                    }
                    boxedMap.put(str, boxed);
                } else if (cls == int[].class) {
                    int[] values = (int[]) value;
                    String marker = Defaults.TEXT;
                    Integer[] boxed = new Integer[values.length];
                    for (int i3 = 0; i3 < values.length; i3++) {
                        boxed[i3] = Integer.valueOf(values[i3]);
                    }
                    boxedMap.put(str, boxed);
                } else if (cls == long[].class) {
                    long[] values = (long[]) value;
                    String marker = Defaults.TEXT;
                    Long[] boxed = new Long[values.length];
                    for (int i4 = 0; i4 < values.length; i4++) {
                        boxed[i4] = Long.valueOf(values[i4]);
                    }
                    boxedMap.put(str, boxed);
                } else if (cls == float[].class) {
                    float[] values = (float[]) value;
                    String marker = Defaults.TEXT;
                    Float[] boxed = new Float[values.length];
                    for (int i5 = 0; i5 < values.length; i5++) {
                        boxed[i5] = Float.valueOf(values[i5]);
                    }
                    boxedMap.put(str, boxed);
                } else if (cls == double[].class) {
                    double[] values = (double[]) value;
                    String marker = Defaults.TEXT;
                    Double[] boxed = new Double[values.length];
                    for (int i6 = 0; i6 < values.length; i6++) {
                        boxed[i6] = Double.valueOf(values[i6]);
                    }
                    boxedMap.put(str, boxed);
                } else {
                    throw new IllegalArgumentException("Key " + str + " has invalid type " + cls);
                }
            }
        }
    }

    /**
     * Builds the default target for a kind: 7 a Handler on the main looper, 8 a HashMap for
     * copyToBoxedMap, 21 a node provider chosen by API level and given this holder, 23 a SmallMap
     * from AspectRatio to size sets, and 24 an AdRequestBuilder. Any other kind gets a HashSet,
     * which getUnmodifiableSet reads.
     */
    public TypedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 7:
                this.target = new Handler(Looper.getMainLooper());
                return;
            case 8:
                this.target = new HashMap();
                return;
            case 21:
                this.target = Build.VERSION.SDK_INT >= 26 ? new NodeProviderApi26(this) : new NodeProvider(this);
                return;
            case 23:
                this.target = new SmallMap();
                return;
            case 24:
                AdRequestBuilder builder = new AdRequestBuilder();
                this.target = builder;
                // The builder starts with this test device id registered; putAdMobExtras removes
                // it again when the extras ask for live ads.
                builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Returns the sorted size set that putSortedSet stored for ratio, or null if that ratio has no
     * entry; target must be the kind 23 SmallMap.
     */
    public SortedSet getSortedSetFor(AspectRatio ratio) {
        return (SortedSet) ((SmallMap) this.target).getOrDefault(ratio, null);
    }

    @Override
    public ClipData getClip() {
        // These ContentInfo accessors read straight from the platform object stored by the
        // ContentInfo constructor (kind 19).
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public IndexedNode diffNodes(IndexedNode oldNode, IndexedNode newNode, ChildChangeAccumulator accumulator) {
        // Fails unless newNode is indexed by the exact Index object held in target.
        UrlParser.check("Can't use IndexedNode that doesn't have filter's index", newNode.index == ((Index) this.target));
        if (accumulator != null) {
            Node newChildren = newNode.node;
            Iterator it = oldNode.node.iterator();
            while (it.hasNext()) {
                NamedNode child = (NamedNode) it.next();
                if (!newChildren.hasChild(child.name)) {
                    accumulator.track(new Change(1, new IndexedNode(child.node, PriorityIndex.INSTANCE), child.name, null));
                }
            }
            // A leaf has no children to walk, so when the new node is a leaf only the removals
            // above are reported.
            if (!newChildren.isLeaf()) {
                Iterator it2 = newChildren.iterator();
                while (it2.hasNext()) {
                    NamedNode child = (NamedNode) it2.next();
                    Node oldChildren = oldNode.node;
                    boolean existed = oldChildren.hasChild(child.name);
                    Node childNode = child.node;
                    ChildKey childName = child.name;
                    if (existed) {
                        Node oldChild = oldChildren.getChild(childName);
                        if (!oldChild.equals(childNode)) {
                            accumulator.track(new Change(4, new IndexedNode(childNode, PriorityIndex.INSTANCE), childName, new IndexedNode(oldChild, PriorityIndex.INSTANCE)));
                        }
                    } else {
                        accumulator.track(new Change(2, new IndexedNode(childNode, PriorityIndex.INSTANCE), childName, null));
                    }
                }
            }
        }
        return newNode;
    }

    @Override
    public String[] getFeatureNames() {
        // Reports the feature names supported by the WebView provider factory held in target.
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Passes the raw provider returned by the factory through Helpers.proxy together with the
        // WebViewProviderBoundaryInterface class and casts the result, so callers use it through
        // that interface.
        return (WebViewProviderBoundaryInterface) Helpers.proxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public Object handleEvent(Path path, Object value, Object accumulated) {
        switch (this.kind) {
            case 11:
                Node node = (Node) value;
                return ((CompoundWrite) accumulated).addWrite(((Path) this.target).child(path), node);
            case 13:
                SyncPoint syncPoint = (SyncPoint) value;
                boolean isEmpty = path.isEmpty();
                SyncTree syncTree = (SyncTree) this.target;
                // At the root, or where the sync point has no complete view, every query view's
                // listen is removed; otherwise only the listen of the complete view is removed.
                if (isEmpty || !syncPoint.hasCompleteView()) {
                    Iterator it = syncPoint.getQueryViews().iterator();
                    while (it.hasNext()) {
                        QuerySpec query = ((QueryView) it.next()).query;
                        ListenProvider listenProvider = syncTree.listenProvider;
                        QuerySpec listenQuery = SyncTree.listenQueryFor(query);
                        // The query's tag is dropped from the tree first, then the provider is
                        // told to stop listening on the listen form of the query that
                        // listenQueryFor returns.
                        syncTree.removeTag(query);
                        listenProvider.removeListener(listenQuery);
                    }
                } else {
                    QuerySpec query = syncPoint.getCompleteView().query;
                    ListenProvider listenProvider = syncTree.listenProvider;
                    QuerySpec listenQuery = SyncTree.listenQueryFor(query);
                    syncTree.removeTag(query);
                    listenProvider.removeListener(listenQuery);
                }
                return null;
            default:
                ((List) this.target).add(new AbstractMap.SimpleImmutableEntry(path, value));
                return null;
        }
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void submit(AdStatus status) {
        ((AdStatusHandler) this.target).handle(status);
    }

    @Override
    public void restoreDraftBitmap(Object result) {
        ActivityResultData resultData = (ActivityResultData) result;
        if (resultData.resultCode == -1) {
            Intent intent = resultData.data;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                byte[] byteArray = extras.getByteArray("BitmapImage");
                FillColorActivity fillColorActivity = (FillColorActivity) this.target;
                fillColorActivity.draftBytes = byteArray;
                // decodeByteArray gives an immutable bitmap; copy with isMutable true produces an
                // ARGB_8888 bitmap that later drawing can change.
                fillColorActivity.canvasBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length).copy(Bitmap.Config.ARGB_8888, true);
                SQLiteOpenHelper helper = fillColorActivity.draftLoaderRef;
                String[] whereArgs = {String.valueOf(intent.getIntExtra("id", 0))};
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                writableDatabase.delete("draft_list", "id = ?", whereArgs);
                // The database is closed right after the delete, so each result that reaches here
                // opens and closes its own connection.
                writableDatabase.close();
                System.out.println(">>>> mBitmap " + fillColorActivity.canvasBitmap);
            }
        }
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Wraps the factory's statics object through Helpers.proxy, in the same way createWebView
        // wraps the provider.
        return (StaticsBoundaryInterface) Helpers.proxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void removeListener(QuerySpec query) {
        Connection connection = (Connection) ((Repo) this.target).connection;
        ArrayList path = query.path.asList();
        HashMap params = query.params.asMap();
        // getClass() here only forces a NullPointerException if the connection is null.
        connection.getClass();
        ListenQuery listenQuery = new ListenQuery(path, params);
        CompositeHelper logger = connection.logger;
        if (logger.isDebugEnabled()) {
            logger.debug("unlistening on " + listenQuery, null);
        }
        OutstandingListen listen = connection.removeListen(listenQuery);
        if (listen != null && connection.isConnected()) {
            HashMap request = new HashMap();
            ListenQuery listenedQuery = listen.query;
            request.put("p", Helpers.pathString(listenedQuery.path));
            Long tag = listen.tag;
            if (tag != null) {
                request.put("q", listenedQuery.queryParams);
                request.put("t", tag);
            }
            connection.sendRequest("n", false, request, null);
        }
        connection.doIdleCheck();
    }

    @Override
    public TypedHolder self() {
        return this;
    }

    @Override
    public void onItemSelected(int i) {
        if (this.kind == 3) {
            // A category click reloads the grid from that category's asset folder.
            MainActivity.category = ((String) ((MainActivity) this.target).categories.get(i)).toLowerCase();
            ((MainActivity) this.target).loadAssets(MainActivity.category);
            return;
        }
        ColorActivity colorActivity = (ColorActivity) this.target;
        colorActivity.drawingTool.setBrushDrawingMode(true);
        ColorItem colorItem = (ColorItem) ImageCatalog.getColors().get(i);
        PhotoEditorView drawingTool = colorActivity.photoEditor;
        // Color.parseColor throws IllegalArgumentException if the item's hex text is not a color
        // string it accepts.
        int parseColor = Color.parseColor(colorItem.hex);
        DrawingView drawableLayer = drawingTool.getDrawingView$photoeditor_release();
        // If the drawing layer or its shape builder is null the color is not applied, but brush
        // mode and the hand icon still change.
        if (drawableLayer != null) {
            ShapeBuilder currentShapeBuilder = drawableLayer.getCurrentShapeBuilder();
            if (currentShapeBuilder != null) {
                currentShapeBuilder.withShapeColor(parseColor);
            }
        }
        colorActivity.handButton.setImageResource(R.drawable.ic_unsafe_icon);
    }

    @Override
    public IndexedNode removeChildNode(IndexedNode indexedNode, Node priority) {
        if (indexedNode.node.isEmpty()) {
            return indexedNode;
        }
        return new IndexedNode(indexedNode.node.withPriority(priority), indexedNode.index, indexedNode.indexed);
    }

    @Override
    public void addListener(QuerySpec query, Tag tag, ListenCallback hashProvider, ListenCallback onComplete) {
        Connection connection = (Connection) ((Repo) this.target).connection;
        ArrayList path = query.path.asList();
        HashMap params = query.params.asMap();
        Long tagValue = tag != null ? Long.valueOf(tag.value) : null;
        FirebaseDatabaseRef firebaseDatabaseRef = new FirebaseDatabaseRef(this, 6, onComplete);
        connection.getClass();
        ListenQuery listenQuery = new ListenQuery(path, params);
        CompositeHelper logger = connection.logger;
        if (logger.isDebugEnabled()) {
            logger.debug("Listening on " + listenQuery, null);
        }
        HashMap listens = connection.listens;
        // checkState throws with this message if an equal ListenQuery is already in listens, so
        // the same query cannot be listened on twice at once.
        Helpers.checkState(!listens.containsKey(listenQuery), "listen() called twice for same QuerySpec.");
        if (logger.isDebugEnabled()) {
            logger.debug("Adding listen query: " + listenQuery, null);
        }
        OutstandingListen listen = new OutstandingListen(firebaseDatabaseRef, listenQuery, tagValue, hashProvider);
        listens.put(listenQuery, listen);
        if (connection.isConnected()) {
            connection.sendListen(listen);
        }
        connection.doIdleCheck();
    }

    @Override
    public void logMessage(String str) {
        ((MessageReceiver) this.target).receive(str);
    }

    @Override
    public void populateNativeAd(Gb gb) {
        String headline;
        h9 ad = gb.a;
        StartActivity startActivity = (StartActivity) this.target;
        // 0 is VISIBLE: the label and panel are shown before the ad is filled in.
        startActivity.adLabelView.setVisibility(0);
        startActivity.adPanelView.setVisibility(0);
        NativeAdView nativeAdView = (NativeAdView) startActivity.getLayoutInflater().inflate(R.layout.gmdcode_ad_unified, null);
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.media_view);
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.primary));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.icon));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.store));
        try {
            headline = ad.u();
        } catch (RemoteException e) {
            AdLog.error("", e);
            headline = null;
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(headline);
        if (gb.a() == null) {
            nativeAdView.getBodyView().setVisibility(4);
        } else {
            nativeAdView.getBodyView().setVisibility(0);
            ((TextView) nativeAdView.getBodyView()).setText(gb.a());
        }
        String callToAction = null;
        try {
            callToAction = ad.q();
        } catch (RemoteException e2) {
            AdLog.error("", e2);
        }
        if (callToAction == null) {
            nativeAdView.getCallToActionView().setVisibility(4);
        } else {
            nativeAdView.getCallToActionView().setVisibility(0);
            AppCompatButton appCompatButton = (AppCompatButton) nativeAdView.getCallToActionView();
            String buttonText = null;
            try {
                // The value is read again for the button text; if this second read fails the
                // button is left with null text.
                buttonText = ad.q();
            } catch (RemoteException e3) {
                AdLog.error("", e3);
            }
            appCompatButton.setText(buttonText);
        }
        FirebaseDatabaseRef icon = gb.c;
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable((Drawable) icon.payload);
            nativeAdView.getIconView().setVisibility(0);
        }
        String store = null;
        try {
            store = ad.w();
        } catch (RemoteException e4) {
            AdLog.error("", e4);
        }
        if (store == null) {
            nativeAdView.getStoreView().setVisibility(4);
        } else {
            nativeAdView.getStoreView().setVisibility(0);
            TextView textView = (TextView) nativeAdView.getStoreView();
            String storeText = null;
            try {
                storeText = ad.w();
            } catch (RemoteException e5) {
                AdLog.error("", e5);
            }
            textView.setText(storeText);
        }
        // The media content is set on the MediaView before setNativeAd hands the ad to the
        // container view.
        mediaView.setMediaContent(gb.b());
        nativeAdView.setNativeAd(gb);
        AdMediaContent mediaContent = gb.b();
        CompositeHelper videoController = mediaContent.videoController;
        C8 c8 = mediaContent.adContent;
        // A video controller is attached only when the content provides one; a RemoteException
        // skips the attach, but the video callbacks below are still installed.
        try {
            if (c8.d() != null) {
                videoController.attachController(c8.d());
            }
        } catch (RemoteException e6) {
            AdLog.error("Exception occurred while getting video controller", e6);
        }
        videoController.setVideoCallbacks(new VideoCallbacks());
        // Clearing the container first means a later load replaces the ad shown instead of adding
        // a second one.
        startActivity.adContainer.removeAllViews();
        startActivity.adContainer.addView(nativeAdView);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler message, Uri uri, boolean z, InvocationHandler replyProxy) {
        String string;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) Helpers.proxy(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        AppViewModel[] portWrappers = new AppViewModel[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler portHandler = ports[i];
            AppViewModel port = new AppViewModel(6);
            port.portBoundary = (WebMessagePortBoundaryInterface) Helpers.proxy(WebMessagePortBoundaryInterface.class, portHandler);
            portWrappers[i] = port;
        }
        MessageData messageData = null;
        // When the payload feature is supported, the typed payload is read: type 0 yields a string
        // message and type 1 an array-buffer message. Any other type leaves messageData null, so
        // the message is dropped. Without the feature, the plain getData string is used.
        if (WebFeatures.payloadFeature.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) Helpers.proxy(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                messageData = new MessageData(webMessagePayloadBoundaryInterface.getAsString());
            } else if (type == 1) {
                byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                messageData = new MessageData();
                Objects.requireNonNull(asArrayBuffer);
                messageData.data = null;
                messageData.type = 1;
            }
        } else {
            messageData = new MessageData(webMessageBoundaryInterface.getData());
        }
        if (messageData != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) Helpers.proxy(JsReplyProxyBoundaryInterface.class, replyProxy);
            ReplyProxy peer = (ReplyProxy) jsReplyProxyBoundaryInterface.getOrCreatePeer(new ReplyProxyFactory(jsReplyProxyBoundaryInterface, 0));
            fm service = (fm) this.target;
            service.getClass();
            int dataType = messageData.type;
            if (dataType == 0) {
                String json = (String) messageData.data;
                try {
                    JSONObject jSONObject = new JSONObject(json);
                    String method = jSONObject.getString("method");
                    String sessionId = jSONObject.getJSONObject("data").getString("adSessionId");
                    boolean equals = method.equals("startSession");
                    SessionRegistry registry = (SessionRegistry) service.i;
                    if (equals) {
                        SessionRegistry.startSession(registry, sessionId);
                    } else if (method.equals("finishSession")) {
                        tu session = (tu) ((HashMap) registry.sessions).get(sessionId);
                        if (session != null) {
                            session.a();
                            ((HashMap) registry.sessions).remove(sessionId);
                        }
                    }
                } catch (JSONException e) {
                    J.q("Error parsing JS message in JavaScriptSessionService.", e);
                }
            } else {
                // Only string data is handled; a message of any other data type ends in
                // IllegalStateException.
                if (dataType == 0) {
                    string = "String";
                } else if (dataType == 1) {
                    string = "ArrayBuffer";
                } else {
                    string = "Unknown";
                }
                throw new IllegalStateException("Wrong data accessor type detected. " + string + " expected, but got " + "String");
            }
        }
    }

    @Override
    public Index getIndex() {
        return (Index) this.target;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * General form: stores any target under any kind without checks, so the caller must pair them
     * the way the role methods expect.
     */
    public TypedHolder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Also kind 20: wraps an existing platform insets controller; the helper is created without a
     * view and given the controller directly.
     */
    public TypedHolder(WindowInsetsController windowInsetsController) {
        this.kind = 20;
        ModernInsetsController controller = new ModernInsetsController(null, 21);
        controller.insetsController = windowInsetsController;
        this.target = controller;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public IndexedNode applyChange(IndexedNode indexedNode, ChildKey key, Node newChild, Path path, CompleteChildSource source, ChildChangeAccumulator accumulator) {
        UrlParser.check("The index must match the filter", indexedNode.index == ((Index) this.target));
        Node snapshot = indexedNode.node;
        Node oldChild = snapshot.getChild(key);
        if (oldChild.getChildAt(path).equals(newChild.getChildAt(path)) && oldChild.isEmpty() == newChild.isEmpty()) {
            return indexedNode;
        }
        if (accumulator != null) {
            if (newChild.isEmpty()) {
                if (snapshot.hasChild(key)) {
                    accumulator.track(new Change(1, new IndexedNode(oldChild, PriorityIndex.INSTANCE), key, null));
                } else {
                    // Removing a key that is not present is accepted only on a leaf snapshot; on
                    // any other snapshot the check fails.
                    UrlParser.check("A child remove without an old child only makes sense on a leaf node", snapshot.isLeaf());
                }
            } else if (oldChild.isEmpty()) {
                accumulator.track(new Change(2, new IndexedNode(newChild, PriorityIndex.INSTANCE), key, null));
            } else {
                accumulator.track(new Change(4, new IndexedNode(newChild, PriorityIndex.INSTANCE), key, new IndexedNode(oldChild, PriorityIndex.INSTANCE)));
            }
        }
        if (snapshot.isLeaf() && newChild.isEmpty()) {
            return indexedNode;
        }
        return indexedNode.withChild(key, newChild);
    }

    @Override
    public String toString() {
        // Kind 19 prints the wrapped ContentInfo inside ContentInfoCompat{...}; other kinds use
        // Object's default text.
        switch (this.kind) {
            case 19:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void flush() {
        // Does nothing until the preview has a surface; then the transform is recomputed before
        // dispatchChange is called.
        CameraPreview preview = (CameraPreview) this.target;
        if (preview.surface != null) {
            preview.updateTransform();
            preview.dispatchChange();
        }
    }

    /**
     * Files size under its reduced aspect ratio in the kind 23 SmallMap. Each existing ratio key
     * is compared with width and height divided by their greatest common divisor. A match adds
     * size to that ratio's sorted set, where a duplicate is skipped. With no match, a new TreeSet
     * holding size is stored under AspectRatio.of(width, height).
     */
    public void putSortedSet(Size size) {
        SmallMap map = (SmallMap) this.target;
        Iterator iterator = ((KeyView) map.keySet()).iterator();
        int height;
        int width;
        while (true) {
            KeyIterator keys = (KeyIterator) iterator;
            boolean hasNext = keys.hasNext();
            height = size.height;
            width = size.width;
            if (!hasNext) {
                break;
            }
            AspectRatio ratio = (AspectRatio) keys.next();
            ratio.getClass();
            // greatest common divisor of width and height
            int divisor = width;
            int remainder;
            // Euclid's algorithm. Example for 1920x1080: the remainders go 840, 240, 120, 0,
            // leaving a divisor of 120, so x = 16 and y = 9. A height of 0 leaves the divisor
            // equal to width.
            for (int next = height; next != 0; next = remainder) {
                remainder = divisor % next;
                divisor = next;
            }
            int x = width / divisor;
            int y = height / divisor;
            if (ratio.x == x && ratio.y == y) {
                Set sizes = (SortedSet) map.getOrDefault(ratio, null);
                if (sizes.contains(size)) {
                    return;
                }
                sizes.add(size);
                return;
            }
        }
        TreeSet treeSet = new TreeSet();
        treeSet.add(size);
        // The TreeSet keeps sizes in natural order, so Size must be Comparable for add to work.
        map.put(AspectRatio.of(width, height), treeSet);
    }

    /**
     * Stores bundle as network extras keyed by the AdMob adapter's class name. If the bundle sets
     * "_emulatorLiveAds" to true, the test device id added by the kind 24 constructor is removed
     * from the builder.
     */
    public void putAdMobExtras(Bundle bundle) {
        AdRequestBuilder builder = (AdRequestBuilder) this.target;
        builder.getClass();
        String name = AdMobAdapter.class.getName();
        builder.extras.putBundle(name, bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            builder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Lookup by id that finds nothing: this method and findChild return null for every id.
     */
    public NodeInfo findGroup(int i) {
        return null;
    }

    public NodeInfo findChild(int i) {
        return null;
    }

    /**
     * Returns a read-only view of the HashSet in target, created while holding the set's lock. The
     * view is live, so later changes to the set show through it, and iterating the view is not
     * guarded by that lock.
     */
    public Set getUnmodifiableSet() {
        Set unmodifiableSet;
        synchronized (((HashSet) this.target)) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) this.target);
        }
        return unmodifiableSet;
    }

    /**
     * Kind 19; getClass() acts as a null check, so a null info fails here rather than in a later
     * accessor.
     */
    public TypedHolder(ContentInfo info) {
        this.kind = 19;
        info.getClass();
        this.target = info;
    }

    /**
     * Kind 27: the view is passed to checkNotNull with a "textView cannot be null" message and
     * then wrapped in a TextViewHelper.
     */
    public TypedHolder(TextView view) {
        this.kind = 27;
        ImageCatalog.checkNotNull(view, "textView cannot be null");
        this.target = new TextViewHelper(view);
    }
}
