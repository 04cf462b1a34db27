package select;

/** Click of a CategoryAdapter item. */
public interface ItemSelectListener {
    void applyColor(int position);
}
