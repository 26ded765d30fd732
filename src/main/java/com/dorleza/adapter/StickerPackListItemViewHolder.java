package com.dorleza.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorleza.R;

/**
 * One row of the sticker pack list: name, publisher, a row of sticker previews and the add button.
 */
public class StickerPackListItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each view must exist in sticker_pack_list_item, or its field is null.
     */
    public final TextView titleView;
    public final TextView publisherView;
    public final LinearLayout imageRowView;
    public final Button addButton;

    public StickerPackListItemViewHolder(View itemView) {
        // The views are looked up once per holder, so each bind reuses them.
        super(itemView);
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        imageRowView = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
        addButton = itemView.findViewById(R.id.add_button);
    }
}
