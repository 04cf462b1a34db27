/*
 * Flood fills a row-major pixel array one horizontal span at a time. A pixel matches when its red,
 * green and blue each lie within a per-channel tolerance of the seed colour; alpha is never
 * compared. fillSpan paints the matching run through a start pixel in both directions, marks each
 * painted pixel in visited, and queues the run as a Segment. pixels, visited, width, seedColor,
 * tolerance and queue must all be set before either method is called.
 */
package app.paint.ui;

import android.graphics.Bitmap;

import java.util.LinkedList;

public final class FloodFiller {
    public Bitmap bitmap;
    public int fillColor;
    public LinkedList queue;
    /**
     * Row-major ARGB pixels: the pixel at (x, y) sits at index y * width + x.
     */
    public int[] pixels;
    /**
     * Parallel to pixels; a set entry stops both span scans, so no pixel is painted twice by later
     * spans.
     */
    public boolean[] visited;
    public int height;
    public int width;
    /**
     * Red, green and blue of the seed at indices 0, 1 and 2; tolerance uses the same order.
     */
    public int[] seedColor;
    public int[] tolerance;

    // True when each RGB channel of the pixel lies within the tolerance of the seed colour
    public final boolean isMatch(int index) {
        int color = this.pixels[index];
        int red = (color >>> 16) & 255;
        int green = (color >>> 8) & 255;
        int blue = color & 255;
        // Bounds are inclusive: with a seed red of 100 and a red tolerance of 10, red values 90 to
        // 110 pass.
        return red >= this.seedColor[0] - this.tolerance[0] && red <= this.seedColor[0] + this.tolerance[0] && green >= this.seedColor[1] - this.tolerance[1] && green <= this.seedColor[1] + this.tolerance[1] && blue >= this.seedColor[2] - this.tolerance[2] && blue <= this.seedColor[2] + this.tolerance[2];
    }

    // Fills the row to the left and right of the start pixel and queues the filled span
    public final void fillSpan(int x, int y) {
        int width = this.width;
        int index = (width * y) + x;
        int left = x;
        while (true) {
            // The start pixel is painted before any match test; only its neighbours are tested.
            this.pixels[index] = this.fillColor;
            this.visited[index] = true;
            int next = left - 1;
            index--;
            // next is tested first, so at x = 0 the scan stops before index, now pointing at the
            // previous row's last pixel or at -1, is ever read.
            if (next < 0 || this.visited[index] || !isMatch(index)) {
                break;
            }
            left = next;
        }
        int rightIndex = (y * width) + x;
        int right = x;
        while (true) {
            this.pixels[rightIndex] = this.fillColor;
            this.visited[rightIndex] = true;
            int next = right + 1;
            rightIndex++;
            // The width test likewise stops the scan before rightIndex moves onto the next row's
            // first pixel.
            if (next >= width || this.visited[rightIndex] || !isMatch(rightIndex)) {
                break;
            }
            right = next;
        }
        Segment segment = new Segment();
        segment.left = left;
        // left and right are the last columns actually painted, so the segment's bounds are
        // inclusive.
        segment.right = right;
        segment.row = y;
        this.queue.offer(segment);
    }
}
