/*
 * Binds a list of items into a RecyclerView, choosing both the inflated layout and the way each
 * item is drawn from the kind value fixed at construction. The three-argument constructor always
 * sets kind 1. The one-argument constructor leaves context, items and listener null, so they must
 * be assigned before the adapter is attached, because every callback reads them. Each bound view
 * forwards its click to the listener.
 */
package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import data.FirebaseDatabaseRef;
import model.ColorItem;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;
import select.ItemSelectListener;
import storage.BitmapHolder;

/**
 * Kinds: 0 category names, 1 colour swatches (ColorItem), 2 drafts (BitmapHolder), 3 the asset
 * pictures of the listener's category. A click hands the position to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter {
    public final int kind;
    public Context context;
    public List items;
    public ItemSelectListener listener;

    public CategoryAdapter(int kind) {
        this.kind = kind;
    }

    public CategoryAdapter(Context context, List items, ItemSelectListener listener) {
        this(1);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kinds 2 and 3 share the picture layout, and any kind other than 0 or 1 falls through to
        // it.
        int layout = kind == 0 ? R.layout.item_category : kind == 1 ? R.layout.item_color : R.layout.item_picture;
        // An anonymous holder is enough because binding reads holder.itemView directly and casts
        // it to the root view type of the chosen layout.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        View view = holder.itemView;
        if (kind == 0) {
            ((TextView) view).setText(String.valueOf(item));
        } else if (kind == 1) {
            ((ImageView) view).setImageDrawable(new ColorDrawable(Color.parseColor(((ColorItem) item).hex)));
        } else if (kind == 2) {
            ((ImageView) view).setImageBitmap(((BitmapHolder) item).bitmap);
        } else {
            // Kind 3 casts the listener to FirebaseDatabaseRef to take its category as the asset
            // folder, so item x in category c opens "c/x"; any other listener type fails this
            // cast.
            try (InputStream in = context.getAssets().open(((FirebaseDatabaseRef) listener).category + "/" + item)) {
                ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A missing or unreadable asset is only logged, and the recycled view keeps
                // whatever image its previous binding gave it.
                e.printStackTrace();
            }
        }
        // The position is read when the click happens rather than captured at bind time, so the
        // listener gets the item's current index.
        view.setOnClickListener(v -> listener.onItemSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
