// Stand-in for Firebase's database URL parser.
package urls;

import android.net.Uri;

public class UrlParser {
    /**
     * Checks nothing, whereas Firebase throws DatabaseException on an invalid URL.
     */
    public static ParsedUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        ParsedUrl parsed = new ParsedUrl();
        parsed.repoInfo = uri.getHost();
        String path = uri.getPath();
        parsed.path = path == null ? "" : path.replaceAll("^/+|/+$", "");
        return parsed;
    }
}
