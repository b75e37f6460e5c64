/*
 * Lists bottom menu titles as TextViews and keeps one row highlighted. A tap or a call to setSel
 * stores the position and rebinds every row, and a tap is then passed on to the listener.
 */
package com.zaldezo.face.stickers.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldezo.face.stickers.Interface.bottomMenuItemClickListener;
import com.zaldezo.face.stickers.R;
import com.zaldezo.face.stickers.model.BottomMenuModel;

import java.util.List;

/**
 * Shows the bottom menu entries; the tapped or set entry is shown selected.
 */
public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.ViewHolder> {

    private final Context context;
    private final List<BottomMenuModel> menuList;
    private final bottomMenuItemClickListener listener;
    /**
     * NO_POSITION is -1, which no row matches, so no row is highlighted until setSel runs or a row
     * is tapped.
     */
    private int selected = RecyclerView.NO_POSITION;

    public BottomMenuAdapter(Context context, List<BottomMenuModel> menuList, bottomMenuItemClickListener listener) {
        this.context = context;
        this.menuList = menuList;
        this.listener = listener;
    }

    public void setSel(int position) {
        selected = position;
        // Rebinding every row clears the previous highlight; updating only the new row would leave
        // two rows selected.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bottom_menu, parent, false));
    }

    /**
     * Casts each row to TextView, so the root of item_bottom_menu must be a TextView. A row shows
     * as selected only when its position equals the stored one.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(menuList.get(position).getTitle());
        holder.itemView.setSelected(position == selected);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * The holder is inner rather than static, so its click handler can call setSel and reach the
     * adapter's listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    setSel(position);
                    listener.onItemClick(v, position);
                }
            });
        }
    }
}
