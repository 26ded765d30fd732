/*
 * Offers two vertical lists, text styles (a shadow plus a font name) and two-color gradients, and
 * applies the tapped entry to text in the hosting TextStyleActivity. initializeView sets up both
 * RecyclerViews. PrepareData and PrepareDataGradient then fill them with fixed entries and attach
 * adapters, which report taps through onStyleClick and onGradientClick. In edit mode the choice
 * goes to the activity's setSelectedStyle or setSelectedGradient. Otherwise it is applied directly
 * to the activity's tv_sticker, when one exists. A style tap removes any gradient shader, so on
 * tv_sticker a style and a gradient replace each other.
 */
package com.dorleza.fragment;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.R;
import com.dorleza.activity.TextStyleActivity;
import com.dorleza.adapter.GradientAdapter;
import com.dorleza.adapter.StyleAdapter;
import com.dorleza.model.GradientModel;
import com.dorleza.model.TextStyleModel;

import java.util.ArrayList;

public class TextstyleFragment extends Fragment implements StyleAdapter.onStyle, GradientAdapter.onGradient {

    View view;
    /**
     * Set through newInstance. It decides whether taps update the activity's selected item or
     * change tv_sticker directly.
     */
    Boolean is_edit = false;
    TextStyleActivity activity;
    private RecyclerView recyclerView_style, recyclerView_gradient;
    private StyleAdapter styleAdapter;
    private GradientAdapter gradientAdapter;
    /**
     * Both lists are recreated in initializeView, so a rebuilt view does not append duplicate
     * entries.
     */
    private ArrayList<TextStyleModel> textStyleModels;
    private ArrayList<GradientModel> gradientModels;

    public static TextstyleFragment newInstance(Boolean is_edit) {
        TextstyleFragment fragment = new TextstyleFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_edit", is_edit);

        fragment.setArguments(args);
        return fragment;
    }


    public TextstyleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TextStyleActivity) getActivity();
        Bundle args = getArguments();
        if (args != null) {


            // Without arguments, is_edit keeps its default of false.
            is_edit = args.getBoolean("is_edit", false);

        }

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detaches a view kept from a previous onCreateView before it is replaced by a fresh
        // inflation.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            view = inflater.inflate(R.layout.fragment_txtstyle, container, false);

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
        // On back key release, pops every back stack entry, not only this fragment.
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
        // Fresh lists on each view build, so every build starts from 14 styles and 15 gradients
        // instead of adding to old ones.
        textStyleModels = new ArrayList<>();
        gradientModels = new ArrayList<>();
        recyclerView_style = view.findViewById(R.id.Recycler_style);
        recyclerView_gradient = view.findViewById(R.id.Recycler_gradient);

        recyclerView_style.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView_gradient.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // Each Prepare method fills its whole list before attaching the adapter, so the adapter
        // never sees a partial list.
        PrepareData();
        PrepareDataGradient();
    }

    private void PrepareDataGradient() {

        // Both ends use the same color string, so this first entry gives a flat fill rather than a
        // visible blend.
        GradientModel gradientModel0 = new GradientModel("#000000", "#000000");
        gradientModels.add(gradientModel0);


        GradientModel gradientModel1 = new GradientModel("#114357", "#F29492");
        gradientModels.add(gradientModel1);

        GradientModel gradientModel2 = new GradientModel("#fd746c", "#ff9068");
        gradientModels.add(gradientModel2);

        GradientModel gradientModel3 = new GradientModel("#457fca", "#5691c8");
        gradientModels.add(gradientModel3);

        GradientModel gradientModel4 = new GradientModel("#B24592", "#F15F79");
        gradientModels.add(gradientModel4);

        GradientModel gradientModel5 = new GradientModel("#C02425", "#F0CB35");
        gradientModels.add(gradientModel5);

        GradientModel gradientModel6 = new GradientModel("#403A3E", "#BE5869");
        gradientModels.add(gradientModel6);

        GradientModel gradientModel7 = new GradientModel("#c2e59c", "#64b3f4");
        gradientModels.add(gradientModel7);

        GradientModel gradientModel8 = new GradientModel("#FFB75E", "#ED8F03");
        gradientModels.add(gradientModel8);

        GradientModel gradientModel9 = new GradientModel("#8E0E00", "#1F1C18");
        gradientModels.add(gradientModel9);

        GradientModel gradientModel10 = new GradientModel("#e53935", "#e35d5b");
        gradientModels.add(gradientModel10);

        GradientModel gradientModel11 = new GradientModel("#7b4397", "#dc2430");
        gradientModels.add(gradientModel11);

        GradientModel gradientModel12 = new GradientModel("#C779D0", "#4BC0C8");
        gradientModels.add(gradientModel12);

        GradientModel gradientModel13 = new GradientModel("#fe8c00", "#f83600");
        gradientModels.add(gradientModel13);

        GradientModel gradientModel14 = new GradientModel("#00c6ff", "#0072ff");
        gradientModels.add(gradientModel14);


        // Colors stay hex strings here. They are parsed with Color.parseColor only when tapped,
        // and that method throws IllegalArgumentException for a string it cannot parse.
        gradientAdapter = new GradientAdapter(gradientModels, activity, this);
        recyclerView_gradient.setAdapter(gradientAdapter);

    }

    private void PrepareData() {


        // All three numbers are zero for this first entry. Entries 1 to 6 below share 5, 2, 2, and
        // entries 7 to 13 share 2, 2, 2; only the color and font name differ within each group.
        TextStyleModel textStyleModel = new TextStyleModel(0.0F, 0.0F, 0.0F, Color.parseColor("#000000"), "proximanovaregular");
        textStyleModels.add(textStyleModel);


        TextStyleModel textStyleModel1 = new TextStyleModel(5.0F, 2.0F, 2.0F, Color.parseColor("#000000"), "ewert");
        textStyleModels.add(textStyleModel1);

        TextStyleModel textStyleModel2 = new TextStyleModel(5.0F, 2.0F, 2.0F, Color.parseColor("#ff1744"), "alegreyathin");
        textStyleModels.add(textStyleModel2);

        TextStyleModel textStyleModel3 = new TextStyleModel(5.0F, 2.0F, 2.0F, Color.parseColor("#E91E63"), "alfaslabone");
        textStyleModels.add(textStyleModel3);

        TextStyleModel textStyleModel4 = new TextStyleModel(5.0F, 2.0F, 2.0F, Color.parseColor("#d500f9"), "blippo");
        textStyleModels.add(textStyleModel4);

        TextStyleModel textStyleModel5 = new TextStyleModel(5.0F, 2.0F, 2.0F, Color.parseColor("#2979ff"), "bonbon");
        textStyleModels.add(textStyleModel5);

        TextStyleModel textStyleModel6 = new TextStyleModel(5.0F, 2.0F, 2.0F, Color.parseColor("#00b0ff"), "caesar");
        textStyleModels.add(textStyleModel6);

        TextStyleModel textStyleModel7 = new TextStyleModel(2.0F, 2.0F, 2.0F, Color.parseColor("#00e5ff"), "christmasmount");
        textStyleModels.add(textStyleModel7);


        // Color.parseColor ignores hex case, so this entry and the next parse to the same int and
        // differ only by font name.
        TextStyleModel textStyleModel8 = new TextStyleModel(2.0F, 2.0F, 2.0F, Color.parseColor("#00E676"), "fascinate");
        textStyleModels.add(textStyleModel8);

        TextStyleModel textStyleModel9 = new TextStyleModel(2.0F, 2.0F, 2.0F, Color.parseColor("#00e676"), "eater");
        textStyleModels.add(textStyleModel9);

        TextStyleModel textStyleModel10 = new TextStyleModel(2.0F, 2.0F, 2.0F, Color.parseColor("#c6ff00"), "cutivemono");
        textStyleModels.add(textStyleModel10);


        TextStyleModel textStyleModel11 = new TextStyleModel(2.0F, 2.0F, 2.0F, Color.parseColor("#ffc400"), "dancing");
        textStyleModels.add(textStyleModel11);


        TextStyleModel textStyleModel12 = new TextStyleModel(2.0F, 2.0F, 2.0F, Color.parseColor("#ff9100"), "dumb3d");
        textStyleModels.add(textStyleModel12);


        TextStyleModel textStyleModel13 = new TextStyleModel(2.0F, 2.0F, 2.0F, Color.parseColor("#ff3d00"), "earwig");
        textStyleModels.add(textStyleModel13);


        // The adapter receives this fragment as its tap callback, which leads to onStyleClick.
        styleAdapter = new StyleAdapter(textStyleModels, activity, this);
        recyclerView_style.setAdapter(styleAdapter);

    }

    @Override
    public void onStyleClick(float shadowradius, float shadowdx, float shadowdy, int shadowcolor, String fontname) {
        // Edit mode passes all five values, including the font name, to the activity.
        if (is_edit)
            activity.setSelectedStyle(shadowradius, shadowdx, shadowdy, shadowcolor, fontname);
        else {
            // Outside edit mode only the shadow is applied and fontname goes unused. Nothing
            // happens while the activity has no tv_sticker.
            if (activity.tv_sticker != null) {
                // Removing the shader first drops any gradient set by onGradientClick, so the text
                // draws with its plain color again.
                activity.tv_sticker.getPaint().setShader(null);
                activity.tv_sticker.setShadowLayer(shadowradius, shadowdx, shadowdy, shadowcolor);
            }
        }
    }

    @Override
    public void onGradientClick(String startcolor, String endcolor) {
        // Edit mode passes the raw strings on, leaving parsing to the activity.
        if (is_edit)
            activity.setSelectedGradient(startcolor, endcolor);
        else {
            if (activity.tv_sticker != null) {
                // Runs diagonally from the top-left corner to the view's current size, for example
                // from (0,0) to (300,100) for a 300 by 100 view. The size is read once, at tap
                // time. CLAMP extends the end colors past that span.
                LinearGradient linearGradient = new LinearGradient(0, 0, activity.tv_sticker.getWidth(), activity.tv_sticker.getHeight(), Color.parseColor(startcolor), Color.parseColor(endcolor), Shader.TileMode.CLAMP);
                // Switches tv_sticker to a software layer, using its own paint as the layer paint,
                // before the shader is set on that paint.
                activity.tv_sticker.setLayerType(View.LAYER_TYPE_SOFTWARE, activity.tv_sticker.getPaint());
                activity.tv_sticker.getPaint().setShader(linearGradient);
            }
        }
    }
}
