/*
 * Shows the drawing tools for the host activity's shared mDrawingView. onCreate makes the canvas
 * touchable and onDetach turns that off, so drawing works only while this fragment is attached.
 * onClick routes each tool button either to the canvas (clear, erase, undo, redo) or to the
 * activity's color and stroke-size dialogs. Picking color, size or clear leaves eraser mode first.
 * A banner ad loads unless the purchase flag is stored as true, and it is paused, resumed and
 * destroyed with the fragment.
 */
package com.dorleza.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorleza.R;
import com.dorleza.activity.TextStyleActivity;
import com.dorleza.util.SharedPreferenceUtil;

public class PencilFragment extends Fragment implements View.OnClickListener {

    private AdView mAdView;

    TextStyleActivity activity;
    View view;
    /**
     * Stroke color and size buttons, kept as fields. The other tool buttons are only looked up to
     * attach the listener.
     */
    RelativeLayout linear_strokcolor, linear_stroksize;

    public PencilFragment() {

    }

    /**
     * Sets no arguments, so onCreate has nothing to restore.
     */
    public static PencilFragment newInstance() {

        return new PencilFragment();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TextStyleActivity) getActivity();
        // Runs before any view exists, so the canvas accepts touches from creation on.
        // mDrawingView must already be set on the activity at this point.
        activity.mDrawingView.isTouchable(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Detaches a previously inflated root from its old parent before a new one is inflated.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            view = inflater.inflate(R.layout.fragment_pencil, container, false);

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
        // On back key release, pops every back stack entry, which detaches this fragment and so
        // disables canvas touch.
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

        initializeView(view);


    }

    private void initializeView(View view) {

        // Switches the canvas to a software layer each time the tool view is built.
        activity.mDrawingView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        linear_strokcolor = view.findViewById(R.id.Linear_strokcolor);
        linear_strokcolor.setOnClickListener(this);

        linear_stroksize = view.findViewById(R.id.Linear_stroksize);
        linear_stroksize.setOnClickListener(this);

        view.findViewById(R.id.Linear_undo).setOnClickListener(this);
        view.findViewById(R.id.Linear_redo).setOnClickListener(this);
        view.findViewById(R.id.Linear_redo).setOnClickListener(this);
        view.findViewById(R.id.Linear_erase).setOnClickListener(this);
        view.findViewById(R.id.Linear_clearall).setOnClickListener(this);

        // Reads the ad view through the field, which holds the same root as the parameter when
        // inflation succeeded.
        mAdView = this.view.findViewById(R.id.admob_adview);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").addTestDevice(getResources().getString(R.string.test_device)).build();

        // The ad loads only when the purchase flag is missing or false.
        if (!SharedPreferenceUtil.getBoolean("is_purchased", false)) {
            mAdView.loadAd(adRequest);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with onCreate: after detach the canvas stops taking touches. activity is the
        // reference cached in onCreate.
        activity.mDrawingView.isTouchable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing also leaves eraser mode, so the next stroke draws again.
            case R.id.Linear_clearall:
                activity.mDrawingView.setErase(false);
                activity.mDrawingView.clearCanvas();
                break;
            // Eraser stays on until clear, color or size is chosen. Undo and redo do not change
            // it.
            case R.id.Linear_erase:
                activity.mDrawingView.setErase(true);
                break;
            case R.id.Linear_redo:
                activity.mDrawingView.redo();
                break;
            // Choosing a color or stroke size first switches from eraser back to drawing, then
            // opens the activity's dialog.
            case R.id.Linear_strokcolor:
                activity.mDrawingView.setErase(false);
                activity.startColorPickerDialog();
                break;
            case R.id.Linear_stroksize:
                activity.mDrawingView.setErase(false);
                activity.startStrokeSelectorDialog();
                break;
            case R.id.Linear_undo:
                activity.mDrawingView.undo();
                break;
        }
    }


    @Override
    public void onPause() {
        // mAdView is null until initializeView runs, hence the checks in each lifecycle hook.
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
