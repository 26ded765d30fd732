/*
 * Builds a sticker image. Text and image stickers are added as child views of a FrameLayout
 * canvas, and each can be dragged or tapped to select it. Panels opened into panel_container call
 * back into the public add and setSelected methods, which act only on the one selected sticker.
 * Pencil colour and width come from fixed lists in two dialogs. Saving first asks for storage
 * write permission, then renders the canvas layout to a bitmap and writes it as a PNG.
 */
package com.dorleza.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorleza.R;
import com.dorleza.fragment.EditorFragment;
import com.dorleza.fragment.ImagesFragment;
import com.dorleza.fragment.PencilFragment;
import com.dorleza.fragment.TextstyleFragment;
import com.dorleza.view.DrawingView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The sticker editor: text and image stickers on a drawing canvas, edited through four panels
 * (text, images, style, pencil), and saved as a PNG into .WhatsBlueClip, where the sticker packs
 * are made from.
 */
public class TextStyleActivity extends AppCompatActivity {
    /**
     * These are parallel arrays: a dialog row index picks both the shown name and the value, so
     * each pair must keep the same length and order. For example, choosing "Blue" (index 3) sets
     * Color.BLUE.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.WHITE};
    private static final String[] COLOR_NAMES = {"Black", "Red", "Green", "Blue", "Yellow", "White"};
    /**
     * These widths are passed to DrawingView.setPaintStrokeWidth, indexed like STROKE_NAMES. For
     * example, "Thick" (index 2) gives 20.
     */
    private static final float[] STROKE_WIDTHS = {5, 10, 20, 40};
    private static final String[] STROKE_NAMES = {"Thin", "Medium", "Thick", "Extra thick"};

    /**
     * The drawing surface whose paint colour and stroke width the two dialogs change.
     */
    public DrawingView mDrawingView;
    /** The text sticker added last; null before the first. */
    public TextView tv_sticker;
    /**
     * Container that every sticker is added to and that save renders into the PNG.
     */
    private FrameLayout canvasLayout;
    /** The sticker tapped last; a second tap clears it. */
    private View selected;
    /** Where the finger went down on the sticker it touches, and whether it has dragged it since. */
    private float touchX, touchY;
    private boolean dragging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_style);
        canvasLayout = findViewById(R.id.canvas);
        mDrawingView = findViewById(R.id.drawing_view);

        // The text panel gets the selected sticker's text and whether a text sticker is selected.
        // With nothing or an image selected, it gets an empty string and false.
        findViewById(R.id.btn_text).setOnClickListener(v -> openPanel(EditorFragment.newInstance(
                selected instanceof TextView ? ((TextView) selected).getText().toString() : "",
                selected instanceof TextView)));
        // The images panel only learns whether an image sticker is selected; its first argument is
        // always empty here.
        findViewById(R.id.btn_image).setOnClickListener(v ->
                openPanel(ImagesFragment.newInstance("", selected instanceof ImageView)));
        findViewById(R.id.btn_style).setOnClickListener(v ->
                openPanel(TextstyleFragment.newInstance(selected instanceof TextView)));
        findViewById(R.id.btn_pencil).setOnClickListener(v -> openPanel(PencilFragment.newInstance()));
        // RxPermissions requests WRITE_EXTERNAL_STORAGE and emits whether it was granted. save
        // runs only on a grant, because it writes under external storage.
        findViewById(R.id.btn_save).setOnClickListener(v -> new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) save();
                    else Toast.makeText(this, "Enable storage permission!!!", Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Replaces whatever panel is shown and adds the change to the back stack, so Back removes this
     * panel and shows the previous one.
     */
    private void openPanel(Fragment panel) {
        getSupportFragmentManager().beginTransaction().replace(R.id.panel_container, panel)
                .addToBackStack(null).commit();
    }

    /**
     * Every sticker gets the same two listeners. The touch listener consumes all events and turns
     * a non-moving touch into performClick, which runs select. The sticker starts centred in the
     * canvas at the given size.
     */
    private void addSticker(View sticker, int width, int height) {
        sticker.setOnClickListener(this::select);
        sticker.setOnTouchListener(this::dragOrTap);
        canvasLayout.addView(sticker, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }

    /** A finger that moves drags the sticker, which stays where it is let go; one that does not taps it. */
    private boolean dragOrTap(View sticker, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - touchX, dy = event.getY() - touchY;
                // Once the finger has moved past the system touch slop, the gesture stays a drag
                // until it ends; smaller jitter leaves the sticker in place. getX and getY are in
                // the sticker's own coordinates, which move with its translation, so adding dx and
                // dy on each event keeps the sticker under the finger. With a slop of 24 px, a
                // move of (10, 5) is ignored and a move of (30, 0) starts the drag.
                if (dragging || Math.hypot(dx, dy) > ViewConfiguration.get(this).getScaledTouchSlop()) {
                    dragging = true;
                    sticker.setTranslationX(sticker.getTranslationX() + dx);
                    sticker.setTranslationY(sticker.getTranslationY() + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) sticker.performClick();
                break;
        }
        // Returning true claims the whole gesture, which is why a tap has to reach select through
        // performClick on ACTION_UP.
        return true;
    }

    /**
     * Works as a toggle. The old selection loses its highlight first. Tapping the selected sticker
     * again leaves nothing selected; any other sticker becomes the selection and gets a
     * translucent blue background. Calling it with the current selection, as save does, just
     * clears the selection.
     */
    private void select(View sticker) {
        if (selected != null) selected.setBackground(null);
        selected = sticker == selected ? null : sticker;
        if (selected != null) selected.setBackgroundColor(0x402196F3);
    }

    /**
     * Always adds a new sticker with 36sp black text and makes it tv_sticker; it does not select
     * the new sticker.
     */
    public void addText(String text) {
        tv_sticker = new TextView(this);
        tv_sticker.setText(text);
        tv_sticker.setTextSize(36);
        tv_sticker.setTextColor(Color.BLACK);
        addSticker(tv_sticker, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Does nothing unless the selected sticker is a TextView; the other setSelected methods use
     * the same guard for their own view type.
     */
    public void setSelectedText(String text) {
        if (selected instanceof TextView) ((TextView) selected).setText(text);
    }

    public void addImage(Bitmap bitmap) {
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        // Converts 160dp to pixels, so image stickers have the same physical size on every screen;
        // at density 2.0 they are 320x320 px.
        int size = (int) (160 * getResources().getDisplayMetrics().density);
        addSticker(image, size, size);
    }

    public void setSelectedImage(Bitmap bitmap) {
        if (selected instanceof ImageView) ((ImageView) selected).setImageBitmap(bitmap);
    }

    /**
     * Clearing the shader first drops any gradient set earlier, so the text shows its own colour
     * again under the new shadow. The font is loaded from assets/fonts/<fontname>.ttf on each
     * call.
     */
    public void setSelectedStyle(float radius, float dx, float dy, int color, String fontname) {
        if (selected instanceof TextView) {
            TextView text = (TextView) selected;
            text.getPaint().setShader(null);
            text.setShadowLayer(radius, dx, dy, color);
            text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontname + ".ttf"));
        }
    }

    public void setSelectedGradient(String startcolor, String endcolor) {
        if (selected instanceof TextView) {
            TextView text = (TextView) selected;
            // The gradient spans the view's current width and height, so it runs corner to corner
            // over the text as laid out now. Color.parseColor throws IllegalArgumentException for
            // a colour string it cannot read.
            text.setLayerType(View.LAYER_TYPE_SOFTWARE, text.getPaint());
            text.getPaint().setShader(new LinearGradient(0, 0, text.getWidth(), text.getHeight(),
                    Color.parseColor(startcolor), Color.parseColor(endcolor), Shader.TileMode.CLAMP));
        }
    }

    public void startColorPickerDialog() {
        new AlertDialog.Builder(this).setTitle("Stroke colour")
                .setItems(COLOR_NAMES, (dialog, which) -> mDrawingView.setPaintColor(COLORS[which]))
                .show();
    }

    public void startStrokeSelectorDialog() {
        new AlertDialog.Builder(this).setTitle("Stroke size")
                .setItems(STROKE_NAMES, (dialog, which) -> mDrawingView.setPaintStrokeWidth(STROKE_WIDTHS[which]))
                .show();
    }

    /** Draws the canvas, drawing and stickers where they stand, without the selection mark, into a new PNG. */
    private void save() {
        // Must run before draw, because draw renders backgrounds as they are at that moment. After
        // it runs, no sticker is selected.
        select(selected);
        // The bitmap matches the canvas layout's current size in pixels; createBitmap throws if
        // either side is 0, as it is before layout.
        Bitmap bitmap = Bitmap.createBitmap(canvasLayout.getWidth(), canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
        canvasLayout.draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory(), ".WhatsBlueClip");
        folder.mkdirs();
        // The millisecond timestamp gives each save a new file name, so an earlier sticker is not
        // overwritten.
        File file = new File(folder, "sticker_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored and transparent areas stay
            // transparent.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // The bitmap is only needed for the write, so its pixel memory is released whether the
        // write succeeded or failed.
        bitmap.recycle();
    }
}
