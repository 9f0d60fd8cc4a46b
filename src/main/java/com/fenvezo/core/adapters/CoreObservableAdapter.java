/*
 * Same adapter base as the ArrayList variant, but it holds a data-binding ObservableArrayList and
 * keeps the context protected. Each mutator changes the shared list and then sends the matching
 * RecyclerView notification. Subclasses create and bind the view holders.
 */
package com.fenvezo.core.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public abstract class CoreObservableAdapter<LPL, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected LayoutInflater layoutInflater;

    protected ObservableArrayList<LPL> arrayList;

    protected Context context;

    protected Activity activity;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CoreObservableAdapter(Context context) {
        this(context, new ObservableArrayList<>());
    }

    public CoreObservableAdapter(Context context, ObservableArrayList<LPL> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void swap(int pos1, int pos2) {
        Collections.swap(arrayList, pos1, pos2);
        // The swap is reported as moves (a second one when the rows are not adjacent), so views
        // rebind without a full refresh.
        notifyItemMoved(pos1, pos2);
        if (Math.abs(pos1 - pos2) > 1) {
            // Example with pos1 = 6 and pos2 = 3: the first move takes row 6 to 3, pushing rows 3
            // to 5 down, so the item from 3 is now at 4 and goes back to 6.
            notifyItemMoved(pos2 > pos1 ? pos2 - 1 : pos2 + 1, pos1);
        }
    }

    public int getCount() {
        return arrayList.size();
    }

    public LPL getItem(int position) {
        // A position outside 0 to size() - 1 throws IndexOutOfBoundsException.
        return arrayList.get(position);
    }

    public void updateList(ObservableArrayList<LPL> list) {
        // The list is kept by reference rather than copied, so later changes made directly to it
        // skip these notifications.
        this.arrayList = list;
        notifyDataSetChanged();
    }

    public void add(LPL item) {
        arrayList.add(item);
        notifyItemInserted(arrayList.size() - 1);
    }

    public void addList(ObservableArrayList<LPL> list) {
        if (arrayList != null) {
            // Inserting at size() appends the new items after the existing ones.
            arrayList.addAll(arrayList.size(), list);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        arrayList.clear();

        notifyDataSetChanged();
    }

    public ObservableArrayList<LPL> getList() {
        return arrayList;
    }

    public void remove(LPL item) {
        // Only the first equal element is removed, and the full refresh runs even when no element
        // matched.
        arrayList.remove(item);

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position, int id);
    }

    public interface OnItemLongClickListener {
        public boolean onItemLongClick(View view, int position, int id);
    }
}
