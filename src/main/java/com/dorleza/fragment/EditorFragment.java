/*
 * Lets the user type text and hands it to the hosting TextStyleActivity, which either replaces the
 * selected text or adds new text. newInstance packs the starting text and edit flag into the
 * arguments, and onCreate reads them back and caches the host activity. onViewCreated then wires
 * the back key and, through initializeView, the OK button and the banner ad. On OK, non-empty
 * input goes to setSelectedText when editing or to addText otherwise, and the top back stack entry
 * is popped. The ad view follows the fragment's pause, resume and destroy calls.
 */
package com.dorleza.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorleza.R;
import com.dorleza.activity.TextStyleActivity;
import com.dorleza.util.SharedPreferenceUtil;

public class EditorFragment extends Fragment implements View.OnClickListener {


    /**
     * Starting text. It is only put into the field when is_edit is true.
     */
    String text;
    /**
     * Chooses between replacing the selected text and adding a new one. It stays false when no
     * arguments were set.
     */
    Boolean is_edit = false;

    View view;
    EditText edt_text;
    Button  btn_ok;
    /**
     * Host activity, cast in onCreate. The cast throws ClassCastException if the fragment is
     * attached to any other activity type.
     */
    TextStyleActivity activity;

    private AdView mAdView;

    /**
     * The keys "text" and "is_edit" must match the ones read in onCreate.
     */
    public static EditorFragment newInstance(String text, Boolean is_edit) {

        EditorFragment fragment = new EditorFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        args.putBoolean("is_edit", is_edit);
        fragment.setArguments(args);
        return fragment;
    }

    public EditorFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TextStyleActivity) getActivity();
        Bundle args = getArguments();
        if (args != null) {
            // getString with a default returns the empty string for a missing key, so text is not
            // null once arguments exist.
            text = args.getString("text", "");
            is_edit = args.getBoolean("is_edit", false);


        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Detaches a view kept from an earlier onCreateView so one view instance is never added to
        // two parents. The field is then replaced by a fresh inflation.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        // If inflation fails, the error is only printed, and the previous view, or null, is
        // returned.
        try {
            view = inflater.inflate(R.layout.fragment_editor, container, false);

        } catch (InflateException e) {
            e.printStackTrace();
        }
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root must be focusable and hold focus to receive key events such as the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {

            Log.i("<<BACK>>", "keyCode: " + keyCode);
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Acts only on key release, so one press pops once. The down event returns false
                // and passes on.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    Log.i("<<BACK>>", "onKey Back listener is working!!!");
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, not
                    // only this fragment.
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return true;

                }


            }
            return false;
        });

        initializeView();
    }

    private void initializeView() {

        btn_ok = view.findViewById(R.id.Btn_editor);
        edt_text = view.findViewById(R.id.Edt_txt);

        btn_ok.setOnClickListener(this);
        Log.e("Constraints", "newInstance: " + text + is_edit);

        // In add mode the field starts empty even when text was passed in.
        if (is_edit) {
            edt_text.setText(text);
        }

        mAdView = view.findViewById(R.id.admob_adview);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").addTestDevice(getResources().getString(R.string.test_device)).build();

        // A missing preference counts as not purchased, so the ad loads unless the flag is stored
        // as true.
        if (!SharedPreferenceUtil.getBoolean("is_purchased", false)) {
            mAdView.loadAd(adRequest);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Btn_editor:
                // Empty input shows a toast and leaves the fragment open. Whitespace-only input
                // has length above 0 and passes.
                if (!TextUtils.isEmpty(edt_text.getText().toString())) {
                    if (is_edit)
                        activity.setSelectedText(edt_text.getText().toString());
                    else activity.addText(edt_text.getText().toString());

                    // Unlike the back key handler, this pops just the top entry of the activity's
                    // back stack.
                    activity.getSupportFragmentManager().popBackStack();

                } else Toast.makeText(activity, "Enter text!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onPause() {
        // mAdView stays null until initializeView runs, so each lifecycle hook checks it first.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
