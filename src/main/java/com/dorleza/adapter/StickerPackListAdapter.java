package com.dorleza.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorleza.R;
import com.dorleza.sticker.StickerPack;

import java.io.File;
import java.util.List;

/**
 * Lists the sticker packs, each with up to maxNumberOfStickersInARow previews read from the pack's
 * folder in internal storage.
 */
public class StickerPackListAdapter extends RecyclerView.Adapter<StickerPackListItemViewHolder> {
    /**
     * Not final, because setStickerPackList swaps in another list.
     */
    private List<StickerPack> stickerPacks;
    private final OnAddButtonClickedListener onAddButtonClickedListener;
    private final Context context;
    private int maxNumberOfStickersInARow;

    public StickerPackListAdapter(List<StickerPack> stickerPacks, OnAddButtonClickedListener onAddButtonClickedListener, Context context) {
        this.stickerPacks = stickerPacks;
        this.onAddButtonClickedListener = onAddButtonClickedListener;
        this.context = context;
    }

    @Override
    public StickerPackListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerPackListItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.sticker_pack_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerPackListItemViewHolder holder, int position) {
        StickerPack pack = stickerPacks.get(position);
        holder.titleView.setText(pack.name);
        holder.publisherView.setText(pack.publisher);
        // Rows are recycled, so the previews of the pack bound last are removed before new ones
        // are added.
        holder.imageRowView.removeAllViews();
        int size = context.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // Shows the first min(max, sticker count) stickers. With a max of 5 and a pack of 3
        // stickers, three previews appear; with a max of 0, none do.
        for (int i = 0; i < Math.min(maxNumberOfStickersInARow, pack.getStickers().size()); i++) {
            ImageView preview = new ImageView(context);
            File file = new File(new File(context.getFilesDir(), pack.identifier), pack.getStickers().get(i).imageFileName);
            // decodeFile returns null for a missing or unreadable file, which leaves that preview
            // empty.
            preview.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            holder.imageRowView.addView(preview, new LinearLayout.LayoutParams(size, size));
        }
        // A whitelisted pack shows the added label on a disabled button; the listener is still
        // set, but a disabled button does not fire it.
        holder.addButton.setText(pack.getIsWhitelisted() ? R.string.added : R.string.add);
        holder.addButton.setEnabled(!pack.getIsWhitelisted());
        holder.addButton.setOnClickListener(v -> onAddButtonClickedListener.onAddButtonClicked(pack));
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    /**
     * Only replaces the list; nothing here notifies the RecyclerView, so the caller has to call a
     * notify method for the rows to change.
     */
    public void setStickerPackList(List<StickerPack> stickerPacks) {
        this.stickerPacks = stickerPacks;
    }

    /** Re-binds the rows only when the number changes. */
    public void setMaxNumberOfStickersInARow(int maxNumberOfStickersInARow) {
        if (this.maxNumberOfStickersInARow != maxNumberOfStickersInARow) {
            this.maxNumberOfStickersInARow = maxNumberOfStickersInARow;
            notifyDataSetChanged();
        }
    }

    public interface OnAddButtonClickedListener {
        void onAddButtonClicked(StickerPack stickerPack);
    }
}
