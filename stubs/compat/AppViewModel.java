// Stand-in for androidx's folded insets controller / web message port compat roles (no screen reaches them).
package compat;

import android.view.View;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class AppViewModel {
    public View view;
    public WebMessagePortBoundaryInterface portBoundary;

    public AppViewModel(int kind) {
    }

    public AppViewModel(View view, int kind) {
        this.view = view;
    }
}
