package com.solmeno.id3.ui.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the binding lists. It keeps the list it is given (not a copy), so a caller that
 * reorders that list (Collections.swap) or casts it back to its ArrayList sees the adapter's rows.
 * Subclasses only make the view holder; each row is bound with holder.bind(position, item).
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseBindingViewHolder> {

    private List<Object> data = new ArrayList<>();

    public List<?> getData() {
        return data;
    }

    /** A null list shows no rows. */
    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : (List<Object>) data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public int indexOf(Object item) {
        return data.indexOf(item);
    }

    public void add(Object item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void updateItem(int position, Object item) {
        data.set(position, item);
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // the rows below are bound again, so the positions they were bound with stay true
        notifyItemRangeChanged(position, data.size() - position);
    }

    /** Removes the first row equal to item; does nothing when no row is. */
    public void removeItem(Object item) {
        int position = data.indexOf(item);
        if (position != -1) {
            removeItem(position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        holder.bind(position, getItem(position));
    }
}
