/*
 * Binds any list to rows inflated from one layout resource, so each screen reuses this adapter by
 * passing its own list and layout. Each holder looks up its views once. Binding then fills
 * whichever of image and name the layout has and wires taps to the callback with the bound
 * position.
 */
package com.dalvitix.greetingswishes.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitix.greetingswishes.R;
import com.dalvitix.greetingswishes.model.Item;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * The one adapter behind the home grid, the trending list, both pagers and the quotes list. An
 * Item shows its image and name; a plain value shows as the image or, in a layout without one,
 * as the text. A tap hands the position to onClick when one is given.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    /**
     * Public so click handlers can read the item behind the current page; the field keeps a
     * reference to the caller's list, not a copy.
     */
    public final List<?> items;
    private final int layout;
    private final IntConsumer onClick;

    public ItemAdapter(List<?> items, int layout, IntConsumer onClick) {
        this.items = items;
        this.layout = layout;
        this.onClick = onClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        // For an Item, value is its image string; any other entry, such as a quote String, gives
        // its toString, so a null entry becomes "null".
        String value = item instanceof Item ? ((Item) item).getImage() : String.valueOf(item);
        // A holder field is null when the layout lacks that id, so each part is set only if the
        // layout has it.
        if (holder.image != null) {
            holder.image.setImageURI(Uri.parse(value));
        }
        if (holder.name != null) {
            holder.name.setText(item instanceof Item ? ((Item) item).getName() : value);
        }
        // With a null onClick, such as the pagers pass, rows get no listener at all.
        if (onClick != null) {
            holder.itemView.setOnClickListener(view -> onClick.accept(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            // findViewById returns null when the inflated layout has no view with that id, and
            // onBindViewHolder relies on that.
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
        }
    }
}
