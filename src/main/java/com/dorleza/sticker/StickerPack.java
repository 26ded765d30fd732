/*
 * Mutable data holder for one pack, read by the list adapter and served by the provider. Identity
 * rests on the identifier alone, so lookups and equality ignore every other field. The sticker
 * list starts empty and can be replaced. The isWhitelisted flag decides how the list's add button
 * looks.
 */
package com.dorleza.sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack as WhatsApp reads it through StickerContentProvider. Its files lie in
 * getFilesDir()/identifier. Two packs are equal when their identifiers are.
 */
public class StickerPack {
    public String identifier;
    public String name;
    public String publisher;
    public String trayImageFile;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    /**
     * Starts as an empty list, so getStickers returns null only after setStickers(null). The
     * getter returns this list itself, so changing it changes the pack.
     */
    private List<Sticker> stickers = new ArrayList<>();
    /**
     * Starts false and changes only through setIsWhitelisted; the list adapter disables the add
     * button when it is true.
     */
    private boolean isWhitelisted;

    /**
     * Leaves every other field null; such a pack still equals a full pack with the same
     * identifier, for example in List.contains.
     */
    public StickerPack(String identifier) {
        this.identifier = identifier;
    }

    public StickerPack(String identifier, String name, String publisher, String trayImageFile, String publisherEmail,
                       String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    public boolean getIsWhitelisted() {
        return isWhitelisted;
    }

    public void setIsWhitelisted(boolean isWhitelisted) {
        this.isWhitelisted = isWhitelisted;
    }

    @Override
    public boolean equals(Object o) {
        // identifier must not be null here or in hashCode, or either method throws
        // NullPointerException.
        return o instanceof StickerPack && identifier.equals(((StickerPack) o).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }
}
