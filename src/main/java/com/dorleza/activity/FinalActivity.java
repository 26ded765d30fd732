/*
 * Displays a string passed in the "text" extra and offers two actions on it. The copy button puts
 * the string on the system clipboard as plain text. The share button sends it through a chooser of
 * apps that accept text/plain.
 */
package com.dorleza.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.dorleza.R;

/**
 * Shows the text chosen in StylingActivity (the "text" extra) and copies or shares it.
 */
public class FinalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        // This is null when the extra is missing. Both listeners capture this same value, so they
        // copy or share the string as it arrived and not whatever the TextView shows later.
        String text = getIntent().getStringExtra("text");
        ((TextView) findViewById(R.id.final_text)).setText(text);

        findViewById(R.id.btn_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
        });

        findViewById(R.id.btn_share).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        });
    }
}
