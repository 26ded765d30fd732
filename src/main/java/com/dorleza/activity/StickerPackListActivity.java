/*
 * Lists sticker packs built from images found on external storage and lets the user add one to
 * WhatsApp. onCreate sets up the toolbar and ad, then loadStickerPack gets storage permission,
 * fills items from Hawk and starts LoadListAsyncTask. That task turns the PATH folder and each of
 * its direct subfolders into packs through getImagesFromFolder and copyFileToFileStorage,
 * converting images into the app's internal files directory. On success the packs are appended to
 * items, saved to Hawk and shown through a RecyclerView adapter. WhiteListCheckAsyncTask then sets
 * each pack's whitelist flag, and onResume reruns that check once the adapter exists.
 */
package com.dorleza.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorleza.R;
import com.dorleza.adapter.StickerPackListAdapter;
import com.dorleza.adapter.StickerPackListItemViewHolder;
import com.dorleza.sticker.BaseActivity;
import com.dorleza.sticker.ConstantsKt;
import com.dorleza.sticker.FileUtils;
import com.dorleza.sticker.Sticker;
import com.dorleza.sticker.StickerPack;
import com.dorleza.sticker.WhitelistCheck;
import com.dorleza.util.SharedPreferenceUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StickerPackListActivity extends AddStickerPackActivity {

    public static final String EXTRA_STICKER_PACK_LIST_DATA = "sticker_pack_list";
    private static final String TAG = "StickerPackListActivity";
    private static final int STICKER_PREVIEW_DISPLAY_LIMIT = 5;
    public StickerPackListAdapter allStickerPacksListAdapter;
    /**
     * Gatekeeper for the adapter's add button: a pack with 2 stickers gets the requirement dialog,
     * while one with 3 or more goes to addStickerPackToWhatsApp, inherited from
     * AddStickerPackActivity, with its identifier and name.
     */
    private final StickerPackListAdapter.OnAddButtonClickedListener onAddButtonClickedListener = stickerPack -> {
        if (stickerPack.getStickers().size() < 3) {
            BaseActivity.MessageDialogFragment.newInstance(R.string.sticker_pack_requirement, getString(R.string.minimum_3_stickers_required))
                    .show(getSupportFragmentManager(), "validation error");
        } else {
            addStickerPackToWhatsApp(stickerPack.identifier, stickerPack.name);
        }
    };
    LinearLayout noStickerLayout;
    private LinearLayoutManager packLayoutManager;
    private RecyclerView packRecyclerView;
    private LoadListAsyncTask loadListAsyncTask;
    private WhiteListCheckAsyncTask whiteListCheckAsyncTask;
    private Toolbar mToolbar;
    private AdView mAdView;
    /**
     * Packs known to the screen; restoreStickerPacks sets it before any scan, getImagesFromFolder
     * reads and updates it, and LoadListAsyncTask appends newly found packs to it.
     */
    private ArrayList<StickerPack> items;
    /**
     * Folder relative to the external storage root that gets scanned; it stays empty unless the
     * intent carries a "path" extra, in which case the root itself is scanned.
     */
    private String PATH = "";
    /**
     * Requested decode bounds in pixels for the tray icon and for each sticker, passed as both
     * width and height to FileUtils.decodeSampledBitmapFromFile.
     */
    private int TRAY_SIZE = 96; // 48, 96
    private int STICKER_SIZE = 512; // 128, 256

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);

        if (getIntent().hasExtra("path")) {
            PATH = getIntent().getStringExtra("path");
        }
        noStickerLayout = findViewById(R.id.no_sticker_layout);
        packRecyclerView = findViewById(R.id.sticker_pack_list);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        setTitle("Sticker Packs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> StickerPackListActivity.this.finish());
        mAdView = findViewById(R.id.admob_adview);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")  // Test device ID
                .addTestDevice(getResources().getString(R.string.test_device))  // Test device ID
                .build();
        // The banner loads only while the "is_purchased" preference is false, which is also its
        // default when unset.
        if (!SharedPreferenceUtil.getBoolean("is_purchased", false))
            mAdView.loadAd(adRequest);

        loadStickerPack();
    }

    /**
     * Starts the scan. items must be set by restoreStickerPacks before the task runs, because
     * getImagesFromFolder and the task's onPostExecute both use it.
     */
    private void loadStickerPack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android M storage permissions are granted at runtime, so the scan waits for
            // RxPermissions; with two permissions requested, granted is true only when both are
            // given. Below M they are granted at install time and the scan starts at once.
            new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            Hawk.deleteAll();
                            restoreStickerPacks();
                            loadListAsyncTask = new LoadListAsyncTask(StickerPackListActivity.this);
                            loadListAsyncTask.execute();
                        } else {
                            Toast.makeText(StickerPackListActivity.this, "Enable storage permission!!!", Toast.LENGTH_SHORT).show();
                        }
                    }, Throwable::printStackTrace);
        } else {
            Hawk.deleteAll();
            restoreStickerPacks();
            loadListAsyncTask = new LoadListAsyncTask(StickerPackListActivity.this);
            loadListAsyncTask.execute();
        }
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // A pending whitelist check is cancelled on pause. Its result would only update an adapter
        // the user can no longer see, and onResume starts it again.
        if (whiteListCheckAsyncTask != null && !whiteListCheckAsyncTask.isCancelled()) {
            whiteListCheckAsyncTask.cancel(true);
        }
    }


    /**
     * Each call builds a new adapter and layout manager, adds another divider decoration and
     * another layout listener, then starts a whitelist check on the shown packs.
     */
    private void showStickerPackList(List<StickerPack> stickerPackList) {
        if (noStickerLayout.getVisibility() == View.VISIBLE) {
            noStickerLayout.setVisibility(View.GONE);
        }
        if (packRecyclerView.getVisibility() != View.VISIBLE) {
            packRecyclerView.setVisibility(View.VISIBLE);
        }
        allStickerPacksListAdapter = new StickerPackListAdapter(stickerPackList, onAddButtonClickedListener, this);
        packRecyclerView.setAdapter(allStickerPacksListAdapter);
        packLayoutManager = new LinearLayoutManager(this);
        packLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(packRecyclerView.getContext(), packLayoutManager.getOrientation());
        packRecyclerView.addItemDecoration(dividerItemDecoration);
        packRecyclerView.setLayoutManager(packLayoutManager);
        // The column count depends on measured row widths, which exist only after layout, so it is
        // recomputed on every global layout pass.
        packRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::recalculateColumnCount);
        whiteListCheckAsyncTask = new WhiteListCheckAsyncTask(this);
        whiteListCheckAsyncTask.execute(stickerPackList.toArray(new StickerPack[stickerPackList.size()]));
    }

    /**
     * Uses the first visible row as the sample: a 400px image row with a 70px preview gives 400/70
     * = 5, capped at STICKER_PREVIEW_DISPLAY_LIMIT. A 30px row gives 0, raised to 1. With no row
     * laid out yet the count is left unchanged.
     */
    private void recalculateColumnCount() {
        final int previewSize = getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int firstVisibleItemPosition = packLayoutManager.findFirstVisibleItemPosition();
        StickerPackListItemViewHolder viewHolder = (StickerPackListItemViewHolder) packRecyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition);
        if (viewHolder != null) {
            final int max = Math.max(viewHolder.imageRowView.getMeasuredWidth() / previewSize, 1);
            final int numColumns = Math.min(STICKER_PREVIEW_DISPLAY_LIMIT, max);
            allStickerPacksListAdapter.setMaxNumberOfStickersInARow(numColumns);
        }
    }

    private void showErrorMessage() {
        if (packRecyclerView.getVisibility() == View.VISIBLE) {
            packRecyclerView.setVisibility(View.GONE);
        }
        if (noStickerLayout.getVisibility() != View.VISIBLE) {
            noStickerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves items under the Hawk sticker pack key; the instanceof check also drops null entries
     * from the copy.
     */
    private void storeStickerPacks() {
        String key = ConstantsKt.getHAWK_KEY_STICKERPACKS();
        List<StickerPack> data = new ArrayList<>();
        for (Object obj : items) {
            if (obj instanceof StickerPack) {
                data.add((StickerPack) obj);
            }
        }
        Hawk.put(key, data);
    }

    @SuppressWarnings("unchecked")
    private void restoreStickerPacks() {
        // Hawk returns the stored list untyped, so it is cast back to ArrayList<StickerPack>; with
        // no stored key, items starts as an empty list.
        if (Hawk.contains(ConstantsKt.getHAWK_KEY_STICKERPACKS())) {
            items = (ArrayList<StickerPack>) Hawk.get(ConstantsKt.getHAWK_KEY_STICKERPACKS());
        } else {
            items = new ArrayList<>();
        }
    }

    // scanning for images on folder
    public StickerPack getImagesFromFolder(File curDir, String packName) {
        // Returns null when the folder has no matching images, when listFiles fails, or when the
        // pack already exists in items.
        StickerPack stickerPack = null;
        Log.e(TAG, "getImagesFromFolder: " + curDir.getName());
        // The pack identifier is the folder name passed through FileUtils.removeSpace; it also
        // names the internal storage folder that holds the converted files.
        String id = FileUtils.removeSpace(curDir.getName());
        String createdBy = "DorleZa";
        String trayImage = "tray_icon.png";

        File[] files = curDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Extensions match by exact case, so ".png" and ".PNG" pass but ".Png" does not.
                return name.endsWith(".png") || name.endsWith(".PNG") || name.endsWith(".webp") || name.endsWith(".WEBP");
            }
        });
        if (files != null && files.length > 0) {
            Log.d("Folder ", " ----- " + curDir.getName());
            List<File> listFile = new ArrayList<>(Arrays.asList(files));
            // Sorts oldest first by modification time. Each sticker below is inserted at index 0,
            // so the final list runs newest first: a file from time 1 and one from time 2 give
            // [time 2, time 1].
            Collections.sort(listFile, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    if (f1.lastModified() < f2.lastModified()) return -1;
                    else if (f1.lastModified() == f2.lastModified()) return 0;
                    return 1;
                }
            });
            // contains and indexOf go through StickerPack.equals with a pack built from the id
            // alone, so an existing pack is found by identifier.
            if (items.contains(new StickerPack(id))) {
                int index = items.indexOf(new StickerPack(id));
                StickerPack pack = items.get(index);
                List<Sticker> stickerList = new ArrayList<>();
                Sticker sticker;
                for (int j = 0; j < listFile.size(); j++) {
                    Log.d("File New ::: ", "      - " + listFile.get(j).getAbsolutePath());
                    // Only images that have no converted .webp in internal storage yet are
                    // converted and collected here, and that collection then becomes the pack's
                    // sticker list.
                    String fileName = FileUtils.getFileNameWithoutExtension(listFile.get(j).getName()) + ".webp";
                    File file = new File(getFilesDir().getPath() + "/" + id + "/" + fileName);
                    if (!file.exists()) {
                        if (!copyFileToFileStorage(id, listFile.get(j), false)) continue;
                        sticker = new Sticker(FileUtils.getFileNameWithoutExtension(listFile.get(j).getName()) + ".webp", new ArrayList<String>());
                        sticker.size = listFile.get(j).length();
                        stickerList.add(0, sticker);
                    }
                }
                // Removing and re-adding at the same index keeps the pack's place in items.
                // stickerPack stays null on this path, so the caller adds nothing and the updated
                // pack reaches the screen only through items.
                pack.setStickers(stickerList);
                items.remove(index);
                items.add(index, pack);
            } else {
                List<Sticker> stickerList = new ArrayList<>();
                Sticker sticker;
                for (int j = 0; j < listFile.size(); j++) {
                    Log.d("File ", "      - " + listFile.get(j).getAbsolutePath());
                    // The oldest image that converts is also written as the pack's tray icon, which
                    // is tray_icon.png at TRAY_SIZE.
                    if (!new File(getFilesDir(), id + "/" + trayImage).exists()) {
                        copyFileToFileStorage(id, listFile.get(j), true);
                    }
                    // Images that fail to convert are skipped, so the pack holds only stickers
                    // whose files exist in internal storage.
                    if (!copyFileToFileStorage(id, listFile.get(j), false)) continue;
                    sticker = new Sticker(FileUtils.getFileNameWithoutExtension(listFile.get(j).getName()) + ".webp", new ArrayList<String>());
                    sticker.size = listFile.get(j).length();
                    stickerList.add(0, sticker);
                }
                // The last four constructor arguments are empty strings; the tray image name
                // matches the file that copyFileToFileStorage writes when isTrayImage is true.
                stickerPack = new StickerPack(id, packName, createdBy, trayImage, "", "", "", "");
                stickerPack.setStickers(stickerList);
            }
        }
        return stickerPack;
    }

    /** Returns whether the converted file is in internal storage after the call. */
    private boolean copyFileToFileStorage(String id, File assetPath, boolean isTrayImage) {
        // Creates filesDir/id on first use. The destination is either tray_icon.png or the source
        // name without its extension plus .webp.
        String folderPath = this.getFilesDir().getPath();
        File directory = new File(folderPath + "/" + id);
        if (!directory.isDirectory()) {
            directory.mkdir();
        }
        File destinationFile;
        if (isTrayImage) {
            destinationFile = new File(directory.getPath() + "/" + "tray_icon.png");
        } else
            destinationFile = new File(directory.getPath() + "/" + FileUtils.getFileNameWithoutExtension(assetPath.getName()) + ".webp");
        try {
            // An existing destination is never rewritten and makes the call return true. So
            // "cat.png" and "cat.webp" in one folder map to the same "cat.webp", and only the
            // first one is converted.
            if (assetPath.exists() && assetPath.length() != 0 && !destinationFile.exists()) {
                Bitmap srcBmp = FileUtils.decodeSampledBitmapFromFile(
                        assetPath,
                        isTrayImage ? TRAY_SIZE : STICKER_SIZE,
                        isTrayImage ? TRAY_SIZE : STICKER_SIZE);
                // A bitmap that cannot be decoded creates no file, so the method returns false.
                if (srcBmp == null) return false;
                OutputStream destOutput = new FileOutputStream(destinationFile);
                // The tray icon is stored as PNG, where the quality argument has no effect, and
                // stickers as WEBP at quality 75.
                boolean written = srcBmp.compress(isTrayImage ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.WEBP, isTrayImage ? 100 : 75, destOutput);
                destOutput.close();
                srcBmp.recycle();
                // A failed compress is turned into an IOException, so the catch below deletes the
                // partly written file and the method returns false.
                if (!written) throw new IOException("Could not write " + destinationFile);
                Log.v(TAG, "Copy file successful. -> " + destinationFile.getAbsolutePath());
            } else {
                Log.v(TAG, "Copy file failed. Source file missing.");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            destinationFile.delete();
        }
        return destinationFile.exists();
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // Cancelling the load task makes AsyncTask skip its onPostExecute, so the list is not
        // built for a destroyed screen.
        if (loadListAsyncTask != null && !loadListAsyncTask.isCancelled()) {
            loadListAsyncTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // The adapter is null until the first successful load, so no check runs before the list is
        // shown; after that every resume rechecks all packs in items.
        if (allStickerPacksListAdapter != null) {
            whiteListCheckAsyncTask = new WhiteListCheckAsyncTask(this);
            whiteListCheckAsyncTask.execute(items.toArray(new StickerPack[items.size()]));
        }
    }

    /**
     * Static, with only a weak reference to the activity, so a pending check does not keep a
     * finished activity in memory.
     */
    static class WhiteListCheckAsyncTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        private final WeakReference<StickerPackListActivity> stickerPackListActivityWeakReference;

        WhiteListCheckAsyncTask(StickerPackListActivity stickerPackList) {
            this.stickerPackListActivityWeakReference = new WeakReference<>(stickerPackList);
        }

        @Override
        protected final List<StickerPack> doInBackground(StickerPack... stickerPackArray) {
            StickerPackListActivity stickerPackListActivity = stickerPackListActivityWeakReference.get();
            // With the activity gone, the packs are returned unchanged and onPostExecute will find
            // no activity to update.
            if (stickerPackListActivity == null) {
                return Arrays.asList(stickerPackArray);
            }
            // The array holds the same StickerPack objects as the caller's list, so the whitelist
            // flag set here also shows on those objects in items.
            for (StickerPack stickerPack : stickerPackArray) {
                stickerPack.setIsWhitelisted(WhitelistCheck.isWhitelisted(stickerPackListActivity, stickerPack.identifier));
            }
            return Arrays.asList(stickerPackArray);
        }

        @Override
        protected void onPostExecute(List<StickerPack> stickerPackList) {
            StickerPackListActivity stickerPackListActivity = stickerPackListActivityWeakReference.get();
            if (stickerPackListActivity != null) {
                // Gives the checked list to the adapter and redraws every row, so each add button
                // reflects the new whitelist state.
                stickerPackListActivity.allStickerPacksListAdapter.setStickerPackList(stickerPackList);
                stickerPackListActivity.allStickerPacksListAdapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadListAsyncTask extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>> {
        private final WeakReference<StickerPackListActivity> contextWeakReference;

        LoadListAsyncTask(StickerPackListActivity stickerPackList) {
            this.contextWeakReference = new WeakReference<>(stickerPackList);
        }

        @Override
        protected Pair<String, ArrayList<StickerPack>> doInBackground(Void... voids) {
            ArrayList<StickerPack> stickerPackList = new ArrayList<>();
            try {
                Context context = contextWeakReference.get();
                if (context != null) {
                    String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
                    File folder = new File(sdCard, PATH);
                    if (folder.exists())
                        Log.e(TAG, "doInBackground: Exist");
                    // The PATH folder itself is scanned as one pack named "WhatsBlue", then each
                    // direct subfolder as a pack named after the folder; deeper folders are not
                    // visited.
                    StickerPack stickerPack = getImagesFromFolder(folder, "WhatsBlue");
                    if (stickerPack != null) {
                        stickerPackList.add(stickerPack);
                    }
                    if (folder.isDirectory()) {
                        File[] dir = folder.listFiles(new FileFilter() {
                            public boolean accept(File file) {
                                return file.isDirectory();
                            }
                        });
                        if (dir != null && dir.length > 0) {
                            for (int i = 0; i < dir.length; i++) {
                                File curDir = dir[i];
                                if (curDir.isDirectory()) {
                                    //add images
                                    stickerPack = getImagesFromFolder(curDir, curDir.getName());
                                    if (stickerPack != null) {
                                        stickerPackList.add(stickerPack);
                                    }
                                }
                            }
                        }
                    }
                    // A scan that finds no new packs counts as an error, as does any exception,
                    // whose toString becomes the message.
                    if (stickerPackList.size() > 0) {
                        return new Pair<>(null, stickerPackList);
                    } else {
                        return new Pair<>("no stickers pack found!!!\n\nPlease download .png or .webp images", null);
                    }
                } else {
                    return new Pair<>("could not fetch sticker packs", null);
                }
            } catch (Exception e) {
                Log.e("EntryActivity", "error fetching sticker packs", e);
                return new Pair<>(e.toString(), null);
            }
        }

        @Override
        protected void onPostExecute(Pair<String, ArrayList<StickerPack>> stringListPair) {
            StickerPackListActivity stickerPackListActivity = contextWeakReference.get();
            if (stickerPackListActivity != null) {
                // Only the visibility switch is shown for an error; the message text in first is
                // not displayed.
                if (stringListPair.first != null) {
                    showErrorMessage();
                } else {
                    // New packs are appended to items, the full list is saved to Hawk, and all of
                    // items, not only the new packs, is shown.
                    items.addAll(stringListPair.second);
                    storeStickerPacks();
                    showStickerPackList(items);
                }
            }
        }
    }

}
