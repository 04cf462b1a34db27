package ads;

import app.core.TypedHolder;

// Stand-in for the ads SDK's ad request, built from a kind-24 TypedHolder (its target is the builder).
public class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(TypedHolder holder) {
        builder = (AdRequestBuilder) holder.target;
    }
}
