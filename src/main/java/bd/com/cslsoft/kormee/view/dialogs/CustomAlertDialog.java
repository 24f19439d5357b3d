package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import bd.com.cslsoft.kormee.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet with an optional title, a message and up to two buttons, each hidden when its text
 * is null or empty.
 */
public class CustomAlertDialog extends BottomSheetDialogFragment {

    private static String ARG_TITLE = "title";
    private static String ARG_MESSAGE = "message";
    private static String ARG_NO_BUTTON = "no_button";
    private static String ARG_YES_BUTTON = "yes_button";

    private String mDialogTitle, mDialogMessage, mDialogNoButton, mDialogYesButton;

    private TextView tvTitle, tvMessage;
    private Button btnNo, btnYes;
    /**
     * Static, so all instances share it. Each getInstance call replaces the listener for any
     * dialog already created, and it stays set until the next call or until the activity it
     * refers to is destroyed.
     */
    private static OnClickActionListener mActionListener;

    public interface OnClickActionListener {
        void onClickPositiveButton();

        void onClickNegativeButton();
    }

    /**
     * 
     * @param yesButton         Positive button text
     * @param noButton          Negative button text
     * @param title             Title text
     * @param message           Message text
     * @param actionListener    Button action listener
     */
    public static CustomAlertDialog getInstance(String yesButton, String noButton, String title, String message, OnClickActionListener actionListener) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_NO_BUTTON, noButton);
        args.putString(ARG_YES_BUTTON, yesButton);
        // The listener can't go into the Bundle, so it is kept in the static field. A recreated
        // fragment picks up its new host in onAttach when that host implements the listener.
        CustomAlertDialog.mActionListener = actionListener;

        CustomAlertDialog fragment = new CustomAlertDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mActionListener == null && context instanceof OnClickActionListener) {
            mActionListener = (OnClickActionListener) context;
        }
        if (context instanceof LifecycleOwner) {
            final OnClickActionListener hostListener = mActionListener;
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && mActionListener == hostListener) {
                    mActionListener = null;
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        mDialogTitle = args.getString(ARG_TITLE);
        mDialogMessage = args.getString(ARG_MESSAGE);
        mDialogNoButton = args.getString(ARG_NO_BUTTON);
        mDialogYesButton = args.getString(ARG_YES_BUTTON);
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Get the content View
        View contentView = View.inflate(getContext(), R.layout.alert_dialog_message, null);
        dialog.setContentView(contentView);

        // Set the parent background to transparent
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // Action for no button
        contentView.findViewById(R.id.noButton).setOnClickListener(v -> {
            // Dismiss first, then notify, so the callback never sees the sheet still open.
            getDialog().dismiss();
            if (mActionListener != null) {
                mActionListener.onClickNegativeButton();
            }
        });

        // Action for yes button
        contentView.findViewById(R.id.yesButton).setOnClickListener(v -> {
            getDialog().dismiss();
            if (mActionListener != null) {
                mActionListener.onClickPositiveButton();
            }
        });

        // Find the views
        tvTitle = contentView.findViewById(R.id.tvTitle);
        tvMessage = contentView.findViewById(R.id.tvMessage);
        btnNo = contentView.findViewById(R.id.noButton);
        btnYes = contentView.findViewById(R.id.yesButton);

        // Set the data
        if (mDialogTitle != null && !mDialogTitle.isEmpty()) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("" + mDialogTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        tvMessage.setText("" + mDialogMessage);

        // Passing a null or empty label hides that button, which is how to get a one-button alert.
        if (mDialogNoButton != null && !mDialogNoButton.isEmpty()) {
            btnNo.setText("" + mDialogNoButton);
            btnNo.setVisibility(View.VISIBLE);
        } else {
            btnNo.setVisibility(View.GONE);
        }

        if (mDialogYesButton != null && !mDialogYesButton.isEmpty()) {
            btnYes.setText("" + mDialogYesButton);
            btnYes.setVisibility(View.VISIBLE);
        } else {
            btnYes.setVisibility(View.GONE);
        }
    }
}
