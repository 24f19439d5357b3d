/*
 * Bottom sheet with a single text field for entering a task reply. Done checks that the field is
 * not empty, dismisses the sheet, and passes the text to the hosting activity through
 * OnClickAddReplayDialogListener. An empty field only shows a toast and keeps the sheet open.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import bd.com.cslsoft.kormee.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TaskReplyDialog extends BottomSheetDialogFragment {
    private static String ARG_TASK_ID = "categoryId";

    private Button doneButton;
    private EditText txt_edit_text;
    private OnClickAddReplayDialogListener onClickAddReplayDialogListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onClickAddReplayDialogListener = (OnClickAddReplayDialogListener) getActivity();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_task_reply, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        txt_edit_text = contentView.findViewById(R.id.txt_edit_text);
        doneButton = contentView.findViewById(R.id.doneButton);

        doneButton.setOnClickListener(v -> {
            // Only an empty string is rejected; text made only of spaces passes and is sent as it
            // is.
            if (txt_edit_text.getText().toString() == null || txt_edit_text.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Please Add Your Reply", Toast.LENGTH_SHORT).show();
            } else {
                getDialog().dismiss();
                // The text is read after dismiss; the EditText still holds it because dismissing
                // does not clear the view.
                if (onClickAddReplayDialogListener != null) {
                    onClickAddReplayDialogListener.onClickAddReplayDialogDoneButton(txt_edit_text.getText().toString());
                }
            }

        });
    }

    public interface OnClickAddReplayDialogListener {
        void onClickAddReplayDialogDoneButton(String replayTitle);
    }
}
