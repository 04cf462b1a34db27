// Stand-in for androidx's text view helper (TypedHolder kind 27, no screen reaches it).
package text;

import android.widget.TextView;

public class TextViewHelper {
    public TextViewHelper(TextView view) {
    }
}
