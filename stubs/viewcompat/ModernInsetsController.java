// Stand-in for androidx core's API 30 insets controller (folded into TypedHolder, no screen reaches it).
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;
import compat.AppViewModel;

public class ModernInsetsController extends AppViewModel {
    public WindowInsetsController insetsController;

    public ModernInsetsController(View view, int kind) {
        super(view, kind);
    }
}
