// Stand-in for androidx's text view helper (TypedHolder kind 27, no job reaches it).
package text;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
