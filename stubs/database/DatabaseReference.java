// Stand-in for Firebase's root DatabaseReference: the document's value reaches the listener on the main looper.
package database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.File;
import java.util.Scanner;

public class DatabaseReference {
    public final File document;

    public DatabaseReference(File document) {
        this.document = document;
    }

    /**
     * Reads the file once; Firebase calls the listener again on each later change.
     */
    public void addValueListener(final ValueListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object value;
                try (Scanner in = new Scanner(document, "UTF-8")) {
                    value = new JSONTokener(in.useDelimiter("\\A").next()).nextValue();
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(e.toString()));
                    return;
                }
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}
