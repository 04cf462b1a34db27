package catalog;

import java.util.ArrayList;
import java.util.Objects;

import model.ColorItem;

/** The colour list of the colour and fill screens (the same colours as R.array.color_array). */
public class ImageCatalog {
    public static final ArrayList COLORS = new ArrayList();

    static {
        for (String hex : new String[]{"#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3", "#00BCD4",
                "#4CAF50", "#FFEB3B", "#FF9800", "#795548", "#000000"}) {
            COLORS.add(new ColorItem(hex));
        }
    }

    public static ArrayList getColors() {
        return COLORS;
    }

    public static void checkNotNull(Object value, String message) {
        Objects.requireNonNull(value, message);
    }
}
