package model;

/** One colour of the colour lists, as a "#RRGGBB" string. */
public class ColorItem {
    public final String hex;

    public ColorItem(String hex) {
        this.hex = hex;
    }
}
