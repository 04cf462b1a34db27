// Stand-in for Firebase's FirebaseApp: the default app, its options read from the app's string resources.
package firebase;

import android.content.Context;

import database.DatabaseComponent;

import java.util.HashMap;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Options options;
    public final HashMap<Class<?>, Object> componentRuntime = new HashMap<>();

    FirebaseApp(Context context) {
        options = new Options(context);
        componentRuntime.put(DatabaseComponent.class, new DatabaseComponent());
    }

    // The real SDK starts the default app from an init ContentProvider; this takes the process's Application.
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                instance = new FirebaseApp((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
            }
        }
        return instance;
    }

    public void checkNotDeleted() {
    }

    public static class Options {
        public final String projectId;
        public final String databaseUrl;

        Options(Context context) {
            projectId = read(context, "project_id");
            databaseUrl = read(context, "firebase_database_url");
        }

        static String read(Context context, String name) {
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            return id == 0 ? null : context.getString(id);
        }
    }
}
