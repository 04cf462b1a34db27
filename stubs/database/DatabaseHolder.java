// Stand-in for Firebase's FirebaseDatabase: its data is the JSON document that FIREBASE_DATABASE_JSON names.
package database;

import java.io.File;

public class DatabaseHolder {
    public DatabaseReference getReference() {
        String path = System.getenv("FIREBASE_DATABASE_JSON");
        return new DatabaseReference(new File(path != null ? path : "stubs/firebase/database.json"));
    }
}
