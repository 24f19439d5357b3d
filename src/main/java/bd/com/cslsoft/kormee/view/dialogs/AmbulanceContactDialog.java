/*
 * Lists fixed branch phone contacts in a bottom sheet and opens the phone dialer when an entry's
 * call action is tapped. setupDialog creates the adapter and an empty list, registers this class
 * as the adapter's click listener, and passes the list to setData. prepareDataInList then fills
 * the list and notifies the adapter. The Done button only dismisses the sheet.
 */
package bd.com.cslsoft.kormee.view.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.pojo.RabContactList;
import bd.com.cslsoft.kormee.view.adapters.AmbulanceContactAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class  AmbulanceContactDialog extends BottomSheetDialogFragment implements AmbulanceContactAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private AmbulanceContactAdapter mAmbulanceContactAdapter;
    private List<RabContactList> mRabContactLists;
    private Button mDoneButton;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.dialog_ambulance_contact, null);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);

        recyclerView   = view.findViewById(R.id.rv_ambulance_contact);
        mDoneButton    = view.findViewById(R.id.doneButton);

        mAmbulanceContactAdapter = new AmbulanceContactAdapter(getActivity());
        mRabContactLists = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAmbulanceContactAdapter);
        mAmbulanceContactAdapter.setOnItemClickListener(this);
        mAmbulanceContactAdapter.setData(mRabContactLists);

        // The list is filled after setData; the new rows appear through the notifyDataSetChanged
        // call at the end of prepareDataInList.
        prepareDataInList();

        mDoneButton.setOnClickListener(view1 -> {
            getDialog().dismiss();
        });
    }

    /**
     * Clearing first means calling this again does not append a second copy. The fourth entry
     * repeats the first contact, so that branch appears twice.
     */
    public void prepareDataInList(){

        mRabContactLists.clear();

        RabContactList item = new RabContactList("Gulshan Branch", "01700000001");
        mRabContactLists.add(item);

        item = new RabContactList("Uttora Branch", "01700000002");
        mRabContactLists.add(item);

        item = new RabContactList("Dhanmondi Branch", "01700000003");
        mRabContactLists.add(item);

        item = new RabContactList("Gulshan Branch", "01700000001");
        mRabContactLists.add(item);

        mAmbulanceContactAdapter.notifyDataSetChanged();

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call. For
     * example, "01700000001" becomes "tel:01700000001".
     */
    @Override
    public void onClickCall(String phoneNumber) {

        try {
            String number = "tel:" + phoneNumber;
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse(number));
            startActivity(callIntent);
        } catch (Exception e) {
            // Any failure to start the dialer, such as no app handling the intent, ends in a long
            // toast instead of a crash.
            Toast.makeText(getActivity(), "Your call has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
