package com.dorleza.model;

/**
 * A two-colour text gradient; both colours are "#RRGGBB" strings.
 */
public class GradientModel {
    /**
     * Kept as strings and parsed with Color.parseColor where drawn.
     */
    public final String startcolor;
    public final String endcolor;

    public GradientModel(String startcolor, String endcolor) {
        this.startcolor = startcolor;
        this.endcolor = endcolor;
    }
}
