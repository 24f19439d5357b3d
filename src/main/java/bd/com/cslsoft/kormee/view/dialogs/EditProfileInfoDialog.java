/*
 * Shows a full-screen bottom sheet for editing four profile fields (name, address, contact number
 * and email) and hands the edited values to a listener. newInstance places the starting values in
 * the arguments, and onCreate copies them into memberProfileInfo as the baseline. setupDialog
 * binds the fields, attaches one shared text watcher, wires Submit and Cancel and then fills the
 * fields from the baseline. The watcher keeps Submit enabled only while at least one field differs
 * from that baseline.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.pojo.MemberProfileInfo;
import bd.com.cslsoft.kormee.view.dialogs.base.BottomSheetDialogFragmentWithFullScreen;

public class EditProfileInfoDialog extends BottomSheetDialogFragmentWithFullScreen {
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_CONTACT_NO = "contact_no";
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_ADDRESS = "address";

    private static String TAG = EditProfileInfoDialog.class.getName();

    private EditText edtProfileName;
    private EditText edtAddress;
    private EditText edtContactNumber;
    private EditText edtEmail;
    private Button btnSubmit;
    /**
     * Baseline values read from the arguments, filled once in onCreate; the Submit handler builds
     * a separate object, so edits do not change it.
     */
    private MemberProfileInfo memberProfileInfo;
    /**
     * Set through setClickListener; Submit calls it directly, so it must be assigned before the
     * user can submit.
     */
    private OnClickListener clickListener;

    public EditProfileInfoDialog() {
    }

    public static EditProfileInfoDialog newInstance(String name, String contactNumber, String emailId, String address) {
        EditProfileInfoDialog fragment = new EditProfileInfoDialog();
        Bundle args = new Bundle(4);
        args.putString(EXTRA_NAME, name);
        args.putString(EXTRA_CONTACT_NO , contactNumber);
        args.putString(EXTRA_EMAIL , emailId);
        args.putString(EXTRA_ADDRESS , address);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        memberProfileInfo = new MemberProfileInfo();

        // The two-argument getString returns "" when the key is absent or mapped to null, so a
        // field with no starting value compares equal to an empty box.
        memberProfileInfo.setMemberName(getArguments().getString(EXTRA_NAME, ""));
        memberProfileInfo.setAddress(getArguments().getString(EXTRA_ADDRESS, ""));
        memberProfileInfo.setContactNumber(getArguments().getString(EXTRA_CONTACT_NO, ""));
        memberProfileInfo.setEmail(getArguments().getString(EXTRA_EMAIL, ""));
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.dialog_edit_profile, null);
        dialog.setContentView(view);

        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);

        edtProfileName = view.findViewById(R.id.edtProfileName);
        edtAddress = view.findViewById(R.id.edtAddress);
        edtContactNumber = view.findViewById(R.id.edtContactNumber);
        edtEmail = view.findViewById(R.id.edtEmail);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        // The watcher is attached before setData fills the fields, so each setText runs
        // afterTextChanged. Once the fourth field is filled, all four match the baseline and
        // Submit ends up disabled.
        setTextWatcher();


        btnSubmit.setOnClickListener(v -> {
            // A fresh object is built from the current field text, which leaves the baseline in
            // memberProfileInfo unchanged. The listener is called before the sheet is dismissed.
            MemberProfileInfo memberProfileInfo = new MemberProfileInfo();
            memberProfileInfo.setMemberName(edtProfileName.getText().toString());
            memberProfileInfo.setAddress(edtAddress.getText().toString());
            memberProfileInfo.setContactNumber(edtContactNumber.getText().toString());
            memberProfileInfo.setEmail(edtEmail.getText().toString());
            clickListener.onSubmitProfileChanges(memberProfileInfo);
            getDialog().dismiss();
        });

        // Cancel only dismisses the sheet; the listener is not notified.
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            getDialog().dismiss();
        });

        setData();

    }

    /**
     * Copies the baseline into the fields by string concatenation; each setText triggers the
     * watcher attached earlier.
     */
    private void setData() {
        edtProfileName.setText("" + memberProfileInfo.getMemberName());
        edtAddress.setText("" + memberProfileInfo.getAddress());
        edtContactNumber.setText("" + memberProfileInfo.getContactNumber());
        edtEmail.setText("" + memberProfileInfo.getEmail());
    }

    /**
     * One watcher serves all four fields and rereads every field on each change, so it does not
     * matter which field fired. For example, with a baseline name "abc", typing "abcd" enables
     * Submit with the active shape. Deleting back to "abc" disables it again if the other three
     * fields still match.
     */
    private TextWatcher addTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String strProfileName = edtProfileName.getText().toString();
            String strAddress = edtAddress.getText().toString();
            String strContactNumber = edtContactNumber.getText().toString();
            String strEmail = edtEmail.getText().toString();

            String existProfileName = memberProfileInfo.getMemberName();
            String existAddress = memberProfileInfo.getAddress();
            String existContactNumber = memberProfileInfo.getContactNumber();
            String existEmail = memberProfileInfo.getEmail();

            Log.d(TAG,"strProfileName: " +strProfileName
                    + " strAddress: " +strAddress
                    + " strContactNumber: " +strContactNumber
                    + " strEmail: " +strEmail

            );
            // Submit is only enabled when something differs from the original profile
            if (strProfileName.equals(existProfileName)
                    && strAddress.equals(existAddress)
                    && strContactNumber.equals(existContactNumber)
                    && strEmail.equals(existEmail)
            ){

                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundResource(R.drawable.apply_inactive);
            }else{
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.calendar_filter_apply_button_shape);
            }
        }
    };

    /**
     * Registers the same watcher on all four fields, so a change in any of them recomputes
     * Submit's state.
     */
    private void setTextWatcher() {
        edtProfileName.addTextChangedListener(addTextChangedListener);
        edtAddress.addTextChangedListener(addTextChangedListener);
        edtContactNumber.addTextChangedListener(addTextChangedListener);
        edtEmail.addTextChangedListener(addTextChangedListener);
    }

    private void checkDataIfChange(){


        if(memberProfileInfo.getMemberName() != edtProfileName.getText().toString()){
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.calendar_filter_apply_button_shape);
        }else{
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.apply_inactive);
        }
    }

    /**
     * Host callback that receives the edited profile when Submit is tapped.
     */
    public interface OnClickListener {
        void onSubmitProfileChanges(MemberProfileInfo memberUserName);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
