/*
 * Holds one filled row run: its row plus inclusive left and right columns.
 */
package app.paint.ui;

public final class Segment {
    public int left;
    public int right;
    public int row;
}
