/*
 * Stores drafts as PNG blobs in a one-table SQLite database and reads them all back in id order.
 * insert writes the new row id into the holder, and getDrafts rebuilds one holder per row with its
 * id, so a chosen draft can be identified later. Each call opens and closes its own database
 * handle. The kind argument is unused.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/** The drafts database: table draft_list (id, image PNG bytes). */
public class DraftLoader extends SQLiteOpenHelper {
    public DraftLoader(Context context, int kind) {
        super(context, "drafts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising without reusing those of deleted rows, so ordering by id
        // follows insertion order.
        db.execSQL("CREATE TABLE draft_list (id INTEGER PRIMARY KEY AUTOINCREMENT, image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(BitmapHolder holder) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 has no effect for PNG, which is lossless.
        holder.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        ContentValues values = new ContentValues();
        values.put("image", out.toByteArray());
        SQLiteDatabase db = getWritableDatabase();
        // SQLiteDatabase.insert returns -1 on failure, and that value would be stored as the id.
        holder.id = (int) db.insert("draft_list", null, values);
        db.close();
    }

    public ArrayList getDrafts() {
        ArrayList drafts = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        // Every draft is decoded into memory at once.
        Cursor cursor = db.rawQuery("SELECT id, image FROM draft_list ORDER BY id", null);
        while (cursor.moveToNext()) {
            byte[] image = cursor.getBlob(1);
            // decodeByteArray returns null for bytes it cannot decode, which leaves a holder with
            // a null bitmap.
            BitmapHolder holder = new BitmapHolder(BitmapFactory.decodeByteArray(image, 0, image.length));
            holder.id = cursor.getInt(0);
            drafts.add(holder);
        }
        cursor.close();
        db.close();
        return drafts;
    }
}
