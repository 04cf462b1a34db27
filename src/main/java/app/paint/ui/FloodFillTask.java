/*
 * Flood-fills a connected region of the activity's canvasBitmap with fillColor on a background
 * thread, then redraws the PaintView on the UI thread. doInBackground copies every pixel into a
 * FloodFiller, chooses the seed color, fills the span at the seed, and then drains a queue of
 * Segments, checking the pixel above and below each column of a segment and filling a new span
 * from each unvisited match. The filled array is written back into the same bitmap it was read
 * from.
 */
package app.paint.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;

import java.util.LinkedList;

public final class FloodFillTask extends AsyncTask<Void, Integer, Void> {
    public final PaintView paintView;
    public final Point seed;
    public final int fillColor;
    public final int targetColor;

    public FloodFillTask(PaintView paintView, Point point, int targetColor, int fillColor) {
        this.paintView = paintView;
        this.seed = point;
        this.fillColor = fillColor;
        this.targetColor = targetColor;
        // The dialog only gets its message here; this class never shows or dismisses it.
        paintView.progressDialog.setMessage("Filling....");
    }


    public final void onPreExecute() {
    }

    public final Void doInBackground(Void... params) {
        Bitmap bitmap = paintView.activity.canvasBitmap;
        FloodFiller floodFiller = new FloodFiller();
        floodFiller.bitmap = null;
        floodFiller.tolerance = new int[]{0, 0, 0};
        floodFiller.width = 0;
        floodFiller.height = 0;
        floodFiller.pixels = null;
        floodFiller.fillColor = 0;
        int[] startColor = {0, 0, 0};
        floodFiller.seedColor = startColor;
        floodFiller.width = bitmap.getWidth();
        int height = bitmap.getHeight();
        floodFiller.height = height;
        floodFiller.bitmap = bitmap;
        int width = floodFiller.width;
        // One int per pixel; a 1000 by 1000 bitmap needs 1,000,000 entries, about 4 MB.
        floodFiller.pixels = new int[width * height];
        // The copy covers the whole bitmap, so array index width*y+x holds bitmap pixel (x,y),
        // the seed's own coordinates; setPixels below writes it back the same way.
        bitmap.getPixels(floodFiller.pixels, 0, width, 0, 0, width, height);
        floodFiller.fillColor = this.fillColor;
        startColor[0] = Color.red(targetColor);
        startColor[1] = Color.green(targetColor);
        startColor[2] = Color.blue(targetColor);
        floodFiller.tolerance = new int[]{10, 10, 10};
        int x = seed.x;
        int y = seed.y;
        // One flag per pixel with the same width*y+x indexing, so the loop can skip pixels already
        // taken by a span.
        floodFiller.visited = new boolean[floodFiller.pixels.length];
        floodFiller.queue = new LinkedList<>();
        // Kênh đỏ bằng 0 thì lấy màu tại điểm bắt đầu
        if (startColor[0] == 0) {
            // Example: pure blue, 0xFF0000FF, has red 0, so the seed pixel's own colour replaces
            // it even though its green and blue were set; shifting by 16 and 8 and masking with
            // 0xff pulls out red, green and blue.
            int pixel = floodFiller.pixels[floodFiller.width * y + x];
            startColor[0] = pixel >> 16 & 0xff;
            startColor[1] = pixel >> 8 & 0xff;
            startColor[2] = pixel & 0xff;
        }
        floodFiller.fillSpan(x, y);
        // Quét hàng trên và hàng dưới của từng đoạn đã tô
        while (floodFiller.queue.size() > 0) {
            // LinkedList.remove takes the head, so segments are handled in the order fillSpan
            // added them; the loop ends when no span adds more.
            Segment range = (Segment) floodFiller.queue.remove();
            int rowWidth = floodFiller.width;
            int rangeY = range.row;
            int below = rangeY + 1;
            int px = range.left;
            // Both indices begin at range.left and advance with px, so they always point directly
            // above and below it.
            int belowIndex = below * rowWidth + px;
            int above = rangeY - 1;
            int aboveIndex = rowWidth * above + px;
            for (; px <= range.right; px++) {
                int currentY = range.row;
                // On row 0 aboveIndex is negative, but the currentY > 0 test short-circuits before
                // visited is indexed; the height test guards belowIndex on the last row the same
                // way.
                if (currentY > 0 && !floodFiller.visited[aboveIndex] && floodFiller.isMatch(aboveIndex)) {
                    floodFiller.fillSpan(px, above);
                }
                if (currentY < floodFiller.height - 1 && !floodFiller.visited[belowIndex] && floodFiller.isMatch(belowIndex)) {
                    floodFiller.fillSpan(px, below);
                }
                belowIndex++;
                aboveIndex++;
            }
        }
        Bitmap result = floodFiller.bitmap;
        int[] pixels = floodFiller.pixels;
        int resultWidth = floodFiller.width;
        // Writes into canvasBitmap itself, which must be mutable or setPixels throws
        // IllegalStateException.
        result.setPixels(pixels, 0, resultWidth, 0, 0, resultWidth, floodFiller.height);
        return null;
    }

    public final void onPostExecute(Void result) {
        // Runs on the UI thread after doInBackground, so the view redraws with the filled bitmap.
        paintView.invalidate();
    }

    public final void onProgressUpdate(Integer... values) {
    }

}
