/*
 * Start screen whose three buttons each open another activity: the text styler, the sticker pack
 * list and the sticker editor.
 */
package com.dorleza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorleza.R;

/**
 * Launcher screen: one button for each of the app's screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_fancy_text).setOnClickListener(v ->
                startActivity(new Intent(this, StylingActivity.class)));
        // The "path" extra carries the same folder name under external storage that
        // TextStyleActivity.save writes its PNGs into.
        findViewById(R.id.btn_sticker_packs).setOnClickListener(v ->
                startActivity(new Intent(this, StickerPackListActivity.class).putExtra("path", ".WhatsBlueClip")));
        findViewById(R.id.btn_text_sticker).setOnClickListener(v ->
                startActivity(new Intent(this, TextStyleActivity.class)));
    }
}
