package ads;

// Stand-in for the ads SDK's initialization status handed to init listeners.
public class AdStatus {
}
