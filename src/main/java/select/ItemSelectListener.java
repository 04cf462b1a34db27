package select;

/** Click of a CategoryAdapter item. */
public interface ItemSelectListener {
    void onItemSelected(int position);
}
