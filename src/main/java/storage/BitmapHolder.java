package storage;

import android.graphics.Bitmap;

/** One draft: its picture and, once stored, its row id in draft_list. */
public class BitmapHolder {
    public final Bitmap bitmap;
    public int id;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
