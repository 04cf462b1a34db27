// Stand-in for Firebase's parsed database URL: the path within the database and the repo host.
package urls;

public class ParsedUrl {
    public String path;
    public String repoInfo;
}
