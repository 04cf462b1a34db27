// Stand-in for a library-internal alert button holder (DialogClickListener code 6, no screen reaches it).
package alert;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

public class ShareHandlerHolder {
    public Button button;
    public Handler handler;
    public DialogInterface dialog;
}
