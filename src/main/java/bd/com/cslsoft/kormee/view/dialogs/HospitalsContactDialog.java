/*
 * Shows a bottom sheet of named branch contacts and opens the phone dialer for whichever contact
 * the user picks. setupDialog creates the adapter and an empty list and hands that list to the
 * adapter. It then fills the list through prepareDataInList and refreshes the rows. The adapter
 * calls onClickCall with the chosen number, and Done only dismisses the sheet.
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
import bd.com.cslsoft.kormee.view.adapters.HospitalContactAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class HospitalsContactDialog extends BottomSheetDialogFragment implements HospitalContactAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private List<RabContactList> mRabContactLists;
    private HospitalContactAdapter mHospitalContactAdapter;
    private Button mDoneButton;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.dialog_hospitals_contact, null);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);

        recyclerView = view.findViewById(R.id.rv_hospital_contact);
        mDoneButton = view.findViewById(R.id.doneButton);

        mHospitalContactAdapter = new HospitalContactAdapter(getActivity());
        // Created here rather than at declaration, so every setupDialog call starts from a new
        // empty list.
        mRabContactLists = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mHospitalContactAdapter);

        // Registers this dialog so that row actions in the adapter reach onClickCall.
        mHospitalContactAdapter.setOnItemClickListener(this);
        mHospitalContactAdapter.setData(mRabContactLists);

        prepareDataInList();

        mDoneButton.setOnClickListener(clickView -> {
            getDialog().dismiss();
        });
    }

    public void prepareDataInList( ) {
        // Clearing first stops a repeated call from appending a second copy of the entries.
        mRabContactLists.clear();
        RabContactList gulshanBranch = new RabContactList("Gulshan Branch", "01700000001");
        mRabContactLists.add(gulshanBranch);

        RabContactList uttoraBranch = new RabContactList("Uttora Branch", "01700000002");
        mRabContactLists.add(uttoraBranch);

        RabContactList dhanmodiBranch = new RabContactList("Dhanmondi Branch", "01700000003");
        mRabContactLists.add(dhanmodiBranch);

        // This entry repeats the first one's name and number, so that branch appears twice.
        RabContactList gulshanBranch2 = new RabContactList("Gulshan Branch", "01700000001");
        mRabContactLists.add(gulshanBranch2);



        mHospitalContactAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClickCall(String contact) {
        try{
            String number = "tel:" + contact;
            // ACTION_DIAL opens the dialer with the number filled in but places no call. For
            // example, a contact value C becomes the URI tel:C.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse(number));
            startActivity(callIntent);
        }
        catch (Exception e){
            // startActivity throws ActivityNotFoundException when no app handles the dial intent.
            // That failure, or any other here, shows this toast instead of crashing.
            Toast.makeText(getActivity(), "Your call has failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
