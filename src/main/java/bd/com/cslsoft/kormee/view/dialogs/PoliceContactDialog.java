/*
 * Bottom sheet listing fixed branch contact entries, each of which can open the phone dialer.
 * setupDialog creates the adapter and an empty list, gives that list to the adapter, and registers
 * this dialog as the adapter's click listener. prepareDataInList then fills the list and notifies
 * the adapter. A call request from a row comes back through onClickCall.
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
import bd.com.cslsoft.kormee.view.adapters.PoliceContactAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PoliceContactDialog extends BottomSheetDialogFragment implements PoliceContactAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private Button mDoneButton;
    private PoliceContactAdapter mPoliceContactAdapter;
    /**
     * Created in setupDialog, so it is null until the sheet has been set up.
     */
    private List<RabContactList> mRabContactLists;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_police_contact, null);
        dialog.setContentView(contentView);

        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);


        recyclerView = contentView.findViewById(R.id.rv_police_contact);
        mDoneButton = contentView.findViewById(R.id.doneButton);

        mPoliceContactAdapter = new PoliceContactAdapter(getActivity());
        mRabContactLists = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mPoliceContactAdapter);

        mPoliceContactAdapter.setOnItemClickListener(this);
        // The list is handed over while still empty and is filled afterwards by prepareDataInList.
        mPoliceContactAdapter.setData(mRabContactLists);

        prepareDataInList();

        mDoneButton.setOnClickListener(view -> {
            getDialog().dismiss();
        });

    }

    /**
     * Clears the list before adding, so repeat calls replace the four fixed entries rather than
     * append to them. It needs setupDialog to have created the list and the adapter first.
     */
    public void prepareDataInList() {
        mRabContactLists.clear();

        RabContactList rabContactList1 = new RabContactList("Gulshan Branch","01700000001");
        mRabContactLists.add(rabContactList1);

        RabContactList rabContactList2 = new RabContactList("Uttora Branch","01700000002");
        mRabContactLists.add(rabContactList2);

        RabContactList rabContactList3 = new RabContactList("Dhanmondi Branch", "01700000003");
        mRabContactLists.add(rabContactList3);

        RabContactList rabContactList4 = new RabContactList("Gulshan Branch","01700000001");
        mRabContactLists.add(rabContactList4);

        mPoliceContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCall(String phoneNumber) {
        try {
            String dial = "tel:" + phoneNumber;
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse(dial));
            startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Your call has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
