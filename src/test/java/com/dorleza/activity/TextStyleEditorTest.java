/*
 * Drives the sticker editor's canvas and the panels that its buttons open into panel_container
 * through the fragment back stack. The helpers click views, pick list items and dispatch touch and
 * key events. After each action they idle the main looper, so fragment transactions and posted
 * work finish before the checks. The drawing view is read back by rendering it into a bitmap.
 * Saving is checked through files in .WhatsBlueClip on the emulated storage, the folder whose
 * images the images panel lists.
 */
package com.dorleza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorleza.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The sticker editor and its four panels: text, images, pencil and style, and saving.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStyleEditorTest {
    private TextStyleActivity activity;
    private ViewGroup canvas;
    private File folder;

    @Before
    public void setUp() {
        // Write permission is granted up front, so saving needs no runtime request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        folder = new File(Environment.getExternalStorageDirectory(), ".WhatsBlueClip");
        activity = Robolectric.buildActivity(TextStyleActivity.class).setup().get();
        canvas = activity.findViewById(R.id.canvas);
    }

    /**
     * Idling after the click lets the panel's fragment transaction finish before the next view
     * lookup.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the text panel, types the text and confirms. On success the panel closes, as the first
     * test checks.
     */
    private void addText(String text) {
        click(R.id.btn_text);
        ((EditText) activity.findViewById(R.id.Edt_txt)).setText(text);
        click(R.id.Btn_editor);
    }

    private void pick(int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void image(String name, int width) throws Exception {
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, 50, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Sends a three-event gesture through the midpoint. For example, (10,50) to (150,50) passes
     * through (80,50), the pixel that pixel(80, 50) checks.
     */
    private void stroke(float fromX, float fromY, float toX, float toY) {
        View view = activity.mDrawingView;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Renders only the drawing view into a bitmap of its own size, so pixels no stroke has touched
     * have alpha 0.
     */
    private int pixel(int x, int y) {
        View view = activity.mDrawingView;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /**
     * Touches go to the canvas container, which decides which sticker is hit and moved.
     */
    private void touchCanvas(int action, float x, float y) {
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks an item in the most recent list dialog, either the colour picker or the size picker.
     */
    private void chooseInLatestDialog(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
    }

    @Test
    public void textPanelAddsThenEditsTheSelectedSticker() {
        addText("Hello");
        TextView sticker = activity.tv_sticker;
        assertEquals("Hello", sticker.getText().toString());
        // The canvas already holds one child before any sticker, so the first sticker is child 1.
        // Confirming also closes the panel, so its input is gone.
        assertSame(sticker, canvas.getChildAt(1));
        assertNull(activity.findViewById(R.id.Edt_txt));

        // Clicking the sticker selects it. The text panel then shows its text, and confirming
        // edits that sticker instead of adding one, so the canvas keeps two children.
        sticker.performClick();
        click(R.id.btn_text);
        EditText input = activity.findViewById(R.id.Edt_txt);
        assertEquals("Hello", input.getText().toString());
        input.setText("Bye");
        click(R.id.Btn_editor);
        assertEquals("Bye", sticker.getText().toString());
        assertEquals(2, canvas.getChildCount());
    }

    @Test
    public void aDraggedStickerStaysAsideAndATouchSelectsTheOneBelow() {
        addText("First");
        addText("Second");
        // Both stickers are placed at the same spot, and the gesture there moves "Second", the
        // sticker touched last.
        float x = canvas.getWidth() / 2f, y = canvas.getHeight() / 2f;
        touchCanvas(MotionEvent.ACTION_DOWN, x, y);
        touchCanvas(MotionEvent.ACTION_MOVE, x, y + 60);
        touchCanvas(MotionEvent.ACTION_MOVE, x, y + 120);
        touchCanvas(MotionEvent.ACTION_UP, x, y + 120);
        // Dragging 120 px down moves the sticker by exactly the finger's travel.
        assertEquals(120, activity.tv_sticker.getTranslationY(), 0);

        // Only "First" is left under the original spot, so a tap there selects it and the text
        // panel shows "First".
        touchCanvas(MotionEvent.ACTION_DOWN, x, y);
        touchCanvas(MotionEvent.ACTION_UP, x, y);
        click(R.id.btn_text);
        assertEquals("First", ((EditText) activity.findViewById(R.id.Edt_txt)).getText().toString());
    }

    @Test
    public void emptyTextToastsAndKeepsThePanel() {
        click(R.id.btn_text);
        click(R.id.Btn_editor);
        assertEquals("Enter text!", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.Edt_txt));
        assertNull(activity.tv_sticker);
    }

    @Test
    public void imagesPanelAddsAndReplacesImageStickers() throws Exception {
        // There are two images at the root and one empty subfolder. Only positions 0 and 1 are
        // bound, so the folder is not listed.
        image("wide.png", 120);
        image("narrow.png", 30);
        new File(folder, "a pack").mkdirs();
        click(R.id.btn_image);
        RecyclerView list = activity.findViewById(R.id.Recycler_sticker);
        assertNotNull(list.findViewHolderForAdapterPosition(1));
        assertNull(list.findViewHolderForAdapterPosition(2));

        pick(R.id.Recycler_sticker, 0);
        ImageView sticker = (ImageView) canvas.getChildAt(1);
        // The images are 120 and 30 wide, and the test does not rely on their order, so after the
        // replacement the width must be the other one: 150 minus the first.
        int firstWidth = ((BitmapDrawable) sticker.getDrawable()).getBitmap().getWidth();

        sticker.performClick();
        click(R.id.btn_image);
        pick(R.id.Recycler_sticker, 1);
        // Picking an image while an image sticker is selected replaces its bitmap instead of
        // adding a third child.
        assertEquals(2, canvas.getChildCount());
        assertEquals(150 - firstWidth, ((BitmapDrawable) sticker.getDrawable()).getBitmap().getWidth());

        // the text panel pops back to the grid, which lists each image once again
        addText("Hi");
        list = activity.findViewById(R.id.Recycler_sticker);
        assertNotNull(list.findViewHolderForAdapterPosition(1));
        assertNull(list.findViewHolderForAdapterPosition(2));
    }

    @Test
    public void pencilDrawsOnlyWhileItsPanelIsOpen() {
        // The pencil panel is closed, so the drawing view ignores touches and the pixel stays
        // transparent.
        stroke(10, 50, 150, 50);
        assertEquals(0, Color.alpha(pixel(80, 50)));

        click(R.id.btn_pencil);
        stroke(10, 50, 150, 50);
        // The default paint is opaque black and 10 wide, which covers y=50 at x=80.
        assertEquals(Color.BLACK, pixel(80, 50));

        // Closing the panel turns touches off again.
        activity.getFragmentManager().popBackStackImmediate();
        stroke(10, 100, 150, 100);
        assertEquals(0, Color.alpha(pixel(80, 100)));
    }

    @Test
    public void pencilUndoRedoEraseAndClear() {
        click(R.id.btn_pencil);
        stroke(10, 50, 150, 50);
        // The erase stroke crosses the black line vertically at x=80 and clears it there, while
        // x=120 stays black.
        click(R.id.Linear_erase);
        stroke(80, 10, 80, 90);
        assertEquals(0, Color.alpha(pixel(80, 50)));
        assertEquals(Color.BLACK, pixel(120, 50));

        // Undo removes the erase stroke, and black returns. Redo reapplies the erase. Clear all
        // then removes every stroke.
        click(R.id.Linear_undo);
        assertEquals(Color.BLACK, pixel(80, 50));
        click(R.id.Linear_redo);
        assertEquals(0, Color.alpha(pixel(80, 50)));
        click(R.id.Linear_clearall);
        assertEquals(0, Color.alpha(pixel(120, 50)));
    }

    @Test
    public void pencilColourAndSizeDialogsChangeThePaint() {
        click(R.id.btn_pencil);
        click(R.id.Linear_strokcolor);
        // Item 1 of the colour dialog gives red. Item 3 of the size dialog gives a width that
        // reaches y=65 from a line at y=50, so the stroke is at least about 30 wide.
        chooseInLatestDialog(1);
        click(R.id.Linear_stroksize);
        chooseInLatestDialog(3);
        stroke(10, 50, 150, 50);
        assertEquals(Color.RED, pixel(80, 50));
        assertEquals(Color.RED, pixel(80, 65));
    }

    @Test
    public void stylePanelSetsShadowGradientAndFont() {
        addText("Styled");
        TextView sticker = activity.tv_sticker;
        click(R.id.btn_style);
        // A gradient sets a LinearGradient shader. Picking a style afterwards removes the shader
        // and sets a shadow, with radius 5 for style 1.
        pick(R.id.Recycler_gradient, 1);
        assertTrue(sticker.getPaint().getShader() instanceof LinearGradient);
        pick(R.id.Recycler_style, 1);
        assertNull(sticker.getPaint().getShader());
        assertEquals(5f, sticker.getShadowRadius(), 0);
        // After the panel closes, the sticker is selected again and restyled. This shows that
        // styles apply to the selected sticker and that style 2 also changes the shadow colour and
        // the typeface.
        activity.getFragmentManager().popBackStackImmediate();

        Typeface font = sticker.getTypeface();
        sticker.performClick();
        click(R.id.btn_style);
        pick(R.id.Recycler_gradient, 2);
        assertTrue(sticker.getPaint().getShader() instanceof LinearGradient);
        pick(R.id.Recycler_style, 2);
        assertNull(sticker.getPaint().getShader());
        assertEquals(Color.parseColor("#ff1744"), sticker.getShadowColor());
        assertNotEquals(font, sticker.getTypeface());
    }

    @Test
    public void saveWritesAPngThatTheImagesPanelLists() {
        addText("Save me");
        // Saving writes one PNG as wide as the canvas into the folder and shows a toast naming
        // where it went.
        click(R.id.btn_save);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(canvas.getWidth(), png.getWidth());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to "));

        click(R.id.btn_image);
        // The saved picture is the only image in the folder. Picking it adds an image sticker
        // beside the text, making three children.
        pick(R.id.Recycler_sticker, 0);
        assertEquals(3, canvas.getChildCount());
    }

    @Test
    public void backKeyInAPanelPopsEveryPanel() {
        click(R.id.btn_text);
        click(R.id.btn_image);
        assertEquals(2, activity.getFragmentManager().getBackStackEntryCount());
        View panel = activity.getFragmentManager().findFragmentById(R.id.panel_container).getView();
        // The back key on the current panel pops both stacked panels at once, leaving the back
        // stack and the container empty.
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.panel_container)).getChildCount());
    }
}
