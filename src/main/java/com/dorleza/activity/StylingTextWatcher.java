/*
 * Keeps 33 preview rows in sync with the watched text. On each change, onTextChanged passes the
 * whole current string to 33 styling methods of the owning StylingActivity and shows each result
 * as plain text in its own TextView. It also re-binds that row's share button and the TextView
 * itself, so a tap shares or copies that same result. All state lives in the activity and its
 * views; the watcher holds only the activity reference. Only onTextChanged does work; the before
 * and after callbacks are empty.
 */
package com.dorleza.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dorleza.R;

/**
 * Every view lookup below goes through activity.findViewById. The activity's layout must therefore
 * hold views style1 to style33 and share1 to share33; a missing one yields null and the following
 * setText or setOnClickListener call throws.
 */
class StylingTextWatcher implements TextWatcher {
	/**
	 * Final and set once in the constructor. It is the only state the watcher holds and supplies
	 * both the views to fill and the style, share and copy methods.
	 */
	final StylingActivity activity;

	/**
	 * Only stores the activity and touches no views, so views are looked up only when the text
	 * changes.
	 */
	StylingTextWatcher(StylingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on every edit, including single characters and deletions down to an empty string. Each
	 * time it rebuilds all 33 rows from scratch: 33 style calls and 33 HTML parses per change,
	 * plus one more parse per tap. The start, before and count arguments are ignored because the
	 * whole text is restyled, not just the changed range.
	 */
	@Override
	public void onTextChanged(CharSequence t, int start, int before, int count) {
		// Converting once gives one immutable String that all 33 style calls share, instead of
		// reading the CharSequence again for each row.
		String text = t.toString();

		// The same view variable is reused for each row in turn, and every row's TextView is
		// looked up again on each change because nothing is cached.
		TextView view = activity.findViewById(R.id.style1);
		// The first row is filled from style2 and the second row from style1. From the third row
		// on, row N uses styleN, so reordering rows or methods must keep this pairing.
		String styled1 = activity.style2(text);
		// The style result is parsed as HTML, and toString drops the resulting spans, so the
		// TextView shows only the characters. For example, a result of "a&amp;b" inside bold tags
		// displays as a&b with no bold.
		view.setText(Html.fromHtml(styled1).toString());

		// A fresh listener replaces the previous one on every change. The lambda captures this
		// call's styled1, so tapping share always sends the text as of the latest edit. The markup
		// is parsed again at tap time rather than reusing the displayed string, which gives the
		// same plain text.
		activity.findViewById(R.id.share1).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled1).toString());
		});

		// Tapping the preview itself hands the activity's copy method the same plain text that the
		// share button sends.
		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled1).toString()));

		// Each following block repeats the lookup, style, display, share and copy steps for one
		// more numbered pair of views. The styledN locals stay separate because each lambda must
		// capture its own effectively final value.
		view = activity.findViewById(R.id.style2);
		// From here on, the view number and the style method number match.
		String styled2 = activity.style1(text);
		view.setText(Html.fromHtml(styled2).toString());

		activity.findViewById(R.id.share2).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled2).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled2).toString()));

		view = activity.findViewById(R.id.style3);
		String styled3 = activity.style3(text);
		view.setText(Html.fromHtml(styled3).toString());

		activity.findViewById(R.id.share3).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled3).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled3).toString()));

		view = activity.findViewById(R.id.style4);
		String styled4 = activity.style4(text);
		view.setText(Html.fromHtml(styled4).toString());

		activity.findViewById(R.id.share4).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled4).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled4).toString()));

		view = activity.findViewById(R.id.style5);
		String styled5 = activity.style5(text);
		view.setText(Html.fromHtml(styled5).toString());

		activity.findViewById(R.id.share5).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled5).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled5).toString()));

		view = activity.findViewById(R.id.style6);
		String styled6 = activity.style6(text);
		view.setText(Html.fromHtml(styled6).toString());

		activity.findViewById(R.id.share6).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled6).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled6).toString()));

		view = activity.findViewById(R.id.style7);
		String styled7 = activity.style7(text);
		view.setText(Html.fromHtml(styled7).toString());

		activity.findViewById(R.id.share7).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled7).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled7).toString()));

		view = activity.findViewById(R.id.style8);
		String styled8 = activity.style8(text);
		view.setText(Html.fromHtml(styled8).toString());

		activity.findViewById(R.id.share8).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled8).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled8).toString()));

		view = activity.findViewById(R.id.style9);
		String styled9 = activity.style9(text);
		view.setText(Html.fromHtml(styled9).toString());

		activity.findViewById(R.id.share9).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled9).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled9).toString()));

		view = activity.findViewById(R.id.style10);
		String styled10 = activity.style10(text);
		view.setText(Html.fromHtml(styled10).toString());

		activity.findViewById(R.id.share10).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled10).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled10).toString()));

		view = activity.findViewById(R.id.style11);
		String styled11 = activity.style11(text);
		view.setText(Html.fromHtml(styled11).toString());

		activity.findViewById(R.id.share11).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled11).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled11).toString()));

		view = activity.findViewById(R.id.style12);
		String styled12 = activity.style12(text);
		view.setText(Html.fromHtml(styled12).toString());

		activity.findViewById(R.id.share12).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled12).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled12).toString()));

		view = activity.findViewById(R.id.style13);
		String styled13 = activity.style13(text);
		view.setText(Html.fromHtml(styled13).toString());

		activity.findViewById(R.id.share13).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled13).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled13).toString()));

		view = activity.findViewById(R.id.style14);
		String styled14 = activity.style14(text);
		view.setText(Html.fromHtml(styled14).toString());

		activity.findViewById(R.id.share14).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled14).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled14).toString()));

		view = activity.findViewById(R.id.style15);
		String styled15 = activity.style15(text);
		view.setText(Html.fromHtml(styled15).toString());

		activity.findViewById(R.id.share15).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled15).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled15).toString()));

		view = activity.findViewById(R.id.style16);
		String styled16 = activity.style16(text);
		view.setText(Html.fromHtml(styled16).toString());

		activity.findViewById(R.id.share16).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled16).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled16).toString()));

		view = activity.findViewById(R.id.style17);
		String styled17 = activity.style17(text);
		view.setText(Html.fromHtml(styled17).toString());

		activity.findViewById(R.id.share17).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled17).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled17).toString()));

		view = activity.findViewById(R.id.style18);
		String styled18 = activity.style18(text);
		view.setText(Html.fromHtml(styled18).toString());

		activity.findViewById(R.id.share18).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled18).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled18).toString()));

		view = activity.findViewById(R.id.style19);
		String styled19 = activity.style19(text);
		view.setText(Html.fromHtml(styled19).toString());

		activity.findViewById(R.id.share19).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled19).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled19).toString()));

		view = activity.findViewById(R.id.style20);
		String styled20 = activity.style20(text);
		view.setText(Html.fromHtml(styled20).toString());

		activity.findViewById(R.id.share20).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled20).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled20).toString()));

		view = activity.findViewById(R.id.style21);
		String styled21 = activity.style21(text);
		view.setText(Html.fromHtml(styled21).toString());

		activity.findViewById(R.id.share21).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled21).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled21).toString()));

		view = activity.findViewById(R.id.style22);
		String styled22 = activity.style22(text);
		view.setText(Html.fromHtml(styled22).toString());

		activity.findViewById(R.id.share22).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled22).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled22).toString()));

		view = activity.findViewById(R.id.style23);
		String styled23 = activity.style23(text);
		view.setText(Html.fromHtml(styled23).toString());

		activity.findViewById(R.id.share23).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled23).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled23).toString()));

		view = activity.findViewById(R.id.style24);
		String styled24 = activity.style24(text);
		view.setText(Html.fromHtml(styled24).toString());

		activity.findViewById(R.id.share24).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled24).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled24).toString()));

		view = activity.findViewById(R.id.style25);
		String styled25 = activity.style25(text);
		view.setText(Html.fromHtml(styled25).toString());

		activity.findViewById(R.id.share25).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled25).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled25).toString()));

		view = activity.findViewById(R.id.style26);
		String styled26 = activity.style26(text);
		view.setText(Html.fromHtml(styled26).toString());

		activity.findViewById(R.id.share26).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled26).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled26).toString()));

		view = activity.findViewById(R.id.style27);
		String styled27 = activity.style27(text);
		view.setText(Html.fromHtml(styled27).toString());

		activity.findViewById(R.id.share27).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled27).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled27).toString()));

		view = activity.findViewById(R.id.style28);
		String styled28 = activity.style28(text);
		view.setText(Html.fromHtml(styled28).toString());

		activity.findViewById(R.id.share28).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled28).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled28).toString()));

		view = activity.findViewById(R.id.style29);
		String styled29 = activity.style29(text);
		view.setText(Html.fromHtml(styled29).toString());

		activity.findViewById(R.id.share29).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled29).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled29).toString()));

		view = activity.findViewById(R.id.style30);
		String styled30 = activity.style30(text);
		view.setText(Html.fromHtml(styled30).toString());

		activity.findViewById(R.id.share30).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled30).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled30).toString()));

		view = activity.findViewById(R.id.style31);
		String styled31 = activity.style31(text);
		view.setText(Html.fromHtml(styled31).toString());

		activity.findViewById(R.id.share31).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled31).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled31).toString()));

		view = activity.findViewById(R.id.style32);
		String styled32 = activity.style32(text);
		view.setText(Html.fromHtml(styled32).toString());

		activity.findViewById(R.id.share32).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled32).toString());
		});

		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled32).toString()));

		// This is the last row. Adding a row means a new style method, new style and share ids in
		// the layout, and another block like this one with its own local.
		view = activity.findViewById(R.id.style33);
		String styled33 = activity.style33(text);
		view.setText(Html.fromHtml(styled33).toString());

		activity.findViewById(R.id.share33).setOnClickListener(l -> {
			activity.share(Html.fromHtml(styled33).toString());
		});

		// At this point every row's text and both of its listeners reflect the text passed to this
		// call. Nothing carries over between calls except the listeners left on the views.
		view.setOnClickListener(l -> activity.copy(Html.fromHtml(styled33).toString()));
	}

	/**
	 * Left empty because nothing needs the text before the change; all rows are rebuilt from the
	 * new text in onTextChanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * Also empty; the Editable is not read here, since onTextChanged has already refreshed every
	 * row.
	 */
	@Override
	public void afterTextChanged(Editable s) {

	}
}
