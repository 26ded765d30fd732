/*
 * Checks StylingActivity's preview rows and share buttons and FinalActivity's copy and share
 * buttons under Robolectric. Row views are found by resource name. Each row's text is compared
 * with the HTML-rendered output of the matching public styleN method, which is called through
 * reflection. Screens that a click starts are not launched; their intents are read back from the
 * shadow activity.
 */
package com.dorleza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toolbar;
import android.widget.TextView;

import com.dorleza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The fancy-text screens: StylingActivity's preview rows and FinalActivity's copy and share.
 */
@RunWith(RobolectricTestRunner.class)
public class FancyTextTest {

    /**
     * Builds a resumed activity and then types into the input field. The checks rely on the rows
     * updating from this text change.
     */
    private StylingActivity styling(String text) {
        StylingActivity activity = Robolectric.buildActivity(StylingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.inputin)).setText(text);
        return activity;
    }

    /**
     * Finds a view id by name in the com.dorleza package, so a loop can reach style1 to style33
     * without naming each R.id. It returns 0 when no such id exists.
     */
    private static int id(String name) {
        return org.robolectric.RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", "com.dorleza");
    }

    @Test
    public void typingFillsEveryRowWithItsStyle() throws Exception {
        StylingActivity activity = styling("Fancy me");
        // Row 1 is compared with style2 and row 2 with style1. Every other row n is compared with
        // styleN; for example, row 5 must show style5("Fancy me").
        for (int row = 1; row <= 33; row++) {
            // the first two rows show style2 and style1
            int style = row == 1 ? 2 : row == 2 ? 1 : row;
            // Reflection requires each styleN to be public and to take a single String.
            String styled = (String) StylingActivity.class.getMethod("style" + style, String.class)
                    .invoke(activity, "Fancy me");
            // The expected value goes through Html.fromHtml, so a style that returns markup is
            // compared as its rendered plain text.
            assertEquals("row " + row, Html.fromHtml(styled).toString(),
                    ((TextView) activity.findViewById(id("style" + row))).getText().toString());
        }
    }

    @Test
    public void startsWithHello() {
        StylingActivity activity = Robolectric.buildActivity(StylingActivity.class).setup().get();
        // Before anything is typed, the rows show the styled form of "Hello".
        assertEquals(Html.fromHtml(activity.style3("Hello")).toString(),
                ((TextView) activity.findViewById(R.id.style3)).getText().toString());
    }

    @Test
    public void rowAndShareButtonOpenFinalActivityThroughTheInterstitial() {
        StylingActivity activity = styling("abc");
        // The row's text is read before the click, so the extra must equal exactly what the row
        // displayed.
        String row13 = ((TextView) activity.findViewById(R.id.style13)).getText().toString();
        activity.findViewById(R.id.style13).performClick();
        // getNextStartedActivity removes the recorded intent, so the share7 check below sees only
        // the second start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(row13, next.getStringExtra("text"));

        activity.findViewById(R.id.share7).performClick();
        assertEquals(((TextView) activity.findViewById(R.id.style7)).getText().toString(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("text"));
    }

    @Test
    public void toolbarArrowFinishes() {
        StylingActivity activity = styling("abc");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation arrow has no id of its own, so it is found as the toolbar's ImageButton
        // child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextOnlyToasts() {
        StylingActivity activity = styling("");
        // With empty text, the share button only shows a toast. The null intent shows that no
        // screen was opened.
        activity.findViewById(R.id.share1).performClick();
        assertEquals("Text is empty.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void finalActivityCopiesAndShares() {
        // Circled letters check that non-ASCII text passes unchanged through the extra, the view,
        // the clipboard and the share intent.
        Intent intent = new Intent().putExtra("text", "ⓗⓘ");
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
        assertEquals("ⓗⓘ", ((TextView) activity.findViewById(R.id.final_text)).getText().toString());

        activity.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ⓗⓘ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.btn_share).performClick();
        // Sharing goes through a chooser, and the SEND intent itself travels inside the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("ⓗⓘ", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
