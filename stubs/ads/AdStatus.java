// Stand-in for the ads SDK's initialization status handed to init listeners.
package ads;

public class AdStatus {
}
