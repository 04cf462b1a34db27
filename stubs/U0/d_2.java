// Stand-in for the ads SDK's ad manager request; the same as a plain request here.
package U0;

import ads.AdRequest;
import app.core.TypedHolder;

public class d_2 extends AdRequest {
    public d_2(TypedHolder holder) {
        super(holder);
    }
}
