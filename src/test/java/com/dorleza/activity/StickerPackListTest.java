/*
 * Exercises the sticker-pack list end to end under Robolectric with native graphics, so PNG
 * decoding and WebP encoding really run. Each test writes images into .WhatsBlueClip on the
 * emulated external storage. It then starts StickerPackListActivity with storage permission
 * granted or denied and idles the main looper. AsyncTask work runs inline because setUp swaps its
 * executor for a direct call. Results are read from the packs stored in Hawk, from the files under
 * the app's files directory and from the list rows. The provider and whitelist tests query content
 * URIs the way WhatsApp would.
 */
package com.dorleza.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.dorleza.R;
import com.dorleza.adapter.StickerPackListItemViewHolder;
import com.dorleza.sticker.ConstantsKt;
import com.dorleza.sticker.StickerPack;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The sticker pack list: scanning and converting images, listing the packs, handing one to
 * WhatsApp, the provider WhatsApp reads, and the whitelist check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPackListTest {
    private Application app;
    private File folder;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each AsyncTask's work runs on the calling thread, so scanning and converting finish
        // during setup() and the looper idle instead of on a background thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // This is the same folder name MainActivity passes as "path"; start() passes it the same
        // way.
        folder = new File(Environment.getExternalStorageDirectory(), ".WhatsBlueClip");
        // mkdirs also creates .WhatsBlueClip itself, so tests without images still scan an
        // existing empty folder. "My Pack" becomes a second pack.
        new File(folder, "My Pack").mkdirs();
    }

    /**
     * Writes a solid red PNG of the given size and sets its modification time, which decides
     * sticker order. The solid red lets pixel checks tell the image apart from transparent
     * padding.
     */
    private static void image(File file, int width, int height, long modified) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
    }

    private void threeAtRootTwoInSubfolder() throws Exception {
        // The root images are 300x200, 600x200 and 900x200, modified at 1000, 2000 and 3000 ms,
        // and together form the root pack. The subfolder gets a 64x64 image and a 1024x2048 image
        // whose extension is upper-case "PNG".
        for (int i = 1; i <= 3; i++) image(new File(folder, "root" + i + ".png"), 300 * i, 200, i * 1000L);
        image(new File(folder, "My Pack/a.png"), 64, 64, 1000L);
        image(new File(folder, "My Pack/b.PNG"), 1024, 2048, 2000L);
    }

    private StickerPackListActivity start(boolean granted) {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Permissions are set before the activity is built, so onCreate already sees them. In the
        // denied case the activity asks at runtime, and answer() completes that exchange.
        if (granted) shadowOf(app).grantPermissions(storage);
        else shadowOf(app).denyPermissions(storage);
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class,
                new Intent().putExtra("path", ".WhatsBlueClip")).setup().get();
        // Idling runs work posted to the main thread, such as list updates and toasts, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Plays the system's part: the user answers the pending permission request. */
    private void answer(StickerPackListActivity activity, boolean grant) {
        // Robolectric records the permission request as an activity started for result. Its names
        // extra lists the permissions asked for, in order.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The app's permissions change only on grant, so later permission checks agree with the
        // result that is reported.
        if (grant) shadowOf(app).grantPermissions(names);
        // Hands the answer back to the activity as a result carrying the names and the matching
        // grant codes. The idle afterwards lets the activity's response run.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StickerPackListItemViewHolder row(StickerPackListActivity activity, int position) {
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
        // Returns null when no view holder is bound at that position; the permission test relies
        // on this to show that nothing is listed yet.
        return (StickerPackListItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void scansConvertsStoresAndListsThePacks() throws Exception {
        threeAtRootTwoInSubfolder();
        // A file with a .png name but text content must be skipped: no broken.webp appears, and
        // the pack still counts two stickers.
        File broken = new File(folder, "My Pack/broken.png");
        Files.write(broken.toPath(), "no image".getBytes());
        broken.setLastModified(500L);
        StickerPackListActivity activity = start(true);

        // The getter name comes from the Kotlin top-level val compiled into ConstantsKt.
        List<StickerPack> stored = Hawk.get(ConstantsKt.getHAWK_KEY_STICKERPACKS());
        assertEquals(2, stored.size());
        // The root folder becomes the pack "WhatsBlue", with the folder name as its identifier.
        // The subfolder "My Pack" gets the identifier "MyPack".
        assertEquals("WhatsBlue", stored.get(0).name);
        assertEquals(".WhatsBlueClip", stored.get(0).identifier);
        assertEquals(3, stored.get(0).getStickers().size());
        assertEquals("My Pack", stored.get(1).name);
        assertEquals("MyPack", stored.get(1).identifier);
        // newest first
        assertEquals("b.webp", stored.get(1).getStickers().get(0).imageFileName);

        assertEquals(2, stored.get(1).getStickers().size());
        // Converted files are written to a directory named after the pack identifier, under the
        // app's files directory.
        File pack = new File(app.getFilesDir(), "MyPack");
        assertFalse(new File(pack, "broken.webp").exists());
        for (String name : new String[]{"a.webp", "b.webp"}) {
            byte[] bytes = Files.readAllBytes(new File(pack, name).toPath());
            // "RIFF" at offset 0 and "WEBP" at offset 8 form the WebP container signature. Bytes 4
            // to 7 hold a size and are skipped.
            assertEquals("RIFF", new String(bytes, 0, 4));
            assertEquals("WEBP", new String(bytes, 8, 4));
            Bitmap sticker = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Both the 64x64 source and the 1024x2048 source come out as 512x512, so small images
            // are enlarged as well as large ones reduced.
            assertEquals(512, sticker.getWidth());
            assertEquals(512, sticker.getHeight());
        }
        // b.PNG is twice as tall as wide: centred, with transparent sides
        Bitmap tall = BitmapFactory.decodeFile(new File(pack, "b.webp").getPath());
        // x=10 lies in the transparent side and x=256 at the centre. The red threshold of 240
        // rather than 255 tolerates small colour shifts from encoding.
        assertEquals(0, Color.alpha(tall.getPixel(10, 256)));
        assertTrue(Color.red(tall.getPixel(256, 256)) > 240 && Color.alpha(tall.getPixel(256, 256)) == 255);
        // Each pack also gets a 96x96 tray_icon.png next to its stickers.
        Bitmap tray = BitmapFactory.decodeFile(new File(pack, "tray_icon.png").getPath());
        assertEquals(96, tray.getWidth());
        assertEquals(96, tray.getHeight());

        assertEquals("WhatsBlue", row(activity, 0).titleView.getText().toString());
        assertEquals("My Pack", row(activity, 1).titleView.getText().toString());
        // A row shows one preview per sticker in the pack, which is two for "My Pack".
        assertEquals(2, row(activity, 1).imageRowView.getChildCount());
        assertEquals("Add", row(activity, 1).addButton.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_sticker_layout).getVisibility());
    }

    @Test
    public void noImagesShowsTheNoStickerLayout() {
        // The empty folder from setUp yields no packs, so the empty layout shows in place of the
        // list.
        StickerPackListActivity activity = start(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_sticker_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sticker_pack_list).getVisibility());
    }

    @Test
    public void grantingWhenAskedListsThePacks() throws Exception {
        threeAtRootTwoInSubfolder();
        StickerPackListActivity activity = start(false);
        // Before the answer, nothing is bound at position 0.
        assertNull(row(activity, 0));
        answer(activity, true);
        assertEquals("My Pack", row(activity, 1).titleView.getText().toString());
        // Granting adds the packs without showing any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionToasts() throws Exception {
        threeAtRootTwoInSubfolder();
        StickerPackListActivity activity = start(false);
        assertNull(ShadowToast.getTextOfLatestToast());
        answer(activity, false);
        assertEquals("Enable storage permission!!!", ShadowToast.getTextOfLatestToast());
        // A refusal stops before any conversion, so no MyPack directory is created.
        assertFalse(new File(app.getFilesDir(), "MyPack").exists());
    }

    @Test
    public void addNeedsThreeStickersThenAsksWhatsApp() throws Exception {
        threeAtRootTwoInSubfolder();
        StickerPackListActivity activity = start(true);

        // Row 1 is "My Pack", with two stickers, one short of three. Clicking Add shows a dialog
        // tagged "validation error" and starts nothing.
        row(activity, 1).addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("validation error"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 0 is "WhatsBlue", with three stickers, so WhatsApp is asked with the pack's
        // identifier, the provider authority and the pack name.
        row(activity, 0).addButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals(".WhatsBlueClip", intent.getStringExtra("sticker_pack_id"));
        assertEquals("com.dorleza.stickercontentprovider", intent.getStringExtra("sticker_pack_authority"));
        assertEquals("WhatsBlue", intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void providerServesThePackToWhatsApp() throws Exception {
        threeAtRootTwoInSubfolder();
        start(true);
        String base = "content://com.dorleza.stickercontentprovider/";

        try (Cursor metadata = app.getContentResolver().query(Uri.parse(base + "metadata/MyPack"), null, null, null, null)) {
            // The metadata cursor has one row per pack, and its icon column names tray_icon.png.
            assertEquals(1, metadata.getCount());
            metadata.moveToFirst();
            assertEquals("MyPack", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("My Pack", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("tray_icon.png", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = app.getContentResolver().query(Uri.parse(base + "stickers/MyPack"), null, null, null, null)) {
            assertEquals(2, stickers.getCount());
            stickers.moveToFirst();
            // The stickers cursor keeps the newest-first order. The emoji column holds an empty
            // string because no emoji are set.
            assertEquals("b.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            assertEquals("", stickers.getString(stickers.getColumnIndexOrThrow("sticker_emoji")));
        }
        for (String name : new String[]{"a.webp", "tray_icon.png"}) {
            // Both a sticker and the tray icon are served byte for byte from the files directory.
            try (InputStream in = app.getContentResolver().openAssetFileDescriptor(
                    Uri.parse(base + "stickers_asset/MyPack/" + name), "r").createInputStream()) {
                assertArrayEquals(Files.readAllBytes(new File(app.getFilesDir(), "MyPack/" + name).toPath()), in.readAllBytes());
            }
        }
        // An unknown identifier yields an empty cursor rather than null.
        try (Cursor unknown = app.getContentResolver().query(Uri.parse(base + "metadata/nothing"), null, null, null, null)) {
            assertEquals(0, unknown.getCount());
        }
    }

    /** WhatsApp's whitelist provider, as a test stand-in: it has the pack "MyPack" only. */
    public static class WhatsAppWhitelist extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A one-column cursor named "result", the column WhitelistCheck reads.
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            boolean ours = "com.dorleza.stickercontentprovider".equals(uri.getQueryParameter("authority"));
            // Answers 1 only when both the authority and the identifier match; every other query
            // gets 0.
            cursor.addRow(new Object[]{ours && "MyPack".equals(uri.getQueryParameter("identifier")) ? 1 : 0});
            return cursor;
        }

        /**
         * Only query is used here; the other operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void packsThatWhatsAppHasShowAsAdded() throws Exception {
        threeAtRootTwoInSubfolder();
        // The provider is registered under WhatsApp's whitelist authority. WhitelistCheck asks it
        // only once a com.whatsapp package is installed, so the first start still shows "Add".
        Robolectric.setupContentProvider(WhatsAppWhitelist.class, "com.whatsapp.provider.sticker_whitelist_check");
        StickerPackListActivity withoutWhatsApp = start(true);
        assertEquals("Add", row(withoutWhatsApp, 1).addButton.getText().toString());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // With com.whatsapp installed, getPackageInfo succeeds and the second start queries the
        // provider.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        StickerPackListActivity activity = start(true);
        // The whitelisted pack shows "Added" with its button disabled. The root pack is answered 0
        // and stays "Add".
        assertEquals("Added", row(activity, 1).addButton.getText().toString());
        assertFalse(row(activity, 1).addButton.isEnabled());
        assertEquals("Add", row(activity, 0).addButton.getText().toString());
    }
}
