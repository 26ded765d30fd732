/*
 * Shows a list of image Uris in a RecyclerView. Each row decodes its Uri through the
 * ContentResolver when bound, shows the bitmap, and passes that same bitmap object to the onImage
 * callback on click.
 */
package com.dorleza.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorleza.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Grid of images; a tap hands the image, decoded from its Uri, to onImage (null when it cannot be
 * decoded).
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private final List<Uri> uris;
    private final Context context;
    private final onImage onImage;

    public ImageAdapter(List<Uri> uris, Context context, onImage onImage) {
        this.uris = uris;
        this.context = context;
        this.onImage = onImage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Decoding happens at full size on every bind, on the thread that binds. A null result
        // leaves the row blank, and on a click that null is passed on as it is.
        Bitmap bitmap = decode(uris.get(position));
        holder.imageView.setImageBitmap(bitmap);
        // The lambda captures this bind's bitmap, so the clicked sticker is exactly what the row
        // shows.
        holder.imageView.setOnClickListener(v -> onImage.onImageClick(bitmap));
    }

    /**
     * Any IOException or RuntimeException, such as a missing file or a SecurityException for a Uri
     * without read access, becomes null instead of propagating. decodeStream itself also returns
     * null for data that is not an image.
     */
    private Bitmap decode(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    public interface onImage {
        void onImageClick(Bitmap sticker);
    }
}
