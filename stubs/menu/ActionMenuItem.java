// Stand-in for appcompat's menu item (internal); collapsing goes through Toolbar's public API.
package menu;

import androidx.appcompat.widget.Toolbar;

public class ActionMenuItem {
    public final Toolbar toolbar;

    public ActionMenuItem(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean collapseActionView() {
        toolbar.collapseActionView();
        return true;
    }
}
