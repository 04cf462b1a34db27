// Stand-in for a library-internal dialog host (DialogClickListener code 5, no screen reaches it).
package host;

import android.app.Activity;

public class FinishableHost {
    public Activity activity;
    public int status;
}
