package com.dorleza.sticker;

import java.util.List;

/**
 * One sticker of a pack: its .webp file name in the pack's folder under internal storage, and its
 * emojis.
 */
public class Sticker {
    public String imageFileName;
    public List<String> emojis;
    /**
     * Not set by the constructor; it starts at 0.
     */
    public long size;

    public Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }
}
