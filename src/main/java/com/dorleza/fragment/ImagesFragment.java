/*
 * Lists the image files of one pack folder in a four-column grid and passes the tapped image to
 * the hosting TextStyleActivity. newInstance stores the pack name and edit flag, and onCreate
 * reads them back. onViewCreated must call initializeView before FetchImages, because FetchImages
 * fills the shared uriArrayList and then notifies the adapter created there. ImageAdapter reports
 * a tap through onImageClick with a Bitmap. The bitmap replaces the selected image when editing,
 * or is added as a new image otherwise.
 */
package com.dorleza.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.R;
import com.dorleza.activity.TextStyleActivity;
import com.dorleza.adapter.ImageAdapter;

import java.io.File;
import java.util.ArrayList;

public class ImagesFragment extends Fragment implements ImageAdapter.onImage {


    View view;
    TextStyleActivity activity;
    private RecyclerView recyclerView_images;
    /**
     * Picks between setSelectedImage and addImage in onImageClick.
     */
    Boolean is_edit = false;

    private ImageAdapter imageAdapter;
    /**
     * Stays empty when there are no arguments. If arguments exist but lack "packname", getString
     * without a default returns null.
     */
    private String packName = "";
    /**
     * The same list object is given to ImageAdapter. FetchImages therefore refills it in place and
     * notifies the adapter instead of assigning a new list.
     */
    private ArrayList<Uri> uriArrayList = new ArrayList<>();

    public static ImagesFragment newInstance(String pack_name, Boolean is_edit) {

        ImagesFragment fragment = new ImagesFragment();
        Bundle args = new Bundle();
        args.putString("packname", pack_name);
        args.putBoolean("is_edit", is_edit);
        fragment.setArguments(args);
        return fragment;
    }

    public ImagesFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TextStyleActivity) getActivity();
        Bundle args = getArguments();
        if (args != null) {
            packName = args.getString("packname");
            is_edit = args.getBoolean("is_edit", false);


        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Removes a view kept from a previous onCreateView from its old parent before it is
        // replaced.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            view = inflater.inflate(R.layout.fragment_images, container, false);

        } catch (InflateException e) {
            e.printStackTrace();
        }
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // On back key release, clears the whole back stack, the same action as the Img_back
        // button.
        view.setOnKeyListener((v, keyCode, event) -> {

            Log.i("<<BACK>>", "keyCode: " + keyCode);
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    Log.i("<<BACK>>", "onKey Back listener is working!!!");
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return true;

                }


            }
            return false;
        });

        initializeView();
        FetchImages(packName);
    }

    /**
     * Appends one Uri per regular file in <external storage>/.WhatsBlueClip/<packName>. Subfolders
     * are skipped. A missing folder leaves the list empty and shows an empty grid. The list is
     * cleared first, so a recreated view lists each file once.
     */
    private void FetchImages(String packName) {

        File mFile = Environment.getExternalStorageDirectory();
        // java.io.File joins a child that starts with a separator under the parent, so the path
        // stays under the external storage root.
        File dirPath = new File(mFile, "/.WhatsBlueClip/" + packName);

        Uri uri;
        uriArrayList.clear();
        if (dirPath.exists()) {

            File[] imgFiles = dirPath.listFiles();

            // listFiles() returns null when the directory cannot be read
            if (imgFiles != null) {
                for (File file : imgFiles) {
                    if (file.isFile()) {
                        Log.i("file names", file.getName());
                        // From Android N on, a content URI is built with FileProvider under this
                        // authority. getUriForFile throws IllegalArgumentException for a file
                        // outside the provider's configured paths. Older versions use a plain file
                        // URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(activity, "com.dorleza.fileprovider", file);
                        } else
                            uri = Uri.fromFile(file);
                        if (uri != null) uriArrayList.add(uri);
                    }
                }
            }

        }

        imageAdapter.notifyDataSetChanged();


    }

    private void initializeView() {

        view.findViewById(R.id.Img_back).setOnClickListener(view ->
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE));


        recyclerView_images = view.findViewById(R.id.Recycler_sticker);
        // Four cells per row. For example, 10 files fill two full rows and two cells of a third.
        recyclerView_images.setLayoutManager(new GridLayoutManager(activity, 4));
        // The adapter receives this fragment as its tap callback, which leads to onImageClick.
        imageAdapter = new ImageAdapter(uriArrayList, activity, this);
        recyclerView_images.setAdapter(imageAdapter);
    }

    @Override
    public void onImageClick(Bitmap sticker) {

        // A null bitmap from the adapter is ignored in both modes.
        if (is_edit) {
            if (sticker != null) activity.setSelectedImage(sticker);

        } else {
            if (sticker != null) activity.addImage(sticker);

        }

    }
}
