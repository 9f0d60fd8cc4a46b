package com.fenvezo.core.adapters;

import android.database.Cursor;
import android.provider.BaseColumns;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvezo.core.callbacks.OnSwipeListener;

/**
 * Adapter positions are cursor rows shifted by an optional header row, with an optional footer
 * after the last row; e.g. with both, 3 rows give 5 positions and row 0 sits at position 1.
 */
public abstract class RecyclerCursorAdapter<U, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements OnSwipeListener {

    public static final int HEADER_COUNT = 1;

    public static final int FOOTER_COUNT = 1;

    public enum Type {HEADER, ITEM, FOOTER;}

    private Cursor mCursor;

    private View mEmptyView;

    private boolean isValid;

    private int indexColumnId;

    protected OnChangedListener<U> onChangedListener;

    public Cursor getCursor() {
        return mCursor;
    }

    public interface OnChangedListener<U> {
        void onAdd(U u);

        void onRemove(U u);
    }

    public void setModifiedListener(OnChangedListener<U> listener) {
        onChangedListener = listener;
    }

    /**
     * The first call goes through createCursor, which reports an insertion; later calls go through
     * swapCursor, which closes the previous cursor.
     */
    public void setDataSource(Cursor cursor) {
        if (mCursor == null) {
            createCursor(cursor);
        } else {
            swapCursor(cursor);
        }

        toggleEmptyView();
    }

    /**
     * Sets the cursor when none has been set before.
     */
    private void createCursor(Cursor cursor) {
        this.mCursor = cursor;

        isValid = mCursor != null;
        // getColumnIndex returns -1 when there is no _ID column, and getItemId then reads a
        // missing column; swapCursor throws in that case instead.
        indexColumnId = isValid ? mCursor.getColumnIndex(BaseColumns._ID) : -1;

        // The range starts after the header, so with a header and 10 rows positions 1 to 10 are
        // reported inserted.
        notifyItemRangeInserted(getPositionForNotifyItemRangeXXX(), getCount());
    }

    /**
     * Swap in a new Cursor and close the old one.
     * <p>When the Cursor backing CursorAdapter is replaced by another Cursor (for example, after
     * a new query is run), the data set must be updated and refreshed on screen. If the new Cursor
     * is different from the current one, {@link #notifyDataSetChanged} is called.
     *
     * @param newCursor The new cursor to be used
     */
    public void swapCursor(Cursor newCursor) {
        // Passing the current cursor again is a no-op; without this return the current cursor
        // would be closed while still in use.
        if (newCursor == mCursor) {
            return;
        }

        int oldCount = getCount();
        Cursor oldCursor = mCursor;
        mCursor = newCursor;

        if (newCursor != null) {
            indexColumnId = mCursor.getColumnIndexOrThrow(BaseColumns._ID);
            isValid = true;

            // notify the observers about the new cursor
            notifyDataSetChanged();
        } else {
            indexColumnId = -1;
            isValid = false;
            // notify the observers about the lack of a data set
            notifyItemRangeRemoved(getPositionForNotifyItemRangeXXX(), oldCount);
        }

        if (oldCursor != null) {
            // The old cursor is closed only after the new one is in place, so nothing reads from a
            // closed cursor.
            oldCursor.close();
        }
    }

    /**
     * Returns the position of the first cursor row: 1 with a header, otherwise 0.
     */
    public int getPositionForNotifyItemRangeXXX() {
        int offset = 0;
        if (hasHeader()) {
            offset++;
        }
        return offset;
    }

    /**
     * Provide a view to display if there are no results.
     *
     * @param emptyView View to display if there are no results.
     */
    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    public void toggleEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Number of rows in the cursor, without header and footer.
     *
     * @return 0 if the cursor is not valid, otherwise the count of elements in the dataset
     */
    public final int getCount() {
        return isValid ? mCursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        int offset = hasHeader() ? 1 : 0;
        // Position is shifted back by the header before moving the cursor; header, footer and
        // out-of-range positions get NO_ID.
        if (isItem(position) && isValid && mCursor.moveToPosition(position - offset)) {
            return mCursor.getLong(indexColumnId);
        }

        return RecyclerView.NO_ID;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // this CursorAdapter can't work without stable ids
        super.setHasStableIds(true);
    }

    public abstract V onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(V holder, U item, int viewType);

    public abstract U extractFromCursor(Cursor cursor);

    public abstract boolean hasHeader();

    public abstract boolean hasFooter();

    @Override
    public final int getItemCount() {
        int offset = 0;
        if (hasHeader()) {
            offset++;
        }
        if (hasFooter()) {
            offset++;
        }

        return getCount() + offset;
    }

    @Override
    public final int getItemViewType(int position) {
        if (isHeader(position)) {
            return Type.HEADER.ordinal();
        } else if (isFooter(position)) {
            return Type.FOOTER.ordinal();
        }
        return Type.ITEM.ordinal();
    }

    public boolean isHeader(int position) {
        return hasHeader() && position == 0;
    }

    public boolean isFooter(int position) {
        int offset = hasHeader() ? 1 : 0;
        // Every position at or after the last row counts as footer, so with a header and 3 rows
        // position 4 is the footer.
        return hasFooter() && position >= (getCount() + offset);
    }

    public boolean isItem(int position) {
        return !isHeader(position) && !isFooter(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        if (viewType == Type.HEADER.ordinal()) {
            return onCreate(parent, Type.HEADER.ordinal());
        } else if (viewType == Type.FOOTER.ordinal()) {
            return onCreate(parent, Type.FOOTER.ordinal());
        }
        return onCreate(parent, Type.ITEM.ordinal());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        if (isItem(position)) {
            int offset = hasHeader() ? 1 : 0;
            @SuppressWarnings("unchecked")
            V holder = (V) baseHolder;
            // The cursor row index is the position minus the header offset; header and footer
            // holders are not bound here.
            onBind(holder, getObjectAt(position - offset), getItemViewType(position));
        }
    }

    /**
     * This method returns the data object at the given position of the cursor.
     *
     * @param position Position of the item whose data we want within the cursor.
     * @return The <U> at the given position.
     */
    public U getObjectAt(int position) {
        // Returns null when no cursor is set or the row is out of range.
        return (isValid && mCursor.moveToPosition(position))
                ? extractFromCursor(mCursor) : null;
    }

    @Override
    public void onSwipe(int position) {
        int offset = hasHeader() ? 1 : 0;
        // The swiped adapter position is turned into a cursor row; a failed lookup passes null to
        // onRemove.
        U deletedChart = getObjectAt(position - offset);
        if (onChangedListener != null) {
            onChangedListener.onRemove(deletedChart);
        }
    }
}
