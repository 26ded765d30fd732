/*
 * Read-only content provider that WhatsApp queries for sticker data. A UriMatcher splits requests
 * three ways: two cursor queries look a pack up by identifier in the list that Hawk holds under
 * the sticker-pack key, and file opens read straight from internal storage. The pack list is read
 * from Hawk on each lookup rather than held here, so it depends on Hawk having been initialised by
 * App. Insert, update and delete always throw.
 */
package com.dorleza.sticker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Serves the packs that StickerPackListActivity stored in Hawk to WhatsApp, as its sticker
 * contract asks: metadata/<id>, stickers/<id> and the files stickers_asset/<id>/<file name>, which
 * lie in getFilesDir()/<id>/.
 */
public class StickerContentProvider extends ContentProvider {
    private static final String AUTHORITY = ConstantsKt.STICKER_CONTENT_PROVIDER_AUTHORITY;
    /**
     * Match codes returned by MATCHER; any other path gives UriMatcher.NO_MATCH.
     */
    private static final int METADATA = 1;
    private static final int STICKERS = 2;
    private static final int STICKERS_ASSET = 3;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
    }

    @Override
    public boolean onCreate() {
        // Nothing needs setting up, since every call reads Hawk or the files directly.
        return true;
    }

    /**
     * Linear search by identifier. It returns null when Hawk holds no list or no pack matches, and
     * query then returns a cursor with no rows.
     */
    private StickerPack findPack(String identifier) {
        List<StickerPack> packs = Hawk.get(ConstantsKt.getHAWK_KEY_STICKERPACKS());
        if (packs != null) {
            for (StickerPack pack : packs) {
                if (pack.identifier.equals(identifier)) return pack;
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        // Asset URIs are served by openAssetFile and not as a cursor, so here they count as
        // unknown as well.
        if (match != METADATA && match != STICKERS) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // For both query paths the last segment is the pack identifier.
        StickerPack pack = findPack(uri.getLastPathSegment());
        if (match == METADATA) {
            // addRow fills the columns by position, so the values below must stay in this column
            // order.
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                    "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                    "sticker_pack_publisher_email", "sticker_pack_publisher_website",
                    "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website"});
            // An unknown identifier gives a cursor with its columns but no rows, not null.
            if (pack != null) {
                // Both store-link columns are always empty strings.
                cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile, "", "",
                        pack.publisherEmail, pack.publisherWebsite, pack.privacyPolicyWebsite,
                        pack.licenseAgreementWebsite});
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
        if (pack != null) {
            for (Sticker sticker : pack.getStickers()) {
                // The emojis go out as one comma-joined string: ["x", "y"] becomes "x,y", and an
                // empty list gives "".
                cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
            }
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != STICKERS_ASSET) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        File file = new File(new File(getContext().getFilesDir(), segments.get(1)), segments.get(2));
        // Offset 0 with UNKNOWN_LENGTH hands over the whole file.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(Uri uri) {
        // One pack's metadata gets the item cursor type and its sticker list the dir type. Files
        // are typed by extension, and anything not ending in .png is reported as image/webp.
        switch (MATCHER.match(uri)) {
            case METADATA:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKERS_ASSET:
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
