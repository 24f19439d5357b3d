package bd.com.cslsoft.kormee.view.dialogs.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.view.dialogs.CheckInAlertDialog;

/**
 * Yes/no bottom sheet confirming a check-out: CheckInAlertDialog's sheet (same arguments, layout,
 * texts and button visibility), with its clicks reported to the hosting activity's
 * CheckOutAlertDialog.OnClickListener instead of the check-in one.
 */
public class CheckOutAlertDialog extends CheckInAlertDialog {

    /**
     * CheckInAlertDialog's key for the yesButtonListener flag.
     */
    private static String ARG_YES_BUTTON_LISTENER = "yes_button_listener";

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
        // The arguments are CheckInAlertDialog's, so its onCreate and setupDialog read them as theirs.
        CheckOutAlertDialog fragment = new CheckOutAlertDialog();
        fragment.setArguments(CheckInAlertDialog.getInstance(yesButton, yesButtonListener, noButton, message).getArguments());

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
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The buttons are CheckInAlertDialog's; their actions are replaced so that they report a
        // check-out, in the same way: dismiss first, then the callback.
        dialog.findViewById(R.id.noButton).setOnClickListener(v -> {
            getDialog().dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onClickDialogNoButtonForCheckOut();
            }
        });

        boolean yesButtonListener = getArguments().getBoolean(ARG_YES_BUTTON_LISTENER);
        dialog.findViewById(R.id.yesButton).setOnClickListener(v -> {
            getDialog().dismiss();
            // The yes callback needs both the flag and a listener.
            if (yesButtonListener) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickDialogYesButtonForCheckOut();
                }
            }
        });
    }
}
