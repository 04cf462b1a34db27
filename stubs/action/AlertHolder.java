// Stand-in for a library-internal alert holder (DialogClickListener code 7, no screen reaches it).
package action;

import android.app.Dialog;

public class AlertHolder {
    public Dialog dialog;

    public void close() {
        dialog.dismiss();
    }
}
