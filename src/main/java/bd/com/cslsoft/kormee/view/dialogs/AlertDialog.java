/*
 * Shows a bottom-sheet message with optional yes and no buttons. getInstance packs the texts and a
 * yes-callback flag into the fragment arguments, onCreate reads them back, and setupDialog
 * inflates the layout and binds the texts and clicks. Click callbacks go to one static listener
 * shared by every instance. It can be set by the second factory, by setOnClickListener, or by
 * onAttach when the host context implements OnClickListener.
 */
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

import bd.com.cslsoft.kormee.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AlertDialog  extends BottomSheetDialogFragment {

    /**
     * Keys for the argument Bundle; both getInstance overloads and onCreate must use the same
     * keys.
     */
    private static String ARG_MESSAGE = "message";
    private static String ARG_NO_BUTTON = "no_button";
    private static String ARG_YES_BUTTON = "yes_button";

    private static String ARG_YES_BUTTON_LISTENER = "yes_button_listener";
    private TextView textView;
    private Button btnNo, btnYes;

    private String mDialogMessage, mDialogNoButton, mDialogYesButton;
    private boolean yesButtonListener;

    /**
     * Static, so the most recently assigned listener serves every AlertDialog instance, not just
     * the one that set it.
     */
    private static AlertDialog.OnClickListener onItemClickListener;
    /**
     * This overload leaves the static listener untouched, so a listener set earlier still receives
     * this dialog's clicks.
     */
    public static AlertDialog getInstance(String yesButton, boolean hasYesListener, String noButton, String message) {

        Bundle args = new Bundle();

        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_NO_BUTTON, noButton);
        args.putString(ARG_YES_BUTTON, yesButton);
        args.putBoolean(ARG_YES_BUTTON_LISTENER, hasYesListener);

        AlertDialog fragment = new AlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static AlertDialog getInstance(String yesButton, boolean hasYesListener, String noButton, String message, AlertDialog.OnClickListener onItemClickListener) {

        AlertDialog.onItemClickListener = onItemClickListener;

        Bundle args = new Bundle();

        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_NO_BUTTON, noButton);
        args.putString(ARG_YES_BUTTON, yesButton);
        args.putBoolean(ARG_YES_BUTTON_LISTENER, hasYesListener);

        AlertDialog fragment = new AlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnClickListener{
        void onClickDialogNoButton();
        void onClickDialogYesButton();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the host implements the interface, attaching replaces any listener passed to the
        // factory.
        if (context instanceof OnClickListener){
            onItemClickListener = (OnClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        // This is a reference comparison: only a listener that is the host context is cleared. A
        // listener passed to the factory stays set after detach.
        if (onItemClickListener == getContext()) {
            onItemClickListener = null;
        }
        super.onDetach();
    }

    public void setOnClickListener(final OnClickListener onItemClickListener){

        AlertDialog.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        // getArguments is null if the fragment was built without getInstance, and these reads
        // would then throw a NullPointerException.
        mDialogMessage  = args.getString(ARG_MESSAGE);
        mDialogNoButton = args.getString(ARG_NO_BUTTON);
        mDialogYesButton = args.getString(ARG_YES_BUTTON);
        yesButtonListener = args.getBoolean(ARG_YES_BUTTON_LISTENER);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.alert_dialog, null);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // The dialog is dismissed before the callback runs, so the listener sees it already
        // closing.
        view.findViewById(R.id.noButton).setOnClickListener(view1 -> {
            getDialog().dismiss();
            if (onItemClickListener!=null){
                onItemClickListener.onClickDialogNoButton();
            }
        });

        view.findViewById(R.id.yesButton).setOnClickListener(view1 -> {
            getDialog().dismiss();
            // The yes button always dismisses, but it reports the click only when the factory was
            // given hasYesListener = true.
            if (yesButtonListener){
                if (onItemClickListener!=null){
                    onItemClickListener.onClickDialogYesButton();
                }
            }
        });

        textView  = view.findViewById(R.id.tvMessage);
        btnNo     = view.findViewById(R.id.noButton);
        btnYes    = view.findViewById(R.id.yesButton);

        // String concatenation turns a null message into the visible text "null".
        textView.setText(""+mDialogMessage);

        // A null or empty label hides its button. For example, passing "" as noButton shows only
        // the yes button.
        if (mDialogNoButton!=null && !mDialogNoButton.isEmpty()){
            btnNo.setText(""+mDialogNoButton);
            btnNo.setVisibility(View.VISIBLE);
        }
        else {
            btnNo.setVisibility(View.GONE);
        }

        if (mDialogYesButton!=null && !mDialogYesButton.isEmpty()){
            btnYes.setText(""+mDialogYesButton);
            btnYes.setVisibility(View.VISIBLE);
        }
        else {
            btnYes.setVisibility(View.GONE);
        }

    }
}
