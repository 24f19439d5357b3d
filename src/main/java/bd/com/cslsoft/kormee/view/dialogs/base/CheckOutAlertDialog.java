package bd.com.cslsoft.kormee.view.dialogs.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bd.com.cslsoft.kormee.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Yes/no bottom sheet confirming a check-out, the twin of CheckInAlertDialog. It reports clicks to
 * the hosting activity when it implements OnClickListener.
 */
public class CheckOutAlertDialog extends BottomSheetDialogFragment {

    private static String ARG_MESSAGE = "message";
    private static String ARG_NO_BUTTON = "no_button";
    private static String ARG_YES_BUTTON = "yes_button";
    private static String ARG_YES_BUTTON_LISTENER = "yes_button_listener";

    private String mDialogMessage, mDialogNoButton, mDialogYesButton;
    private boolean yesButtonListener;

    private TextView textView;
    private Button btnNo, btnYes;
    private OnClickListener onItemClickListener;

    public interface OnClickListener {
        void onClickDialogYesButtonForCheckOut();

        void onClickDialogNoButtonForCheckOut();
    }

    /**
     * @param yesButton         Positive button text
     * @param yesButtonListener Positive button action
     * @param noButton          Negative button text
     * @param message           Message text
     */
    public static CheckOutAlertDialog getInstance(String yesButton, boolean yesButtonListener, String noButton, String message) {
        // When yesButtonListener is false, the yes button only dismisses and sends no callback.
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_NO_BUTTON, noButton);
        args.putString(ARG_YES_BUTTON, yesButton);
        args.putBoolean(ARG_YES_BUTTON_LISTENER, yesButtonListener);

        CheckOutAlertDialog fragment = new CheckOutAlertDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an activity host is picked up. If it doesn't implement the interface, both buttons
        // just dismiss.
        if (context instanceof OnClickListener) {
            onItemClickListener = (OnClickListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        mDialogMessage = args.getString(ARG_MESSAGE);
        mDialogNoButton = args.getString(ARG_NO_BUTTON);
        mDialogYesButton = args.getString(ARG_YES_BUTTON);
        yesButtonListener = args.getBoolean(ARG_YES_BUTTON_LISTENER);
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Same layout as CheckInAlertDialog.
        View contentView = View.inflate(getContext(), R.layout.alert_dialog, null);
        dialog.setContentView(contentView);

        // Set the parent background to transparent
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // Action for no button
        contentView.findViewById(R.id.noButton).setOnClickListener(v -> {
            getDialog().dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onClickDialogNoButtonForCheckOut();
            }
        });

        // Action for yes button
        contentView.findViewById(R.id.yesButton).setOnClickListener(v -> {
            getDialog().dismiss();
            // The yes callback needs both the flag and a listener.
            if (yesButtonListener) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickDialogYesButtonForCheckOut();
                }
            }
        });

        textView = contentView.findViewById(R.id.tvMessage);
        btnNo = contentView.findViewById(R.id.noButton);
        btnYes = contentView.findViewById(R.id.yesButton);

        textView.setText("" + mDialogMessage);

        // A null or empty label hides the button.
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
