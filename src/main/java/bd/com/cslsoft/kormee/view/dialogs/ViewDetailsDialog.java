package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.ContactDetailItem;
import bd.com.cslsoft.kormee.view.adapters.ViewDetailsAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with every contact detail of one contact row, under the row's title. A phone entry
 * opens the dialer with its number; an email or website entry is handed to the mail app or the
 * browser, as on the contact screen.
 */
public class ViewDetailsDialog extends BottomSheetDialogFragment implements ViewDetailsAdapter.OnItemClickListener {

    private static String ARG_ROW_TITLE = "row_title";
    private static String ARG_CONTACT_DETAILS = "contact_details";

    private RecyclerView recyclerView;
    private TextView tvTitle;
    private Button mDoneButton;
    private ViewDetailsAdapter mViewDetailsAdapter;
    private String mRowTitle;
    private List<ContactDetailItem> mContactDetailItems = new ArrayList<>();

    public ViewDetailsDialog() {
    }

    /**
     * The details are copied into the arguments, so the sheet can be rebuilt from them.
     */
    public static ViewDetailsDialog getInstance(String rowTitle, List<ContactDetailItem> contactDetailItems) {
        Bundle args = new Bundle();
        args.putString(ARG_ROW_TITLE, rowTitle);
        args.putSerializable(ARG_CONTACT_DETAILS, new ArrayList<>(contactDetailItems));

        ViewDetailsDialog dialog = new ViewDetailsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made without getInstance, the sheet has no arguments and shows an empty list.
        if (getArguments() != null) {
            mRowTitle = getArguments().getString(ARG_ROW_TITLE);
            mContactDetailItems = (List<ContactDetailItem>) getArguments().getSerializable(ARG_CONTACT_DETAILS);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_view_details, null);
        dialog.setContentView(contentView);

        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        tvTitle = contentView.findViewById(R.id.tv_title);
        recyclerView = contentView.findViewById(R.id.rv_view_details);
        mDoneButton = contentView.findViewById(R.id.doneButton);

        tvTitle.setText(mRowTitle);

        mViewDetailsAdapter = new ViewDetailsAdapter(getActivity());
        mViewDetailsAdapter.setOnItemClickListener(this);
        mViewDetailsAdapter.setData(mContactDetailItems);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mViewDetailsAdapter);

        mDoneButton.setOnClickListener(view -> getDialog().dismiss());
    }

    @Override
    public void onClickCall(String callValue) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + callValue));
            startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Your call has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * The adapter reports only the type, so the first detail of that type is the one opened.
     * Types other than "Email" and "Website" open nothing.
     */
    @Override
    public void onOtherCall(String contactType) {
        String contactValue = null;
        for (ContactDetailItem item : mContactDetailItems) {
            if (contactType.equals(item.getContactType())) {
                contactValue = item.getContactValue();
                break;
            }
        }
        try {
            if (contactType.equals("Email")) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL expects an array of recipient addresses
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"" + contactValue});
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(intent);
            } else if (contactType.trim().equals("Website")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://" + contactValue));
                startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "No application can open it...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
