// Stand-in for androidx core's ContentInfoCompat wrapper role (folded into TypedHolder).
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
