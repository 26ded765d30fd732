package com.dorleza.sticker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks WhatsApp whether it already has a sticker pack of this app.
 */
public class WhitelistCheck {
    private static final String WHATSAPP_PACKAGE = "com.whatsapp";
    private static final String WHITELIST_CHECK_AUTHORITY = "com.whatsapp.provider.sticker_whitelist_check";

    /**
     * True only when WhatsApp is installed and its whitelist provider answers result 1 for the
     * pack. No WhatsApp, no answer or any failure counts as not whitelisted.
     */
    public static boolean isWhitelisted(Context context, String identifier) {
        // The package lookup comes first, so the provider is queried only when WhatsApp is
        // installed. A missing package means not whitelisted.
        try {
            context.getPackageManager().getPackageInfo(WHATSAPP_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Uri uri = new Uri.Builder().scheme("content").authority(WHITELIST_CHECK_AUTHORITY)
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", ConstantsKt.STICKER_CONTENT_PROVIDER_AUTHORITY)
                .appendQueryParameter("identifier", identifier)
                .build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor, for example when no provider holds that authority, or an empty cursor
            // means not whitelisted.
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
