package com.dorleza.model;

/**
 * A text style: a shadow layer and a font, loaded from assets/fonts/<fontname>.ttf.
 */
public class TextStyleModel {
    /**
     * Shadow radius and offsets in pixels, as TextView.setShadowLayer takes them; color is ARGB.
     */
    public final float radius;
    public final float dx;
    public final float dy;
    public final int color;
    public final String fontname;

    public TextStyleModel(float radius, float dx, float dy, int color, String fontname) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
        this.fontname = fontname;
    }
}
