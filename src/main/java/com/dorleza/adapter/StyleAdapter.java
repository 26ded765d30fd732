/*
 * RecyclerView adapter that previews each TextStyleModel on a sample TextView. On each bind it
 * applies the model's shadow layer and loads its font from assets/fonts/<fontname>.ttf. A click
 * passes the model's shadow values and font name to onStyle, in the order that
 * TextStyleActivity.setSelectedStyle takes them.
 */
package com.dorleza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorleza.R;
import com.dorleza.model.TextStyleModel;

import java.util.List;

/**
 * Lists the text styles, each as a sample text in its shadow and font; a tap hands the style to
 * onStyle.
 */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.ViewHolder> {
    private final List<TextStyleModel> models;
    private final Context context;
    private final onStyle onStyle;

    public StyleAdapter(List<TextStyleModel> models, Context context, onStyle onStyle) {
        this.models = models;
        this.context = context;
        this.onStyle = onStyle;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_style, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextStyleModel model = models.get(position);
        holder.textView.setShadowLayer(model.radius, model.dx, model.dy, model.color);
        // createFromAsset reads the font asset on every bind and throws when no file matches, so
        // each model's fontname must name a .ttf file in assets/fonts.
        holder.textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + model.fontname + ".ttf"));
        // Passes the raw model values rather than the Typeface, so the receiver loads the font
        // again by name.
        holder.textView.setOnClickListener(v ->
                onStyle.onStyleClick(model.radius, model.dx, model.dy, model.color, model.fontname));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    /**
     * The parameters follow TextView.setShadowLayer's order (radius, dx, dy, colour), then the
     * font name.
     */
    public interface onStyle {
        void onStyleClick(float shadowradius, float shadowdx, float shadowdy, int shadowcolor, String fontname);
    }
}
