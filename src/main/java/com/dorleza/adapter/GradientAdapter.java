/*
 * Adapter for a RecyclerView of gradient swatches. Each row's background is a left-to-right
 * GradientDrawable built from the model's two colour strings. A click reports those same strings,
 * not parsed ints, through the onGradient callback, whose shape matches
 * TextStyleActivity.setSelectedGradient.
 */
package com.dorleza.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.R;
import com.dorleza.model.GradientModel;

import java.util.List;

/**
 * Lists the two-colour gradients, each shown as a swatch; a tap hands its colours to onGradient.
 */
public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.ViewHolder> {
    private final List<GradientModel> models;
    private final Context context;
    private final onGradient onGradient;

    public GradientAdapter(List<GradientModel> models, Context context, onGradient onGradient) {
        this.models = models;
        this.context = context;
        this.onGradient = onGradient;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gradient, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GradientModel model = models.get(position);
        // Color.parseColor runs on every bind and throws IllegalArgumentException on a string it
        // cannot read, so each model's colours must be valid colour strings.
        holder.itemView.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(model.startcolor), Color.parseColor(model.endcolor)}));
        // The listener is set again on each bind, so a recycled row reports the model it shows
        // now.
        holder.itemView.setOnClickListener(v -> onGradient.onGradientClick(model.startcolor, model.endcolor));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the colours as the raw strings from the model, so the receiver must parse them
     * itself.
     */
    public interface onGradient {
        void onGradientClick(String startcolor, String endcolor);
    }
}
