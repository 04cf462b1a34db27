// Stand-in for Toolbar's expanded action view presenter (appcompat internal), built on Toolbar's public API.
package widget;

import androidx.appcompat.widget.Toolbar;
import menu.ActionMenuItem;

public class ActionBarHost {
    public ActionMenuItem expandedItem;

    public ActionBarHost(Toolbar toolbar) {
        if (toolbar.hasExpandedActionView()) {
            expandedItem = new ActionMenuItem(toolbar);
        }
    }
}
