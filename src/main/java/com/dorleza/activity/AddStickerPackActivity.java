/*
 * Base for screens that ask WhatsApp to add a pack. It sends the enable-sticker-pack intent with
 * the pack's id and name and this app's provider authority, and WhatsApp then queries that
 * provider for the pack's data.
 */
package com.dorleza.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.dorleza.sticker.BaseActivity;
import com.dorleza.sticker.ConstantsKt;

/**
 * Hands a sticker pack to WhatsApp, which then reads it through StickerContentProvider.
 */
public abstract class AddStickerPackActivity extends BaseActivity {
    /**
     * Request code under which the result of the add request comes back to onActivityResult.
     */
    private static final int ADD_PACK = 200;

    protected void addStickerPackToWhatsApp(String identifier, String stickerPackName) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", ConstantsKt.STICKER_CONTENT_PROVIDER_AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPackName);
        // Thrown when no installed app handles the action, so the user sees a toast instead of the
        // activity crashing.
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_LONG).show();
        }
    }
}
