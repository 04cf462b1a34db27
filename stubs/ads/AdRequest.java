// Stand-in for the ads SDK's ad request, built from a kind-24 TypedHolder (its target is the builder).
package ads;

import app.core.TypedHolder;

public class AdRequest {
    public AdRequest(TypedHolder holder) {
    }
}
