/*
 * Shows a member's pending profile edit as a bottom sheet, setting the current name, address,
 * contact number and email beside the requested values. The nine strings travel through the
 * fragment arguments: newInstance stores them, onCreate copies eight of them into a
 * MemberProfileInfo, and setupDialog finds the views and then calls setData. setData reads that
 * object plus the request date, which it takes straight from the arguments. For each field it
 * either shows only the current value in dark grey, or shows both values with the current one red
 * and struck through. The Done button only dismisses the sheet.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.pojo.MemberProfileInfo;
import bd.com.cslsoft.kormee.view.dialogs.base.BottomSheetDialogFragmentWithFullScreen;

public class ChangesPendingProfileInfoDialog extends BottomSheetDialogFragmentWithFullScreen {
    /**
     * Argument keys. Each of the nine newInstance parameters is stored under one of them and read
     * back in onCreate or setData.
     */
    private static final String EXTRA_REQUEST_ON = "recquest_on";
    /**
     * Built in onCreate, so it already exists when setupDialog calls setData, which reads every
     * shown value except the request date from it.
     */
    private MemberProfileInfo memberProfileInfo;
    private TextView tvRequestedOn, tvEmail, tvContactNumber, tvAddress,tvProfileName;
    private TextView tvChangedEmail, tvChangedContactNumber, tvChangedAddress,tvChangedProfileName;
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_CONTACT_NO = "contact_no";
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_ADDRESS = "address";
    private static final String EXTRA_CHANGED_NAME = "changed_name";
    private static final String EXTRA_CHANGED_CONTACT_NO = "changed_contact_no";
    private static final String EXTRA_CHANGED_EMAIL = "changed_email";
    private static final String EXTRA_CHANGED_ADDRESS = "changed_address";
    private String changedName = "";

    /**
     * Packs all values into the fragment arguments so they come back if the system recreates the
     * fragment. Pass the current and the requested value for each of the four fields.
     */
    public static ChangesPendingProfileInfoDialog newInstance(String recquest_on,String name,
                                                              String contact_no,String email,String address,String changed_name,
                                                              String changed_contact_no,String changed_email,String changed_address) {

        ChangesPendingProfileInfoDialog dialog = new ChangesPendingProfileInfoDialog();
        Bundle args = new Bundle(4);
        args.putString(EXTRA_REQUEST_ON, recquest_on);
        args.putString(EXTRA_NAME, name);
        args.putString(EXTRA_CONTACT_NO, contact_no);
        args.putString(EXTRA_EMAIL, email);
        args.putString(EXTRA_ADDRESS, address);
        args.putString(EXTRA_CHANGED_NAME, changed_name);
        args.putString(EXTRA_CHANGED_CONTACT_NO, changed_contact_no);
        args.putString(EXTRA_CHANGED_EMAIL, changed_email);
        args.putString(EXTRA_CHANGED_ADDRESS, changed_address);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberProfileInfo = new MemberProfileInfo();
        // getString with a default returns "" when a key is missing or holds null. The values
        // handed to MemberProfileInfo are therefore never null, which the contains checks in
        // setData depend on.
        memberProfileInfo.setMemberName(getArguments().getString(EXTRA_NAME, ""));
        memberProfileInfo.setAddress(getArguments().getString(EXTRA_ADDRESS, ""));
        memberProfileInfo.setContactNumber(getArguments().getString(EXTRA_CONTACT_NO, ""));
        memberProfileInfo.setEmail(getArguments().getString(EXTRA_EMAIL, ""));
        memberProfileInfo.setChangedMemberName(getArguments().getString(EXTRA_CHANGED_NAME, ""));
        memberProfileInfo.setChangedAddress(getArguments().getString(EXTRA_CHANGED_ADDRESS, ""));
        memberProfileInfo.setChangedContactNumber(getArguments().getString(EXTRA_CHANGED_CONTACT_NO, ""));
        memberProfileInfo.setChangedEmail(getArguments().getString(EXTRA_CHANGED_EMAIL, ""));
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Get the content View
        View contentView = View.inflate(getContext(), R.layout.dialog_edit_profile_pending_request, null);
        dialog.setContentView(contentView);

        // Set the parent background to transparent
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // The views are looked up here, before the setData call at the end of this method writes
        // to them. Calling setData any earlier would reach null view fields.
        tvRequestedOn = contentView.findViewById(R.id.tv_requested_on);
        tvEmail = contentView.findViewById(R.id.tvEmail);
        tvContactNumber= contentView.findViewById(R.id.tvContactNo);
        tvAddress = contentView.findViewById(R.id.tvAddress);
        tvProfileName = contentView.findViewById(R.id.tvName);

        tvChangedEmail= contentView.findViewById(R.id.tvChangedEmail);
        tvChangedContactNumber= contentView.findViewById(R.id.tvChangedContactNo);
        tvChangedAddress = contentView.findViewById(R.id.tvChangedAddress);
        tvChangedProfileName = contentView.findViewById(R.id.tvChangedName);

        Button btnDone = contentView.findViewById(R.id.btndone_Id);
        //Below code is to dismiss the dialog
        btnDone.setOnClickListener(view -> {
            getDialog().dismiss();
        });
        setData();

    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        // The date string is shown exactly as it was passed, after a fixed English prefix.
        tvRequestedOn.setText("Requested on "+getArguments().getString(EXTRA_REQUEST_ON));

        // A substring test, as for the three below: a changed name that is part of the current one
        // counts as unchanged, and so does an empty one.
        if(memberProfileInfo.getMemberName().contains(memberProfileInfo.getChangedMemberName())) {
            // Unchanged case: only the current value is visible, in dark grey.
            tvProfileName.setVisibility(View.VISIBLE);
            tvChangedProfileName.setVisibility(View.GONE);
            tvProfileName.setText(""+memberProfileInfo.getMemberName());
            tvProfileName.setTextColor(Color.parseColor("#282828"));
        } else {
            // Changed case: both rows show. The current name turns red and gets the strike-through
            // flag, which is ORed in so the view's other paint flags stay set.
            tvProfileName.setVisibility(View.VISIBLE);
            tvChangedProfileName.setVisibility(View.VISIBLE);
            tvProfileName.setText(""+memberProfileInfo.getMemberName());
            tvChangedProfileName.setText(""+memberProfileInfo.getChangedMemberName());
            tvProfileName.setTextColor(Color.parseColor("#FA0A0A"));
            tvChangedProfileName.setTextColor(Color.parseColor("#282828"));
            tvProfileName.setPaintFlags(tvProfileName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Same rule for the address. For example, current "Road 5, Dhaka" and requested "Dhaka"
        // count as unchanged, because the requested text occurs inside the current one.
        if(memberProfileInfo.getAddress().contains(memberProfileInfo.getChangedAddress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvChangedAddress.setVisibility(View.GONE);
            tvAddress.setText(""+memberProfileInfo.getAddress());
            tvAddress.setTextColor(Color.parseColor("#282828"));
        } else {
            // Example: current "Dhaka" and requested "Khulna". "Dhaka".contains("Khulna") is
            // false, so "Dhaka" shows red and struck through, with "Khulna" below it in dark grey.
            tvAddress.setVisibility(View.VISIBLE);
            tvChangedAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(""+memberProfileInfo.getAddress());
            tvChangedAddress.setText(""+memberProfileInfo.getChangedAddress());
            tvAddress.setTextColor(Color.parseColor("#FA0A0A"));
            tvChangedAddress.setTextColor(Color.parseColor("#282828"));
            tvAddress.setPaintFlags(tvAddress.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Contact numbers use the same substring test. A requested number that is a run of digits
        // inside the current one, such as "1712" within "01712345678", is not shown as a change.
        if(memberProfileInfo.getContactNumber().contains(memberProfileInfo.getChangedContactNumber())) {
            tvContactNumber.setVisibility(View.VISIBLE);
            tvChangedContactNumber.setVisibility(View.GONE);
            tvContactNumber.setText(""+memberProfileInfo.getContactNumber());
            tvContactNumber.setTextColor(Color.parseColor("#282828"));
        } else {
            tvContactNumber.setVisibility(View.VISIBLE);
            tvChangedContactNumber.setVisibility(View.VISIBLE);
            tvContactNumber.setText(""+memberProfileInfo.getContactNumber());
            tvChangedContactNumber.setText(""+memberProfileInfo.getChangedContactNumber());
            tvContactNumber.setTextColor(Color.parseColor("#FA0A0A"));
            tvChangedContactNumber.setTextColor(Color.parseColor("#282828"));
            tvContactNumber.setPaintFlags(tvContactNumber.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if(memberProfileInfo.getEmail().contains(memberProfileInfo.getChangedEmail())) {
            tvEmail.setVisibility(View.VISIBLE);
            tvChangedEmail.setVisibility(View.GONE);
            tvEmail.setText(""+memberProfileInfo.getEmail());
            tvEmail.setTextColor(Color.parseColor("#282828"));
        } else {
            tvEmail.setVisibility(View.VISIBLE);
            tvChangedEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(""+memberProfileInfo.getEmail());
            tvChangedEmail.setText(""+memberProfileInfo.getChangedEmail());
            tvEmail.setTextColor(Color.parseColor("#FA0A0A"));
            tvChangedEmail.setTextColor(Color.parseColor("#282828"));
            tvEmail.setPaintFlags(tvEmail.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }
}
