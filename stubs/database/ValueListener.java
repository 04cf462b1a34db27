// Stand-in for Firebase's value event listener.
package database;

public interface ValueListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
