/*
 * Binds saved HomeModel rows to item_history views for a RecyclerView. Each row shows the date
 * stamp and a dollar breakdown of the split, and carries its model as the view tag, so the one
 * long-click listener the caller supplies can tell which entry was pressed. The list reference is
 * held as given and is not copied. addHistoy swaps that reference, and the caller must then notify
 * the adapter so that RecyclerView asks getItemCount again.
 */
package com.fenrevia.tarumah.adaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrevia.tarumah.R;
import com.fenrevia.tarumah.model.HomeModel;

import java.util.List;

/**
 * One row per saved split. Each row's view carries its HomeModel as the tag, for the long-click
 * listener.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    /**
     * Must not be null, since getItemCount calls size() on it.
     */
    private List<HomeModel> homeModels;
    /**
     * Shared by every row. The row's tag, not the listener, identifies which model was pressed.
     */
    private final View.OnLongClickListener longClickListener;

    public HistoryAdapter(List<HomeModel> homeModels, View.OnLongClickListener longClickListener) {
        this.homeModels = homeModels;
        this.longClickListener = longClickListener;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        HomeModel model = homeModels.get(position);
        holder.tv_date.setText(model.getDate_stamp());
        holder.tv_amounts.setText("Gross $" + model.getGross()
                + "\nChurch $" + model.getChurch()
                + "\nLove $" + model.getLove()
                + "\nPilgrim $" + model.getPilgrim()
                + "\nNeedy $" + model.getNeedy()
                + "\nRetirement $" + model.getRetirement()
                + "\nLeft over $" + model.getLeftover());
        // Set on every bind because a recycled view still carries the tag of the row it showed
        // before.
        holder.itemView.setTag(model);
        holder.itemView.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getItemCount() {
        return homeModels.size();
    }

    // The whole new list replaces the old one; the caller notifies the change.
    public void addHistoy(List<HomeModel> homeModels) {
        this.homeModels = homeModels;
    }

    /**
     * Looks up the two text views once per inflated row, so a bind does not search the view tree
     * again.
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_date;
        private final TextView tv_amounts;

        HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_amounts = itemView.findViewById(R.id.tv_amounts);
        }
    }
}
