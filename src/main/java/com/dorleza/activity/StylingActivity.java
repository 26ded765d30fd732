/*
 * Shows a screen that turns text typed into one input box into many decorated variants, then
 * passes a chosen string on to a follow-up screen, with ads shown first to users whose purchase
 * flag is not set. onCreate builds the toolbar and the shared ad request, prepares the
 * interstitial, then attaches a text watcher and seeds the box, so the watcher sees the seed text
 * the same way it sees typed input. The thirty-three style methods each lowercase their input and
 * rebuild it one UTF-16 char at a time, mostly through a per-letter switch that appends HTML
 * numeric character references as literal text. share stores the accepted string in a field and
 * either shows the interstitial, whose close callback opens the next screen, or opens that screen
 * at once; copy takes the same path.
 */
package com.dorleza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorleza.R;
import com.dorleza.util.SharedPreferenceUtil;

/**
 * Holds both the screen wiring and the text transforms. The style methods are public instance
 * methods that read no fields, and the watcher is handed this activity, so anything that builds
 * previews from it reaches the transforms through this object.
 */
public class StylingActivity extends AppCompatActivity {
    /**
     * Last string accepted by share. openNextActivity reads it, sometimes much later from the
     * interstitial's close callback, so share must assign it before any ad is shown. It is null
     * until the first successful share and is replaced by each later one.
     */
    String final_text;
    /**
     * Created once in LoadAD during onCreate and reused for every later show; its close listener
     * reloads it from adRequest after each display.
     */
    private InterstitialAd interstitialAd;
    /**
     * Built once in initializeToolbar and reused for the banner and for every interstitial load,
     * including the reloads in onAdClosed. LoadAD reads it, so initializeToolbar has to run first
     * or LoadAD would pass null.
     */
    private AdRequest adRequest;
    /**
     * Kept in a field so that onPause, onResume and onDestroy forward their lifecycle calls to the
     * same banner that was loaded in initializeToolbar.
     */
    private AdView mAdView_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before content is added, so this call must stay
        // above setContentView; the platform throws if it comes after.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_styling);
        // Must come before LoadAD, because this is where adRequest is built and LoadAD loads the
        // interstitial with it.
        initializeToolbar();

        // Creates the interstitial and, when the purchase flag is not set, starts loading it now,
        // so an ad may already be loaded by the time share is called.
        LoadAD();
        // The layout's "inputin" view must be an EditText. Any other view type fails here with a
        // ClassCastException.
        EditText editText = findViewById(R.id.inputin);
        // The watcher refills every preview row from the whole text on each change.
        editText.addTextChangedListener(new StylingTextWatcher(this));
        // Runs after the listener is attached, so the seed word goes through the watcher just as
        // typed text would; setting it before addTextChangedListener would leave the watcher
        // unaware of it until the first edit.
        editText.setText("Hello");
    }

    /**
     * Installs the layout's toolbar as the support action bar with an up arrow, then builds the
     * shared ad request and loads the banner unless the purchase flag is set. getSupportActionBar
     * returns the toolbar-backed bar only because setSupportActionBar ran first; calling the two
     * display setters before it could fail on a null bar.
     */
    private void initializeToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Fancy Text");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The arrow finishes this activity directly, so it pops off the back stack and the screen
        // that started it reappears; no parent-activity navigation is involved.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StylingActivity.this.finish();//closing activity
            }
        });

        // The layout must hold an AdView under this id for the load below; when the id is missing
        // the lookup yields null.
        mAdView_banner = findViewById(R.id.admob_adview);

        // code for test devices

       adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("44BA7F086DAFB6DBE5B40BAFBF8269DC").build();


        // The flag defaults to false, so a missing preference counts as not purchased and the
        // banner loads. The same key is read here, in LoadAD and in share; renaming it in one
        // place and not the others would split ad behaviour between banner and interstitial.
        if (!SharedPreferenceUtil.getBoolean("is_purchased", false)) {
            mAdView_banner.loadAd(adRequest);
        }

    }



    /**
     * Lowercases the input, maps each char through the switch and follows every output item with
     * one space, so the result holds one space per input char. Example: "Ab 1" lowercases to "ab
     * 1" and yields "&#8371; &#3647;   1 " — three spaces after the second reference (separator,
     * copied space, separator). A null argument throws NullPointerException at toLowerCase; an
     * empty one returns "".
     */
    public String style1(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        // Walks UTF-16 chars by index; each iteration appends exactly one replacement, plain
        // letter or copied char, followed by the separator at the end of the loop body.
        for (int i = 0; i < txt.length(); i++) {
            switch (txt.charAt(i)) {
                case 'a':
                    // Replacements are HTML numeric character references stored as literal text;
                    // nothing in this class turns them into characters, so whatever displays the
                    // returned string must interpret them.
                    sb.append("&#8371;");
                    break;
                case 'b':
                    sb.append("&#3647;");
                    break;
                case 'c':
                    sb.append("&#8373;");
                    break;
                case 'd':
                    sb.append("&#272;");
                    break;
                case 'e':
                    // A few letters here map to plain uppercase ASCII letters rather than
                    // references; they stay ordinary text and need no interpretation by the
                    // consumer.
                    sb.append("E");
                    break;
                case 'f':
                    sb.append("&#8355;");
                    break;
                case 'g':
                    sb.append("&#8370;");
                    break;
                case 'h':
                    sb.append("H");
                    break;
                case 'i':
                    sb.append("&#322;");
                    break;
                case 'j':
                    sb.append("&#74;");
                    break;
                case 'k':
                    sb.append("&#8365;");
                    break;
                case 'l':
                    sb.append("L");
                    break;
                case 'm':
                    sb.append("&#8357;");
                    break;
                case 'n':
                    sb.append("&#8358;");
                    break;
                case 'o':
                    sb.append("&#216;");
                    break;
                case 'p':
                    sb.append("&#8369;");
                    break;
                case 'q':
                    sb.append("&#51;");
                    break;
                case 'r':
                    sb.append("&#52;");
                    break;
                case 's':
                    sb.append("&#8372;");
                    break;
                case 't':
                    sb.append("&#8366;");
                    break;
                case 'u':
                    sb.append("U");
                    break;
                case 'v':
                    sb.append("&#86;");
                    break;
                case 'w':
                    sb.append("&#8361;");
                    break;
                case 'x':
                    sb.append("&#1278;");
                    break;
                case 'y':
                    sb.append("Y");
                    break;
                case 'z':
                    sb.append("Z");
                    break;
                // Anything outside a to z after folding — digits, punctuation, spaces, accented
                // letters — is copied as is, and still gets the separator after it, so "1" becomes
                // "1 ".
                default:
                    String el = Character.toString(txt.charAt(i));
                    sb.append(el);
            }
            // Runs for every input char, including spaces and the last char, so the result always
            // ends with a space when the input is non-empty and each input space becomes two
            // spaces.
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Same shape as style1, with a different table: the twenty-six letter cases use consecutive
     * decimal values from 127462 to 127487, a through z in order, so adding one to a letter's
     * value gives the next letter's. Example: "Hi!" lowercases to "hi!" and yields "&#127469;
     * &#127470; ! ", one separator after each of the three chars.
     */
    public String style2(String originalText) {
        StringBuilder sb = new StringBuilder();
        // Folding first means "A" and "a" produce identical output; only the lowercase cases below
        // are ever matched for ASCII letters.
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#127462;");
                    break;
                case 'b':
                    sb.append("&#127463;");
                    break;
                case 'c':
                    sb.append("&#127464;");
                    break;
                case 'd':
                    sb.append("&#127465;");
                    break;
                case 'e':
                    sb.append("&#127466;");
                    break;
                case 'f':
                    sb.append("&#127467;");
                    break;
                case 'g':
                    sb.append("&#127468;");
                    break;
                case 'h':
                    sb.append("&#127469;");
                    break;
                case 'i':
                    sb.append("&#127470;");
                    break;
                case 'j':
                    sb.append("&#127471;");
                    break;
                case 'k':
                    sb.append("&#127472;");
                    break;
                case 'l':
                    sb.append("&#127473;");
                    break;
                case 'm':
                    sb.append("&#127474;");
                    break;
                case 'n':
                    sb.append("&#127475;");
                    break;
                case 'o':
                    sb.append("&#127476;");
                    break;
                case 'p':
                    sb.append("&#127477;");
                    break;
                case 'q':
                    sb.append("&#127478;");
                    break;
                case 'r':
                    sb.append("&#127479;");
                    break;
                case 's':
                    sb.append("&#127480;");
                    break;
                case 't':
                    sb.append("&#127481;");
                    break;
                case 'u':
                    sb.append("&#127482;");
                    break;
                case 'v':
                    sb.append("&#127483;");
                    break;
                case 'w':
                    sb.append("&#127484;");
                    break;
                case 'x':
                    sb.append("&#127485;");
                    break;
                case 'y':
                    sb.append("&#127486;");
                    break;
                case 'z':
                    sb.append("&#127487;");
                    break;
                // This explicit case appends one space and the separator after the switch adds
                // another, so an input space becomes two spaces, the same result style1 reaches
                // through its default branch.
                case ' ':
                    sb.append(" ");
                    break;
                // Non-letters are copied through unchanged and, like every other item here, are
                // followed by the separator.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }
            // Adds one space after each input char: a three-char input ends with three separator
            // spaces, one of them trailing.
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Maps each letter to one reference from the consecutive decimal run 9424 to 9449, a through z
     * in order, and adds no separator, so the output is the replacements laid end to end. Example:
     * "Ok" lowercases to "ok" and yields "&#9438;&#9434;"; an empty input returns "" and null
     * throws at toLowerCase.
     */
    public String style3(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        // Without a separator, each input char contributes exactly one replacement and nothing
        // else, so the count of output items equals the input's char count.
        for (int i = 0; i < txt.length(); i++) {

            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#9424;");

                    break;
                case 'b':
                    sb.append("&#9425;");
                    break;
                case 'c':
                    sb.append("&#9426;");

                    break;
                case 'd':
                    sb.append("&#9427;");
                    break;
                case 'e':
                    sb.append("&#9428;");

                    break;
                case 'f':
                    sb.append("&#9429;");
                    break;
                case 'g':
                    sb.append("&#9430;");
                    break;
                case 'h':
                    sb.append("&#9431;");
                    break;
                case 'i':
                    sb.append("&#9432;");
                    break;
                case 'j':
                    sb.append("&#9433;");
                    break;
                case 'k':
                    sb.append("&#9434;");
                    break;
                case 'l':
                    sb.append("&#9435;");
                    break;
                case 'm':
                    sb.append("&#9436;");
                    break;
                case 'n':
                    sb.append("&#9437;");
                    break;
                case 'o':
                    sb.append("&#9438;");
                    break;
                case 'p':
                    sb.append("&#9439;");
                    break;
                case 'q':
                    sb.append("&#9440;");
                    break;
                case 'r':
                    sb.append("&#9441;");
                    break;
                case 's':
                    sb.append("&#9442;");
                    break;
                case 't':
                    sb.append("&#9443;");
                    break;
                case 'u':
                    sb.append("&#9444;");
                    break;
                case 'v':
                    sb.append("&#9445;");
                    break;
                case 'w':
                    sb.append("&#9446;");
                    break;
                case 'x':
                    sb.append("&#9447;");
                    break;
                case 'y':
                    sb.append("&#9448;");
                    break;
                case 'z':
                    sb.append("&#9449;");
                    break;
                // The explicit space case produces the same single space the default branch would,
                // so the two paths are interchangeable for spaces.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside a to z pass through unchanged, so "a1" yields "&#9424;1".
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }


    /**
     * Looks each folded char up in the table and appends one replacement with no separator. The
     * same table is repeated case for case in style11, and style18 matches it except at f, g, q
     * and z, where style18 appends plain lowercase letters; a change here does not reach either
     * copy. Example: "Cat" becomes "cat" and yields "&#162;&#945;&#1090;".
     */
    public String style4(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#945;");
                    break;
                case 'b':
                    sb.append("&#1074;");
                    break;
                case 'c':
                    sb.append("&#162;");
                    break;
                case 'd':
                    sb.append("&#8706;");
                    break;
                case 'e':
                    sb.append("&#1108;");
                    break;
                case 'f':
                    sb.append("&#102;");
                    break;
                case 'g':
                    sb.append("&#103;");
                    break;
                case 'h':
                    sb.append("&#1085;");
                    break;
                case 'i':
                    sb.append("&#953;");
                    break;
                case 'j':
                    sb.append("&#1504;");
                    break;
                case 'k':
                    sb.append("&#1082;");
                    break;
                case 'l':
                    sb.append("&#8467;");
                    break;
                case 'm':
                    sb.append("&#1084;");
                    break;
                case 'n':
                    sb.append("&#1080;");
                    break;
                case 'o':
                    sb.append("&#963;");
                    break;
                case 'p':
                    sb.append("&#961;");
                    break;
                case 'q':
                    sb.append("&#81;");
                    break;
                case 'r':
                    sb.append("&#1103;");
                    break;
                case 's':
                    sb.append("&#1109;");
                    break;
                case 't':
                    sb.append("&#1090;");
                    break;
                case 'u':
                    sb.append("&#965;");
                    break;
                case 'v':
                    sb.append("&#957;");
                    break;
                case 'w':
                    sb.append("&#969;");
                    break;
                case 'x':
                    sb.append("&#967;");
                    break;
                case 'y':
                    sb.append("&#1091;");
                    break;
                case 'z':
                    sb.append("&#90;");
                    break;
                // Spaces get an explicit case that appends one space, the same output the default
                // branch would give.
                case ' ':
                    sb.append(" ");
                    break;
                // Anything not in the table — digits, punctuation, non-ASCII letters — is copied
                // unchanged, so "c3" yields "&#162;3".
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Uses no table: every folded char, spaces and digits included, is placed between two copies
     * of the same reference, so n input chars give 2n references, and the trailing copy of one
     * char sits directly against the leading copy of the next. Example: "ab" yields
     * "&#9829;a&#9829;&#9829;b&#9829;"; "" yields "".
     */
    public String style5(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            char c = txt.charAt(i);
            // The left operand is already a String, so + appends c as a character rather than its
            // numeric code; each iteration adds 15 chars, the two 7-char references plus the char
            // itself.
            String s = ("&#9829;" + c + "&#9829;");
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Per-letter switch without a separator. Most letters map to plain uppercase ASCII letters;
     * only b, g, h, i, l, n, r and z map to references, so the output mixes literal capitals with
     * reference text. Example: "big" yields "&#665;&#618;&#610;", while "cat" yields plain "CAT".
     */
    public String style6(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("A");
                    break;
                case 'b':
                    sb.append("&#665;");
                    break;
                case 'c':
                    sb.append("C");
                    break;
                case 'd':
                    sb.append("D");
                    break;
                case 'e':
                    sb.append("E");
                    break;
                case 'f':
                    sb.append("F");
                    break;
                case 'g':
                    sb.append("&#610;");
                    break;
                case 'h':
                    sb.append("&#668;");
                    break;
                case 'i':
                    sb.append("&#618;");
                    break;
                case 'j':
                    sb.append("J");
                    break;
                case 'k':
                    sb.append("K");
                    break;
                case 'l':
                    sb.append("&#671;");
                    break;
                case 'm':
                    sb.append("M");
                    break;
                case 'n':
                    sb.append("&#628;");
                    break;
                case 'o':
                    sb.append("O");
                    break;
                case 'p':
                    sb.append("P");
                    break;
                case 'q':
                    sb.append("Q");
                    break;
                case 'r':
                    sb.append("&#640;");
                    break;
                case 's':
                    sb.append("S");
                    break;
                case 't':
                    sb.append("T");
                    break;
                case 'u':
                    sb.append("U");
                    break;
                case 'v':
                    sb.append("V");
                    break;
                case 'w':
                    sb.append("W");
                    break;
                case 'x':
                    sb.append("X");
                    break;
                case 'y':
                    sb.append("Y");
                    break;
                case 'z':
                    sb.append("&#7458;");
                    break;
                // Spaces are kept as single spaces by this explicit case, matching what the
                // default branch would produce.
                case ' ':
                    sb.append(" ");
                    break;
                // Non-letters pass through, so "a-b" yields "A-&#665;".
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Maps a through z to the consecutive decimal run 65345 to 65370 in alphabetical order and
     * appends nothing between items. Example: "Zoo" folds to "zoo" and yields
     * "&#65370;&#65359;&#65359;"; repeated letters give repeated references.
     */
    public String style7(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {

            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#65345;");

                    break;
                case 'b':
                    sb.append("&#65346;");
                    break;
                case 'c':
                    sb.append("&#65347;");

                    break;
                case 'd':
                    sb.append("&#65348;");
                    break;
                case 'e':
                    sb.append("&#65349;");

                    break;
                case 'f':
                    sb.append("&#65350;");
                    break;
                case 'g':
                    sb.append("&#65351;");
                    break;
                case 'h':
                    sb.append("&#65352;");
                    break;
                case 'i':
                    sb.append("&#65353;");
                    break;
                case 'j':
                    sb.append("&#65354;");
                    break;
                case 'k':
                    sb.append("&#65355;");
                    break;
                case 'l':
                    sb.append("&#65356;");
                    break;
                case 'm':
                    sb.append("&#65357;");
                    break;
                case 'n':
                    sb.append("&#65358;");
                    break;
                case 'o':
                    sb.append("&#65359;");
                    break;
                case 'p':
                    sb.append("&#65360;");
                    break;
                case 'q':
                    sb.append("&#65361;");
                    break;
                case 'r':
                    sb.append("&#65362;");
                    break;
                case 's':
                    sb.append("&#65363;");
                    break;
                case 't':
                    sb.append("&#65364;");
                    break;
                case 'u':
                    sb.append("&#65365;");
                    break;
                case 'v':
                    sb.append("&#65366;");
                    break;
                case 'w':
                    sb.append("&#65367;");
                    break;
                case 'x':
                    sb.append("&#65368;");
                    break;
                case 'y':
                    sb.append("&#65369;");
                    break;
                case 'z':
                    sb.append("&#65370;");
                    break;
                // Explicit space case, one space out per space in, the same as the default branch
                // would give.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside a to z are copied unchanged, so "a!" yields "&#65345;!".
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Uses no table and produces no references: each folded char is wrapped in square brackets and
     * followed by a space, spaces included. Example: "Hi " yields "[h] [i] [ ] ", ending in a
     * trailing space; "" yields "".
     */
    public String style8(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            char c = txt.charAt(i);
            // Each input char adds exactly four output chars (bracket, char, bracket, space), so a
            // 10-char input yields a 40-char result.
            String s = ("[" + c + "] ");
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Per-letter switch, no separator. a, p, u, w and x use the same references as style4; the
     * other letters use different values, so the two tables cannot be swapped. Example: "yes"
     * yields "&#968;&#949;&#83;".
     */
    public String style9(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#945;");
                    break;
                case 'b':
                    sb.append("&#946;");
                    break;
                case 'c':
                    sb.append("&#67;");
                    break;
                case 'd':
                    sb.append("&#948;");
                    break;
                case 'e':
                    sb.append("&#949;");
                    break;
                case 'f':
                    sb.append("&#950;");
                    break;
                case 'g':
                    sb.append("&#71;");
                    break;
                case 'h':
                    sb.append("&#72;");
                    break;
                case 'i':
                    sb.append("&#73;");
                    break;
                case 'j':
                    sb.append("&#74;");
                    break;
                case 'k':
                    sb.append("&#954;");
                    break;
                case 'l':
                    sb.append("&#76;");
                    break;
                case 'm':
                    sb.append("&#77;");
                    break;
                case 'n':
                    sb.append("&#959;");
                    break;
                case 'o':
                    sb.append("&#960;");
                    break;
                case 'p':
                    sb.append("&#961;");
                    break;
                case 'q':
                    sb.append("&#962;");
                    break;
                case 'r':
                    sb.append("&#82;");
                    break;
                case 's':
                    sb.append("&#83;");
                    break;
                case 't':
                    sb.append("&#964;");
                    break;
                case 'u':
                    sb.append("&#965;");
                    break;
                case 'v':
                    sb.append("&#86;");
                    break;
                case 'w':
                    sb.append("&#969;");
                    break;
                case 'x':
                    sb.append("&#967;");
                    break;
                case 'y':
                    sb.append("&#968;");
                    break;
                case 'z':
                    sb.append("&#90;");
                    break;
                // Spaces are kept as single spaces, the same result the default branch would give.
                case ' ':
                    sb.append(" ");
                    break;
                // Anything outside a to z is copied unchanged, so "a2" yields "&#945;2".
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Per-letter switch without a separator. Letters b, d, f, m, p, r, s, w and y map to plain
     * uppercase ASCII letters; the others map to references. Example: "bad" folds and yields
     * "B&#7680;D", two plain capitals around one reference.
     */
    public String style10(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#7680;");
                    break;
                case 'b':
                    sb.append("B");
                    break;
                case 'c':
                    sb.append("&#7689;");
                    break;
                case 'd':
                    sb.append("D");
                    break;
                case 'e':
                    sb.append("&#7701;");
                    break;
                case 'f':
                    sb.append("F");
                    break;
                case 'g':
                    sb.append("&#7712;");
                    break;
                case 'h':
                    sb.append("&#7719;");
                    break;
                case 'i':
                    sb.append("&#7725;");
                    break;
                case 'j':
                    sb.append("&#74;");
                    break;
                case 'k':
                    sb.append("&#7730;");
                    break;
                case 'l':
                    sb.append("&#7734;");
                    break;
                case 'm':
                    sb.append("M");
                    break;
                case 'n':
                    sb.append("&#7750;");
                    break;
                case 'o':
                    sb.append("&#7759;");
                    break;
                case 'p':
                    sb.append("P");
                    break;
                case 'q':
                    sb.append("&#81;");
                    break;
                case 'r':
                    sb.append("R");
                    break;
                case 's':
                    sb.append("S");
                    break;
                case 't':
                    sb.append("&#7790;");
                    break;
                case 'u':
                    sb.append("&#7795;");
                    break;
                case 'v':
                    sb.append("&#7804;");
                    break;
                case 'w':
                    sb.append("W");
                    break;
                case 'x':
                    sb.append("&#7820;");
                    break;
                case 'y':
                    sb.append("Y");
                    break;
                case 'z':
                    sb.append("&#7826;");
                    break;
                // Explicit space case, one space per space, identical to the default branch
                // result.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside a to z pass through unchanged, so "b." yields "B.".
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Gives exactly the same output as style4 for every input, since both tables match case by
     * case, including the space case and the default branch; "Cat" yields "&#162;&#945;&#1090;"
     * from either method. Editing one table leaves the other as it was.
     */
    public String style11(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {

            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#945;");
                    break;
                case 'b':
                    sb.append("&#1074;");
                    break;
                case 'c':
                    sb.append("&#162;");
                    break;
                case 'd':
                    sb.append("&#8706;");
                    break;
                case 'e':
                    sb.append("&#1108;");
                    break;
                case 'f':
                    sb.append("&#102;");
                    break;
                case 'g':
                    sb.append("&#103;");
                    break;
                case 'h':
                    sb.append("&#1085;");
                    break;
                case 'i':
                    sb.append("&#953;");
                    break;
                case 'j':
                    sb.append("&#1504;");
                    break;
                case 'k':
                    sb.append("&#1082;");
                    break;
                case 'l':
                    sb.append("&#8467;");
                    break;
                case 'm':
                    sb.append("&#1084;");
                    break;
                case 'n':
                    sb.append("&#1080;");
                    break;
                case 'o':
                    sb.append("&#963;");
                    break;
                case 'p':
                    sb.append("&#961;");
                    break;
                case 'q':
                    sb.append("&#81;");
                    break;
                case 'r':
                    sb.append("&#1103;");
                    break;
                case 's':
                    sb.append("&#1109;");
                    break;
                case 't':
                    sb.append("&#1090;");
                    break;
                case 'u':
                    sb.append("&#965;");
                    break;
                case 'v':
                    sb.append("&#957;");
                    break;
                case 'w':
                    sb.append("&#969;");
                    break;
                case 'x':
                    sb.append("&#967;");
                    break;
                case 'y':
                    sb.append("&#1091;");
                    break;
                case 'z':
                    sb.append("&#90;");
                    break;
                // Explicit space case, producing the same single space as the default branch.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside the table pass through unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Per-letter switch without a separator. f, p and s map to plain lowercase letters; i and l
     * both map to &#320;, so those two letters give identical output. Example: "lip" yields
     * "&#320;&#320;p", and "lil" yields three identical references.
     */
    public String style12(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#228;");
                    break;
                case 'b':
                    sb.append("&#7685;");
                    break;
                case 'c':
                    sb.append("&#267;");
                    break;
                case 'd':
                    sb.append("&#271;");
                    break;
                case 'e':
                    sb.append("&#7879;");
                    break;
                case 'f':
                    sb.append("f");
                    break;
                case 'g':
                    sb.append("&#289;");
                    break;
                case 'h':
                    sb.append("&#7719;");
                    break;
                case 'i':
                    sb.append("&#320;");
                    break;
                case 'j':
                    sb.append("&#106;");
                    break;
                case 'k':
                    sb.append("&#7731;");
                    break;
                case 'l':
                    sb.append("&#320;");
                    break;
                case 'm':
                    sb.append("&#7747;");
                    break;
                case 'n':
                    sb.append("&#324;");
                    break;
                case 'o':
                    sb.append("&#246;");
                    break;
                case 'p':
                    sb.append("p");
                    break;
                case 'q':
                    sb.append("&#113;");
                    break;
                case 'r':
                    sb.append("&#341;");
                    break;
                case 's':
                    sb.append("s");
                    break;
                case 't':
                    sb.append("&#7831;");
                    break;
                case 'u':
                    sb.append("&#252;");
                    break;
                case 'v':
                    sb.append("&#7807;");
                    break;
                case 'w':
                    sb.append("&#7813;");
                    break;
                case 'x':
                    sb.append("&#7821;");
                    break;
                case 'y':
                    sb.append("&#255;");
                    break;
                case 'z':
                    sb.append("&#7827;");
                    break;
                // Explicit space case, one space per space.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside a to z are copied unchanged, so "o7" yields "&#246;7".
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Every letter a through z maps to a reference, with no plain letters in the table and no
     * separator. style28 writes the same values in hex for a through y; its z value differs, so
     * the two methods agree on every letter except z. Example: "cab" yields
     * "&#4936;&#5079;&#5104;".
     */
    public String style13(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#5079;");
                    break;
                case 'b':
                    sb.append("&#5104;");
                    break;
                case 'c':
                    sb.append("&#4936;");
                    break;
                case 'd':
                    sb.append("&#5044;");
                    break;
                case 'e':
                    sb.append("&#5067;");
                    break;
                case 'f':
                    sb.append("&#5030;");
                    break;
                case 'g':
                    sb.append("&#5046;");
                    break;
                case 'h':
                    sb.append("&#5058;");
                    break;
                case 'i':
                    sb.append("&#5029;");
                    break;
                case 'j':
                    sb.append("&#5088;");
                    break;
                case 'k':
                    sb.append("&#5094;");
                    break;
                case 'l':
                    sb.append("&#5085;");
                    break;
                case 'm':
                    sb.append("&#5047;");
                    break;
                case 'n':
                    sb.append("&#5057;");
                    break;
                case 'o':
                    sb.append("&#5031;");
                    break;
                case 'p':
                    sb.append("&#5038;");
                    break;
                case 'q':
                    sb.append("&#5028;");
                    break;
                case 'r':
                    sb.append("&#5074;");
                    break;
                case 's':
                    sb.append("&#5077;");
                    break;
                case 't':
                    sb.append("&#5078;");
                    break;
                case 'u':
                    sb.append("&#5100;");
                    break;
                case 'v':
                    sb.append("&#5065;");
                    break;
                case 'w':
                    sb.append("&#5063;");
                    break;
                case 'x':
                    sb.append("&#4864;");
                    break;
                case 'y':
                    sb.append("&#5033;");
                    break;
                case 'z':
                    sb.append("&#4654;");
                    break;
                // Explicit space case, one space per space, identical to the default branch.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside a to z pass through unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Per-letter switch without a separator. Most letters map to plain uppercase ASCII letters; b,
     * f, h, j, m, q, s, u and x map to references instead. Example: "box" yields "&#66;O&#88;",
     * and "cat" yields plain "CAT".
     */
    public String style14(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("A");
                    break;
                case 'b':
                    sb.append("&#66;");
                    break;
                case 'c':
                    sb.append("C");
                    break;
                case 'd':
                    sb.append("D");
                    break;
                case 'e':
                    sb.append("E");
                    break;
                case 'f':
                    sb.append("&#70;");
                    break;
                case 'g':
                    sb.append("G");
                    break;
                case 'h':
                    sb.append("&#72;");
                    break;
                case 'i':
                    sb.append("I");
                    break;
                case 'j':
                    sb.append("&#74;");
                    break;
                case 'k':
                    sb.append("K");
                    break;
                case 'l':
                    sb.append("L");
                    break;
                case 'm':
                    sb.append("&#77;");
                    break;
                case 'n':
                    sb.append("N");
                    break;
                case 'o':
                    sb.append("O");
                    break;
                case 'p':
                    sb.append("P");
                    break;
                case 'q':
                    sb.append("&#81;");
                    break;
                case 'r':
                    sb.append("R");
                    break;
                case 's':
                    sb.append("&#83;");
                    break;
                case 't':
                    sb.append("T");
                    break;
                case 'u':
                    sb.append("&#85;");
                    break;
                case 'v':
                    sb.append("V");
                    break;
                case 'w':
                    sb.append("W");
                    break;
                case 'x':
                    sb.append("&#88;");
                    break;
                case 'y':
                    sb.append("Y");
                    break;
                case 'z':
                    sb.append("Z");
                    break;
                // Explicit space case, producing a single space.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside a to z are copied unchanged, so "a1" yields "A1".
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Per-letter switch, no separator. Both a and o map to &#963;, so those two letters give
     * identical output. Example: "on" yields "&#963;&#78;", and "ao" yields two identical
     * references.
     */
    public String style15(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {

            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#963;");
                    break;
                case 'b':
                    sb.append("&#1074;");
                    break;
                case 'c':
                    sb.append("&#67;");
                    break;
                case 'd':
                    sb.append("&#68;");
                    break;
                case 'e':
                    sb.append("&#1108;");
                    break;
                case 'f':
                    sb.append("&#70;");
                    break;
                case 'g':
                    sb.append("&#71;");
                    break;
                case 'h':
                    sb.append("&#72;");
                    break;
                case 'i':
                    sb.append("&#237;");
                    break;
                case 'j':
                    sb.append("&#74;");
                    break;
                case 'k':
                    sb.append("&#75;");
                    break;
                case 'l':
                    sb.append("&#76;");
                    break;
                case 'm':
                    sb.append("&#77;");
                    break;
                case 'n':
                    sb.append("&#78;");
                    break;
                case 'o':
                    sb.append("&#963;");
                    break;
                case 'p':
                    sb.append("&#80;");
                    break;
                case 'q':
                    sb.append("&#81;");
                    break;
                case 'r':
                    sb.append("&#82;");
                    break;
                case 's':
                    sb.append("&#83;");
                    break;
                case 't':
                    sb.append("&#84;");
                    break;
                case 'u':
                    sb.append("&#85;");
                    break;
                case 'v':
                    sb.append("&#86;");
                    break;
                case 'w':
                    sb.append("&#87;");
                    break;
                case 'x':
                    sb.append("&#1093;");
                    break;
                case 'y':
                    sb.append("&#1095;");
                    break;
                case 'z':
                    sb.append("&#90;");
                    break;
                // Explicit space case, one space per space.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside a to z are copied unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Per-letter switch, no separator. Only c and t map to plain uppercase letters; the rest map
     * to references. style27 uses the same values in hex for every letter except c and t. Example:
     * "dog" yields "&#598;&#1413;&#610;", and "cat" yields "C&#479;T".
     */
    public String style16(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {

            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#479;");
                    break;
                case 'b':
                    sb.append("&#622;");
                    break;
                case 'c':
                    sb.append("C");
                    break;
                case 'd':
                    sb.append("&#598;");
                    break;
                case 'e':
                    sb.append("&#603;");
                    break;
                case 'f':
                    sb.append("&#644;");
                    break;
                case 'g':
                    sb.append("&#610;");
                    break;
                case 'h':
                    sb.append("&#614;");
                    break;
                case 'i':
                    sb.append("&#616;");
                    break;
                case 'j':
                    sb.append("&#669;");
                    break;
                case 'k':
                    sb.append("&#1220;");
                    break;
                case 'l':
                    sb.append("&#671;");
                    break;
                case 'm':
                    sb.append("&#653;");
                    break;
                case 'n':
                    sb.append("&#1404;");
                    break;
                case 'o':
                    sb.append("&#1413;");
                    break;
                case 'p':
                    sb.append("&#1412;");
                    break;
                case 'q':
                    sb.append("&#1382;");
                    break;
                case 'r':
                    sb.append("&#640;");
                    break;
                case 's':
                    sb.append("&#1414;");
                    break;
                case 't':
                    sb.append("T");
                    break;
                case 'u':
                    sb.append("&#650;");
                    break;
                case 'v':
                    sb.append("&#651;");
                    break;
                case 'w':
                    sb.append("&#1377;");
                    break;
                case 'x':
                    sb.append("&#1276;");
                    break;
                case 'y':
                    sb.append("&#655;");
                    break;
                case 'z':
                    sb.append("&#656;");
                    break;
                // Explicit space case, one space per space.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside a to z pass through unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Per-letter switch, no separator. q and x map to plain lowercase letters; all other letters
     * map to references. Example: "fox" yields "&#1171;&#972;x".
     */
    public String style17(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#940;");
                    break;
                case 'b':
                    sb.append("&#1074;");
                    break;
                case 'c':
                    sb.append("&#962;");
                    break;
                case 'd':
                    sb.append("&#8706;");
                    break;
                case 'e':
                    sb.append("&#941;");
                    break;
                case 'f':
                    sb.append("&#1171;");
                    break;
                case 'g':
                    sb.append("&#291;");
                    break;
                case 'h':
                    sb.append("&#295;");
                    break;
                case 'i':
                    sb.append("&#943;");
                    break;
                case 'j':
                    sb.append("&#1112;");
                    break;
                case 'k':
                    sb.append("&#311;");
                    break;
                case 'l':
                    sb.append("&#315;");
                    break;
                case 'm':
                    sb.append("&#1084;");
                    break;
                case 'n':
                    sb.append("&#942;");
                    break;
                case 'o':
                    sb.append("&#972;");
                    break;
                case 'p':
                    sb.append("&#961;");
                    break;
                case 'q':
                    sb.append("q");
                    break;
                case 'r':
                    sb.append("&#341;");
                    break;
                case 's':
                    sb.append("&#351;");
                    break;
                case 't':
                    sb.append("&#355;");
                    break;
                case 'u':
                    sb.append("&#249;");
                    break;
                case 'v':
                    sb.append("&#957;");
                    break;
                case 'w':
                    sb.append("&#974;");
                    break;
                case 'x':
                    sb.append("x");
                    break;
                case 'y':
                    sb.append("&#1095;");
                    break;
                case 'z':
                    sb.append("&#382;");
                    break;
                // Explicit space case, producing a single space.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside a to z are copied unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Matches style4 for every letter except f, g, q and z, which this table writes as plain
     * lowercase letters. Each folded char yields one item, with no separator. Example: "fizz"
     * yields "f&#953;zz", where style4 would give references for f and both z's.
     */
    public String style18(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#945;");
                    break;
                case 'b':
                    sb.append("&#1074;");
                    break;
                case 'c':
                    sb.append("&#162;");
                    break;
                case 'd':
                    sb.append("&#8706;");
                    break;
                case 'e':
                    sb.append("&#1108;");
                    break;
                case 'f':
                    sb.append("f");
                    break;
                case 'g':
                    sb.append("g");
                    break;
                case 'h':
                    sb.append("&#1085;");
                    break;
                case 'i':
                    sb.append("&#953;");
                    break;
                case 'j':
                    sb.append("&#1504;");
                    break;
                case 'k':
                    sb.append("&#1082;");
                    break;
                case 'l':
                    sb.append("&#8467;");
                    break;
                case 'm':
                    sb.append("&#1084;");
                    break;
                case 'n':
                    sb.append("&#1080;");
                    break;
                case 'o':
                    sb.append("&#963;");
                    break;
                case 'p':
                    sb.append("&#961;");
                    break;
                case 'q':
                    sb.append("q");
                    break;
                case 'r':
                    sb.append("&#1103;");
                    break;
                case 's':
                    sb.append("&#1109;");
                    break;
                case 't':
                    sb.append("&#1090;");
                    break;
                case 'u':
                    sb.append("&#965;");
                    break;
                case 'v':
                    sb.append("&#957;");
                    break;
                case 'w':
                    sb.append("&#969;");
                    break;
                case 'x':
                    sb.append("&#967;");
                    break;
                case 'y':
                    sb.append("&#1091;");
                    break;
                case 'z':
                    sb.append("z");
                    break;
                // Explicit space case, one space per space.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside a to z are copied unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Per-letter switch, no separator. l, t and z map to plain lowercase letters. Twenty-one of
     * its letter values reappear in hex in style25; the exceptions are l, t, x, y and z. Example:
     * "lot" yields "l&#3663;t".
     */
    public String style19(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#3588;");
                    break;
                case 'b':
                    sb.append("&#3666;");
                    break;
                case 'c':
                    sb.append("&#962;");
                    break;
                case 'd':
                    sb.append("&#3668;");
                    break;
                case 'e':
                    sb.append("&#1108;");
                    break;
                case 'f':
                    sb.append("&#358;");
                    break;
                case 'g':
                    sb.append("&#65262;");
                    break;
                case 'h':
                    sb.append("&#1106;");
                    break;
                case 'i':
                    sb.append("&#3648;");
                    break;
                case 'j':
                    sb.append("&#1503;");
                    break;
                case 'k':
                    sb.append("&#1082;");
                    break;
                case 'l':
                    sb.append("l");
                    break;
                case 'm':
                    sb.append("&#3667;");
                    break;
                case 'n':
                    sb.append("&#3616;");
                    break;
                case 'o':
                    sb.append("&#3663;");
                    break;
                case 'p':
                    sb.append("&#1511;");
                    break;
                case 'q':
                    sb.append("&#7907;");
                    break;
                case 'r':
                    sb.append("&#1075;");
                    break;
                case 's':
                    sb.append("&#3619;");
                    break;
                case 't':
                    sb.append("t");
                    break;
                case 'u':
                    sb.append("&#3618;");
                    break;
                case 'v':
                    sb.append("&#1513;");
                    break;
                case 'w':
                    sb.append("&#3628;");
                    break;
                case 'x':
                    sb.append("&#1509;");
                    break;
                case 'y':
                    sb.append("&#1488;");
                    break;
                case 'z':
                    sb.append("z");
                    break;
                // Explicit space case, one space per space.
                case ' ':
                    sb.append(" ");
                    break;
                // Characters outside a to z pass through unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Uses no table: each folded char, spaces included, is followed by the same reference and then
     * a space. Example: "ab" yields "a&#830; b&#830; ", with a trailing space; "" yields "".
     */
    public String style20(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {
            char c = txt.charAt(i);
            // Each input char adds exactly eight output chars — the char, the 6-char reference and
            // one space — so a 5-char input yields 40 chars.
            String s = (c + "&#830; ");
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Maps a through z to the consecutive decimal run 127280 to 127305 in order, with no
     * separator. There is no space case, so spaces reach the default branch and come out as single
     * spaces, the same as methods that list them. Example: "ab c" yields "&#127280;&#127281;
     * &#127282;".
     */
    public String style21(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#127280;");
                    break;
                case 'b':
                    sb.append("&#127281;");
                    break;
                case 'c':
                    sb.append("&#127282;");
                    break;
                case 'd':
                    sb.append("&#127283;");
                    break;
                case 'e':
                    sb.append("&#127284;");
                    break;
                case 'f':
                    sb.append("&#127285;");
                    break;
                case 'g':
                    sb.append("&#127286;");
                    break;
                case 'h':
                    sb.append("&#127287;");
                    break;
                case 'i':
                    sb.append("&#127288;");
                    break;
                case 'j':
                    sb.append("&#127289;");
                    break;
                case 'k':
                    sb.append("&#127290;");
                    break;
                case 'l':
                    sb.append("&#127291;");
                    break;
                case 'm':
                    sb.append("&#127292;");
                    break;
                case 'n':
                    sb.append("&#127293;");
                    break;
                case 'o':
                    sb.append("&#127294;");
                    break;
                case 'p':
                    sb.append("&#127295;");
                    break;
                case 'q':
                    sb.append("&#127296;");
                    break;
                case 'r':
                    sb.append("&#127297;");
                    break;
                case 's':
                    sb.append("&#127298;");
                    break;
                case 't':
                    sb.append("&#127299;");
                    break;
                case 'u':
                    sb.append("&#127300;");
                    break;
                case 'v':
                    sb.append("&#127301;");
                    break;
                case 'w':
                    sb.append("&#127302;");
                    break;
                case 'x':
                    sb.append("&#127303;");
                    break;
                case 'y':
                    sb.append("&#127304;");
                    break;
                case 'z':
                    sb.append("&#127305;");
                    break;
                // Spaces, digits and every other char outside a to z are copied unchanged here.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Per-letter switch, no separator and no space case. All letters map to decimal references,
     * many of them small values. Example: "bad" yields "&#113;&#592;&#112;".
     */
    public String style22(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#592;");
                    break;
                case 'b':
                    sb.append("&#113;");
                    break;
                case 'c':
                    sb.append("&#596;");
                    break;
                case 'd':
                    sb.append("&#112;");
                    break;
                case 'e':
                    sb.append("&#477;");
                    break;
                case 'f':
                    sb.append("&#607;");
                    break;
                case 'g':
                    sb.append("&#595;");
                    break;
                case 'h':
                    sb.append("&#613;");
                    break;
                case 'i':
                    sb.append("&#305;");
                    break;
                case 'j':
                    sb.append("&#638;");
                    break;
                case 'k':
                    sb.append("&#670;");
                    break;
                case 'l':
                    sb.append("&#108;");
                    break;
                case 'm':
                    sb.append("&#623;");
                    break;
                case 'n':
                    sb.append("&#117;");
                    break;
                case 'o':
                    sb.append("&#111;");
                    break;
                case 'p':
                    sb.append("&#100;");
                    break;
                case 'q':
                    sb.append("&#98;");
                    break;
                case 'r':
                    sb.append("&#633;");
                    break;
                case 's':
                    sb.append("&#115;");
                    break;
                case 't':
                    sb.append("&#647;");
                    break;
                case 'u':
                    sb.append("&#110;");
                    break;
                case 'v':
                    sb.append("&#652;");
                    break;
                case 'w':
                    sb.append("&#653;");
                    break;
                case 'x':
                    sb.append("&#120;");
                    break;
                case 'y':
                    sb.append("&#654;");
                    break;
                case 'z':
                    sb.append("&#122;");
                    break;
                // Spaces and other chars outside a to z fall through to here and are copied as
                // they are, so "a b" yields "&#592; &#113;".
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * The first style to use hexadecimal references "&#x...;" instead of decimal ones; HTML
     * accepts both forms, so whatever decodes these results must handle both. a through z map to
     * the consecutive run 1F170 to 1F189 in order. Example: "hi" yields "&#x1F177;&#x1F178;".
     */
    public String style23(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#x1F170;");
                    break;
                case 'b':
                    sb.append("&#x1F171;");
                    break;
                case 'c':
                    sb.append("&#x1F172;");
                    break;
                case 'd':
                    sb.append("&#x1F173;");
                    break;
                case 'e':
                    sb.append("&#x1F174;");
                    break;
                case 'f':
                    sb.append("&#x1F175;");
                    break;
                case 'g':
                    sb.append("&#x1F176;");
                    break;
                case 'h':
                    sb.append("&#x1F177;");
                    break;
                case 'i':
                    sb.append("&#x1F178;");
                    break;
                case 'j':
                    sb.append("&#x1F179;");
                    break;
                case 'k':
                    sb.append("&#x1F17A;");
                    break;
                case 'l':
                    sb.append("&#x1F17B;");
                    break;
                case 'm':
                    sb.append("&#x1F17C;");
                    break;
                case 'n':
                    sb.append("&#x1F17D;");
                    break;
                case 'o':
                    sb.append("&#x1F17E;");
                    break;
                case 'p':
                    sb.append("&#x1F17F;");
                    break;
                case 'q':
                    sb.append("&#x1F180;");
                    break;
                case 'r':
                    sb.append("&#x1F181;");
                    break;
                case 's':
                    sb.append("&#x1F182;");
                    break;
                case 't':
                    sb.append("&#x1F183;");
                    break;
                case 'u':
                    sb.append("&#x1F184;");
                    break;
                case 'v':
                    sb.append("&#x1F185;");
                    break;
                case 'w':
                    sb.append("&#x1F186;");
                    break;
                case 'x':
                    sb.append("&#x1F187;");
                    break;
                case 'y':
                    sb.append("&#x1F188;");
                    break;
                case 'z':
                    sb.append("&#x1F189;");
                    break;
                // Spaces and any other non-letters are copied unchanged through this branch, since
                // no explicit space case exists.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Hex-reference table with no separator. w maps to plain uppercase "W"; every other letter
     * maps to a reference. style33 repeats this table case for case, so the two methods give
     * identical output and editing one does not change the other. Example: "two" yields
     * "&#xFF72;W&#x306E;".
     */
    public String style24(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#xFF91;");
                    break;
                case 'b':
                    sb.append("&#x4E43;");
                    break;
                case 'c':
                    sb.append("&#x1103;");
                    break;
                case 'd':
                    sb.append("&#x308A;");
                    break;
                case 'e':
                    sb.append("&#x4E47;");
                    break;
                case 'f':
                    sb.append("&#xFF77;");
                    break;
                case 'g':
                    sb.append("&#x30E0;");
                    break;
                case 'h':
                    sb.append("&#x3093;");
                    break;
                case 'i':
                    sb.append("&#xFF89;");
                    break;
                case 'j':
                    sb.append("&#xFF8C;");
                    break;
                case 'k':
                    sb.append("&#x30BA;");
                    break;
                case 'l':
                    sb.append("&#xFF9A;");
                    break;
                case 'm':
                    sb.append("&#xFFB6;");
                    break;
                case 'n':
                    sb.append("&#x5200;");
                    break;
                case 'o':
                    sb.append("&#x306E;");
                    break;
                case 'p':
                    sb.append("&#xFF71;");
                    break;
                case 'q':
                    sb.append("&#x3090;");
                    break;
                case 'r':
                    sb.append("&#x5C3A;");
                    break;
                case 's':
                    sb.append("&#x4E02;");
                    break;
                case 't':
                    sb.append("&#xFF72;");
                    break;
                case 'u':
                    sb.append("&#x3072;");
                    break;
                case 'v':
                    sb.append("&#x221A;");
                    break;
                case 'w':
                    sb.append("W");
                    break;
                case 'x':
                    sb.append("&#xFF92;");
                    break;
                case 'y':
                    sb.append("&#xFF98;");
                    break;
                case 'z':
                    sb.append("&#x4E59;");
                    break;
                // Spaces and other non-letters pass through unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Hex-reference table with no separator and no space case. Most values match style19's decimal
     * ones; l, t, x, y and z differ. Example: "sun" yields "&#xE23;&#xE22;&#xE20;".
     */
    public String style25(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#xE04;");
                    break;
                case 'b':
                    sb.append("&#xE52;");
                    break;
                case 'c':
                    sb.append("&#x3C2;");
                    break;
                case 'd':
                    sb.append("&#xE54;");
                    break;
                case 'e':
                    sb.append("&#x454;");
                    break;
                case 'f':
                    sb.append("&#x166;");
                    break;
                case 'g':
                    sb.append("&#xFEEE;");
                    break;
                case 'h':
                    sb.append("&#x452;");
                    break;
                case 'i':
                    sb.append("&#xE40;");
                    break;
                case 'j':
                    sb.append("&#x5DF;");
                    break;
                case 'k':
                    sb.append("&#x43A;");
                    break;
                case 'l':
                    sb.append("&#x26D;");
                    break;
                case 'm':
                    sb.append("&#xE53;");
                    break;
                case 'n':
                    sb.append("&#xE20;");
                    break;
                case 'o':
                    sb.append("&#xE4F;");
                    break;
                case 'p':
                    sb.append("&#x5E7;");
                    break;
                case 'q':
                    sb.append("&#x1EE3;");
                    break;
                case 'r':
                    sb.append("&#x433;");
                    break;
                case 's':
                    sb.append("&#xE23;");
                    break;
                case 't':
                    sb.append("&#x547;");
                    break;
                case 'u':
                    sb.append("&#xE22;");
                    break;
                case 'v':
                    sb.append("&#x5E9;");
                    break;
                case 'w':
                    sb.append("&#xE2C;");
                    break;
                case 'x':
                    sb.append("&#x5D0;");
                    break;
                case 'y':
                    sb.append("&#x5E5;");
                    break;
                case 'z':
                    sb.append("&#x579;");
                    break;
                // Spaces and other non-letters are copied as they are.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Hex-reference table without a separator. Only x maps to a plain lowercase letter. Example:
     * "box" yields "&#x10A6;&#x3C3;x".
     */
    public String style26(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#x3B1;");
                    break;
                case 'b':
                    sb.append("&#x10A6;");
                    break;
                case 'c':
                    sb.append("&#x188;");
                    break;
                case 'd':
                    sb.append("&#x503;");
                    break;
                case 'e':
                    sb.append("&#x4BD;");
                    break;
                case 'f':
                    sb.append("&#x3DD;");
                    break;
                case 'g':
                    sb.append("&#x260;");
                    break;
                case 'h':
                    sb.append("&#x50B;");
                    break;
                case 'i':
                    sb.append("&#x3B9;");
                    break;
                case 'j':
                    sb.append("&#x29D;");
                    break;
                case 'k':
                    sb.append("&#x199;");
                    break;
                case 'l':
                    sb.append("&#x285;");
                    break;
                case 'm':
                    sb.append("&#x271;");
                    break;
                case 'n':
                    sb.append("&#x273;");
                    break;
                case 'o':
                    sb.append("&#x3C3;");
                    break;
                case 'p':
                    sb.append("&#x3C1;");
                    break;
                case 'q':
                    sb.append("&#x3D9;");
                    break;
                case 'r':
                    sb.append("&#x27E;");
                    break;
                case 's':
                    sb.append("&#x282;");
                    break;
                case 't':
                    sb.append("&#x19A;");
                    break;
                case 'u':
                    sb.append("&#x3C5;");
                    break;
                case 'v':
                    sb.append("&#x28B;");
                    break;
                case 'w':
                    sb.append("&#x26F;");
                    break;
                case 'x':
                    sb.append("x");
                    break;
                case 'y':
                    sb.append("&#x10E7;");
                    break;
                case 'z':
                    sb.append("&#x225;");
                    break;
                // Spaces and other non-letters pass through unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Hex-reference table without a separator, holding the same values as style16 for every letter
     * except c and t, which style16 writes as plain capitals. Example: "cat" yields
     * "&#x188;&#x1DF;&#x236;".
     */
    public String style27(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#x1DF;");
                    break;
                case 'b':
                    sb.append("&#x26E;");
                    break;
                case 'c':
                    sb.append("&#x188;");
                    break;
                case 'd':
                    sb.append("&#x256;");
                    break;
                case 'e':
                    sb.append("&#x25B;");
                    break;
                case 'f':
                    sb.append("&#x284;");
                    break;
                case 'g':
                    sb.append("&#x262;");
                    break;
                case 'h':
                    sb.append("&#x266;");
                    break;
                case 'i':
                    sb.append("&#x268;");
                    break;
                case 'j':
                    sb.append("&#x29D;");
                    break;
                case 'k':
                    sb.append("&#x4C4;");
                    break;
                case 'l':
                    sb.append("&#x29F;");
                    break;
                case 'm':
                    sb.append("&#x28D;");
                    break;
                case 'n':
                    sb.append("&#x57C;");
                    break;
                case 'o':
                    sb.append("&#x585;");
                    break;
                case 'p':
                    sb.append("&#x584;");
                    break;
                case 'q':
                    sb.append("&#x566;");
                    break;
                case 'r':
                    sb.append("&#x280;");
                    break;
                case 's':
                    sb.append("&#x586;");
                    break;
                case 't':
                    sb.append("&#x236;");
                    break;
                case 'u':
                    sb.append("&#x28A;");
                    break;
                case 'v':
                    sb.append("&#x28B;");
                    break;
                case 'w':
                    sb.append("&#x561;");
                    break;
                case 'x':
                    sb.append("&#x4FC;");
                    break;
                case 'y':
                    sb.append("&#x28F;");
                    break;
                case 'z':
                    sb.append("&#x290;");
                    break;
                // Spaces and other non-letters are copied unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Hex-reference table without a separator. For a through y the values equal style13's decimal
     * ones; z differs. Example: "zap" yields "&#x135A;&#x13D7;&#x13AE;".
     */
    public String style28(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#x13D7;");
                    break;
                case 'b':
                    sb.append("&#x13F0;");
                    break;
                case 'c':
                    sb.append("&#x1348;");
                    break;
                case 'd':
                    sb.append("&#x13B4;");
                    break;
                case 'e':
                    sb.append("&#x13CB;");
                    break;
                case 'f':
                    sb.append("&#x13A6;");
                    break;
                case 'g':
                    sb.append("&#x13B6;");
                    break;
                case 'h':
                    sb.append("&#x13C2;");
                    break;
                case 'i':
                    sb.append("&#x13A5;");
                    break;
                case 'j':
                    sb.append("&#x13E0;");
                    break;
                case 'k':
                    sb.append("&#x13E6;");
                    break;
                case 'l':
                    sb.append("&#x13DD;");
                    break;
                case 'm':
                    sb.append("&#x13B7;");
                    break;
                case 'n':
                    sb.append("&#x13C1;");
                    break;
                case 'o':
                    sb.append("&#x13A7;");
                    break;
                case 'p':
                    sb.append("&#x13AE;");
                    break;
                case 'q':
                    sb.append("&#x13A4;");
                    break;
                case 'r':
                    sb.append("&#x13D2;");
                    break;
                case 's':
                    sb.append("&#x13D5;");
                    break;
                case 't':
                    sb.append("&#x13D6;");
                    break;
                case 'u':
                    sb.append("&#x13EC;");
                    break;
                case 'v':
                    sb.append("&#x13C9;");
                    break;
                case 'w':
                    sb.append("&#x13C7;");
                    break;
                case 'x':
                    sb.append("&#x1300;");
                    break;
                case 'y':
                    sb.append("&#x13A9;");
                    break;
                case 'z':
                    sb.append("&#x135A;");
                    break;
                // Spaces and other non-letters pass through unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Hex-reference table where every letter maps to a reference, with no plain letters and no
     * separator. Example: "yes" yields "&#x10E7;&#x25B;&#x282;".
     */
    public String style29(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#x105;");
                    break;
                case 'b':
                    sb.append("&#x10EA;");
                    break;
                case 'c':
                    sb.append("&#x188;");
                    break;
                case 'd':
                    sb.append("&#x256;");
                    break;
                case 'e':
                    sb.append("&#x25B;");
                    break;
                case 'f':
                    sb.append("&#x284;");
                    break;
                case 'g':
                    sb.append("&#x260;");
                    break;
                case 'h':
                    sb.append("&#x267;");
                    break;
                case 'i':
                    sb.append("&#x131;");
                    break;
                case 'j':
                    sb.append("&#x29D;");
                    break;
                case 'k':
                    sb.append("&#x199;");
                    break;
                case 'l':
                    sb.append("&#x196;");
                    break;
                case 'm':
                    sb.append("&#x271;");
                    break;
                case 'n':
                    sb.append("&#x14B;");
                    break;
                case 'o':
                    sb.append("&#x1A1;");
                    break;
                case 'p':
                    sb.append("&#x2118;");
                    break;
                case 'q':
                    sb.append("&#x566;");
                    break;
                case 'r':
                    sb.append("&#xF5E;");
                    break;
                case 's':
                    sb.append("&#x282;");
                    break;
                case 't':
                    sb.append("&#x26C;");
                    break;
                case 'u':
                    sb.append("&#x173;");
                    break;
                case 'v':
                    sb.append("&#x6F7;");
                    break;
                case 'w':
                    sb.append("&#x1FF3;");
                    break;
                case 'x':
                    sb.append("&#x4B3;");
                    break;
                case 'y':
                    sb.append("&#x10E7;");
                    break;
                case 'z':
                    sb.append("&#x291;");
                    break;
                // Spaces and other non-letters are copied as they are.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Hex-reference table, no separator. Nine letters — f, h, i, k, l, p, r, t and x — map to
     * themselves, so a word made only of them comes out unchanged apart from lowercasing: "Hit"
     * yields "hit". Other letters get references, e.g. "bag" yields "&#xE56;&#xE04;&#xE87;".
     */
    public String style30(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#xE04;");
                    break;
                case 'b':
                    sb.append("&#xE56;");
                    break;
                case 'c':
                    sb.append("&#xA2;");
                    break;
                case 'd':
                    sb.append("&#xED3;");
                    break;
                case 'e':
                    sb.append("&#x113;");
                    break;
                case 'f':
                    sb.append("f");
                    break;
                case 'g':
                    sb.append("&#xE87;");
                    break;
                case 'h':
                    sb.append("h");
                    break;
                case 'i':
                    sb.append("i");
                    break;
                case 'j':
                    sb.append("&#xE27;");
                    break;
                case 'k':
                    sb.append("k");
                    break;
                case 'l':
                    sb.append("l");
                    break;
                case 'm':
                    sb.append("&#xE53;");
                    break;
                case 'n':
                    sb.append("&#xE96;");
                    break;
                case 'o':
                    sb.append("&#xED0;");
                    break;
                case 'p':
                    sb.append("p");
                    break;
                case 'q':
                    sb.append("&#xE51;");
                    break;
                case 'r':
                    sb.append("r");
                    break;
                case 's':
                    sb.append("&#x15E;");
                    break;
                case 't':
                    sb.append("t");
                    break;
                case 'u':
                    sb.append("&#xE19;");
                    break;
                case 'v':
                    sb.append("&#xE07;");
                    break;
                case 'w':
                    sb.append("&#xE9F;");
                    break;
                case 'x':
                    sb.append("x");
                    break;
                case 'y':
                    sb.append("&#xE2F;");
                    break;
                case 'z':
                    sb.append("&#xE8A;");
                    break;
                // Spaces and other non-letters pass through unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Hex-reference table, no separator. j, q and v map to plain uppercase letters; the rest map
     * to references. Example: "jam" yields "J&#x20B3;&#x20A5;".
     */
    public String style31(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#x20B3;");
                    break;
                case 'b':
                    sb.append("&#xE3F;");
                    break;
                case 'c':
                    sb.append("&#x20B5;");
                    break;
                case 'd':
                    sb.append("&#x110;");
                    break;
                case 'e':
                    sb.append("&#x246;");
                    break;
                case 'f':
                    sb.append("&#x20A3;");
                    break;
                case 'g':
                    sb.append("&#x20B2;");
                    break;
                case 'h':
                    sb.append("&#x2C67;");
                    break;
                case 'i':
                    sb.append("&#x142;");
                    break;
                case 'j':
                    sb.append("J");
                    break;
                case 'k':
                    sb.append("&#x20AD;");
                    break;
                case 'l':
                    sb.append("&#x2C60;");
                    break;
                case 'm':
                    sb.append("&#x20A5;");
                    break;
                case 'n':
                    sb.append("&#x20A6;");
                    break;
                case 'o':
                    sb.append("&#xD8;");
                    break;
                case 'p':
                    sb.append("&#x20B1;");
                    break;
                case 'q':
                    sb.append("Q");
                    break;
                case 'r':
                    sb.append("&#x2C64;");
                    break;
                case 's':
                    sb.append("&#x20B4;");
                    break;
                case 't':
                    sb.append("&#x20AE;");
                    break;
                case 'u':
                    sb.append("&#x244;");
                    break;
                case 'v':
                    sb.append("V");
                    break;
                case 'w':
                    sb.append("&#x20A9;");
                    break;
                case 'x':
                    sb.append("&#x4FE;");
                    break;
                case 'y':
                    sb.append("&#x24E;");
                    break;
                case 'z':
                    sb.append("&#x2C6B;");
                    break;
                // Spaces and other non-letters are copied unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Hex-reference table without a separator, in which every letter maps to a reference. Example:
     * "mix" yields "&#x722A;&#x4E28;&#x4E42;".
     */
    public String style32(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#x5342;");
                    break;
                case 'b':
                    sb.append("&#x4E43;");
                    break;
                case 'c':
                    sb.append("&#x531A;");
                    break;
                case 'd':
                    sb.append("&#x15EA;");
                    break;
                case 'e':
                    sb.append("&#x4E47;");
                    break;
                case 'f':
                    sb.append("&#x5343;");
                    break;
                case 'g':
                    sb.append("&#x13B6;");
                    break;
                case 'h':
                    sb.append("&#x5344;");
                    break;
                case 'i':
                    sb.append("&#x4E28;");
                    break;
                case 'j':
                    sb.append("&#xFF8C;");
                    break;
                case 'k':
                    sb.append("&#x49C;");
                    break;
                case 'l':
                    sb.append("&#x3125;");
                    break;
                case 'm':
                    sb.append("&#x722A;");
                    break;
                case 'n':
                    sb.append("&#x51E0;");
                    break;
                case 'o':
                    sb.append("&#x3116;");
                    break;
                case 'p':
                    sb.append("&#x5369;");
                    break;
                case 'q':
                    sb.append("&#x24A;");
                    break;
                case 'r':
                    sb.append("&#x5C3A;");
                    break;
                case 's':
                    sb.append("&#x4E02;");
                    break;
                case 't':
                    sb.append("&#x3112;");
                    break;
                case 'u':
                    sb.append("&#x3129;");
                    break;
                case 'v':
                    sb.append("&#x142F;");
                    break;
                case 'w':
                    sb.append("&#x5C71;");
                    break;
                case 'x':
                    sb.append("&#x4E42;");
                    break;
                case 'y':
                    sb.append("&#x311A;");
                    break;
                case 'z':
                    sb.append("&#x4E59;");
                    break;
                // Spaces and other non-letters pass through unchanged.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }

    /**
     * Repeats style24's table case for case, so both methods return identical strings for every
     * input; "two" yields "&#xFF72;W&#x306E;" from either.
     */
    public String style33(String originalText) {
        StringBuilder sb = new StringBuilder();
        String txt = originalText.toLowerCase();

        for (int i = 0; i < txt.length(); i++) {


            switch (txt.charAt(i)) {
                case 'a':
                    sb.append("&#xFF91;");
                    break;
                case 'b':
                    sb.append("&#x4E43;");
                    break;
                case 'c':
                    sb.append("&#x1103;");
                    break;
                case 'd':
                    sb.append("&#x308A;");
                    break;
                case 'e':
                    sb.append("&#x4E47;");
                    break;
                case 'f':
                    sb.append("&#xFF77;");
                    break;
                case 'g':
                    sb.append("&#x30E0;");
                    break;
                case 'h':
                    sb.append("&#x3093;");
                    break;
                case 'i':
                    sb.append("&#xFF89;");
                    break;
                case 'j':
                    sb.append("&#xFF8C;");
                    break;
                case 'k':
                    sb.append("&#x30BA;");
                    break;
                case 'l':
                    sb.append("&#xFF9A;");
                    break;
                case 'm':
                    sb.append("&#xFFB6;");
                    break;
                case 'n':
                    sb.append("&#x5200;");
                    break;
                case 'o':
                    sb.append("&#x306E;");
                    break;
                case 'p':
                    sb.append("&#xFF71;");
                    break;
                case 'q':
                    sb.append("&#x3090;");
                    break;
                case 'r':
                    sb.append("&#x5C3A;");
                    break;
                case 's':
                    sb.append("&#x4E02;");
                    break;
                case 't':
                    sb.append("&#xFF72;");
                    break;
                case 'u':
                    sb.append("&#x3072;");
                    break;
                case 'v':
                    sb.append("&#x221A;");
                    break;
                case 'w':
                    sb.append("W");
                    break;
                case 'x':
                    sb.append("&#xFF92;");
                    break;
                case 'y':
                    sb.append("&#xFF98;");
                    break;
                case 'z':
                    sb.append("&#x4E59;");
                    break;
                // Spaces and other non-letters are copied as they are.
                default:
                    String s = Character.toString(txt.charAt(i));
                    sb.append(s);
            }

        }
        return sb.toString();
    }


    /**
     * Hands the argument to share unchanged, so this entry point stores the text, may show the
     * interstitial and opens FinalActivity exactly as share does.
     */
    void copy(String string) {
        share(string);
    }

    /**
     * Accepts any non-null, non-empty string, including one made only of spaces, stores it and
     * then either shows the interstitial or opens the next screen at once. Null or "" only raises
     * a short toast and leaves final_text holding whatever an earlier call stored.
     */
    void share(String string) {
        // null is tested first, and && stops evaluating there, so equals and length are never
        // called on a null reference.
        if (string != null && !string.equals("") && string.length() != 0) {
            // Stored before branching, because on the ad path the next screen opens later from
            // onAdClosed and reads this field, not the argument.
            this.final_text = string;
            // Same preference key and default as the banner and LoadAD checks; when the flag is
            // missing, the ad path is taken.
            if (!SharedPreferenceUtil.getBoolean("is_purchased", false)) {
                showInterstitial();
            } else {
                // With the flag set, no interstitial was loaded in LoadAD, so this path skips it
                // entirely.
                openNextActivity();
            }
        } else {
            Toast.makeText(this, "Text is empty.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes final_text under the extra key "text"; the receiving screen has to read that exact
     * key. This activity is not finished, so it stays on the back stack and back returns to the
     * same input.
     */
    private void openNextActivity() {
        Intent intent = new Intent(StylingActivity.this, FinalActivity.class);
        intent.putExtra("text", final_text);
        startActivity(intent);
    }

    /**
     * Creates the interstitial, sets its unit ID from the string resource and attaches the close
     * listener before any load, so the listener is already in place when an ad is shown. The
     * initial load is skipped when the purchase flag is set; showInterstitial then sees nothing
     * loaded and opens the next screen directly.
     */
    private void LoadAD() {
        // Prepare an Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        // Set the ad unit ID for the Interstitial Ad
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        // Only the close event is handled. Load failures have no callback here and simply leave
        // isLoaded false, which showInterstitial treats as "go straight on".
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so the next one starts loading right
                // away with the shared request, so that a later share may find an ad ready.
                interstitialAd.loadAd(adRequest);
                // The next screen opens only after the ad is dismissed, so the user sees the ad
                // first; final_text was set by share before show was called.
                openNextActivity();

            }
        });

        // Load an ad into the AdMob Interstitial Ad
        if (!SharedPreferenceUtil.getBoolean("is_purchased", false)) {
            // Reuses adRequest from initializeToolbar; because onCreate calls initializeToolbar
            // before this method, the request is already built here.
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * When an interstitial is loaded it is shown and the listener opens the next screen after it
     * closes. Otherwise — still loading, failed, or not yet reloaded since the last show — the
     * user goes on without waiting.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openNextActivity();
        }
    }

    /**
     * Pauses the banner before the superclass call, while the activity is still fully active.
     * findViewById returns null if the layout lacks the banner id, and with the purchase flag set
     * nothing else touches the field, so the check prevents a crash in that case.
     */
    public void onPause() {
        if (mAdView_banner != null) {
            mAdView_banner.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner only after the superclass has resumed the activity, the reverse order of
     * onPause.
     */
    public void onResume() {
        super.onResume();
        if (mAdView_banner != null) {
            mAdView_banner.resume();
        }
    }

    /**
     * Releases the banner before the superclass tears the activity down. Only the banner is
     * destroyed here; the interstitial object is left for garbage collection with the activity.
     */
    public void onDestroy() {
        if (mAdView_banner != null)
            mAdView_banner.destroy();

        super.onDestroy();
    }

}
