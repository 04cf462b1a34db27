// Stand-in for the ads SDK's load error; the placeholder loads never fail, so nothing builds one.
package ads;

public class LoadFailure {
}
