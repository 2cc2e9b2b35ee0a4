/*
 * Shows the current folder's FileInfo rows in a RecyclerView, each with its name and either a
 * folder label or its short formatted size. update replaces the whole list and redraws every row,
 * and each row's idx doubles as its stable id, so a selection tracker assigned later to the public
 * field can key selections by it. Binding marks a row activated when the tracker selects it, and a
 * tap reaches the listener only while nothing is selected.
 */
package adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import files.FileInfo;
import listeners.FilesListener;
import threads.server.R;
import androidx.recyclerview.selection.DefaultSelectionTracker;

/**
 * The rows of the current folder; a row's stable id (the selection key) is its idx.
 */
public final class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.ViewHolder> {
    public final Context context;
    public final FilesListener listener;
    /**
     * The adapter's own list: update copies the given entries into it, so later changes to the
     * caller's list show only after the next update.
     */
    public final List<FileInfo> files = new ArrayList<>();
    /**
     * Null until set from outside; every use checks for null, so rows then show unactivated and
     * every tap goes to the listener.
     */
    public DefaultSelectionTracker selectionTracker;

    public FilesAdapter(Context context, FilesListener listener) {
        this.context = context;
        this.listener = listener;
        // Set in the constructor, before the adapter is attached, because RecyclerView rejects
        // this change once observers are registered.
        setHasStableIds(true);
    }

    public void update(List<FileInfo> fileInfos) {
        files.clear();
        files.addAll(fileInfos);
        // A full change notice, since the new list may differ from the old one in size and order.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // idx is widened to long; two rows with the same idx would share one selection key.
        return files.get(position).idx;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileInfo fileInfo = files.get(position);
        holder.name.setText(fileInfo.name);
        holder.info.setText(fileInfo.isDir() ? context.getString(R.string.folder)
                : Formatter.formatShortFileSize(context, fileInfo.size));
        holder.itemView.setActivated(selectionTracker != null && selectionTracker.isSelected(fileInfo.idx));
        holder.itemView.setOnClickListener(v -> {
            // while rows are selected a tap changes the selection instead
            if (selectionTracker == null || !selectionTracker.hasSelection()) {
                listener.onClick(fileInfo);
            }
        });
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView info;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.file_name);
            info = view.findViewById(R.id.file_info);
        }
    }
}
