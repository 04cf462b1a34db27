// Stand-in for androidx core's font provider query role (folded into TypedHolder, no screen reaches it).
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
