/*
 * Shared base for the sticker screens; it holds only a nested DialogFragment that shows a titled
 * message with an OK button.
 */
package com.dorleza.sticker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the sticker screens, with the dialog they show messages in.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Title and message travel in the arguments Bundle, which the system keeps when it recreates
     * the fragment, for example after rotation. Create it with newInstance, since the plain
     * constructor leaves getArguments() null and onCreateDialog would throw.
     */
    public static class MessageDialogFragment extends DialogFragment {
        private static final String ARG_TITLE_ID = "title_id";
        private static final String ARG_MESSAGE = "message";

        /**
         * titleId must be a string resource id, because it is passed to setTitle as an int; the
         * message is shown as given.
         */
        public static MessageDialogFragment newInstance(int titleId, String message) {
            MessageDialogFragment fragment = new MessageDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(ARG_TITLE_ID, titleId);
            arguments.putString(ARG_MESSAGE, message);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(getArguments().getInt(ARG_TITLE_ID))
                    .setMessage(getArguments().getString(ARG_MESSAGE))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dismiss())
                    .create();
        }
    }
}
