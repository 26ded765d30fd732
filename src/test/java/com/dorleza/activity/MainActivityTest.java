/*
 * Checks each main-screen button by building a fresh MainActivity, clicking the button and reading
 * the intent it started. The sticker-pack button must also pass the folder name ".WhatsBlueClip"
 * as the "path" extra.
 */
package com.dorleza.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorleza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new activity for each click keeps an intent left over from one button from being read by
     * the next check.
     */
    private Intent clickAndGetNext(int buttonId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        assertEquals(StylingActivity.class.getName(),
                clickAndGetNext(R.id.btn_fancy_text).getComponent().getClassName());

        Intent packs = clickAndGetNext(R.id.btn_sticker_packs);
        assertEquals(StickerPackListActivity.class.getName(), packs.getComponent().getClassName());
        assertEquals(".WhatsBlueClip", packs.getStringExtra("path"));

        assertEquals(TextStyleActivity.class.getName(),
                clickAndGetNext(R.id.btn_text_sticker).getComponent().getClassName());
    }
}
