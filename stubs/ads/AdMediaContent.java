// Stand-in for the ads SDK's media content of a native ad: its video controller and content.
package ads;

import com.google.android.gms.internal.ads.C8;

import support.CompositeHelper;

public class AdMediaContent {
    public final CompositeHelper videoController = new CompositeHelper();
    public final C8 adContent = new C8();
}
