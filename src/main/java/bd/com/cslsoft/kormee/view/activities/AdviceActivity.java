/*
 * Shows the advice menu with five tappable sections and sends each tap to a screen for that
 * section. onCreate binds the home button through ButterKnife and then attaches click listeners. A
 * loop first gives all five sections a listener that opens AdviceCategoryListActivity. The four
 * individual calls that follow replace that listener, so only the buyer-compliance section keeps
 * it, while the other four open AdviceCategoryActivity with a category name and type.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.utility.ExtraKey;
import bd.com.cslsoft.kormee.utility.KeyValuePair;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class AdviceActivity extends BaseOwnerActivity {

    public AdviceActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    public void onBack(View v) {
        onBackPressed();
    }


    @Override
    protected void startActivity(Class activityClass) {
        // Starts the given activity only when it is not this screen, comparing fully qualified
        // class names, so a request to open the advice screen from itself does nothing.
        if (!activityClass.getName().equals(AdviceActivity.class.getName())) {
            Intent intent = new Intent(AdviceActivity.this, activityClass);
            startActivity(intent);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        ConstraintLayout buyercompliancecl = findViewById(R.id.buyerComplianceConstraintLayout);
        ConstraintLayout healthandsafetycl = findViewById(R.id.healthAndSafetyConstraintLayout);
        ConstraintLayout factorycompliancecl = findViewById(R.id.factoryComplianceConstraintLayout);
        ConstraintLayout civicAwarenesscompliancecl = findViewById(R.id.civicAwarenessComplianceConstraintLayout);
        ConstraintLayout governmentcl = findViewById(R.id.governmentConstraintLayout);

        // Pairs each section layout with a display label, in the same order as the five
        // findViewById calls above.
        KeyValuePair<ConstraintLayout, String> linearLayouts[] = new KeyValuePair[5];
        linearLayouts[0] = new KeyValuePair(buyercompliancecl, "Buyer Compliance");
        linearLayouts[1] = new KeyValuePair(healthandsafetycl, "Health & Safety");
        linearLayouts[2] = new KeyValuePair(factorycompliancecl, "Factory Compliance");
        linearLayouts[3] = new KeyValuePair(civicAwarenesscompliancecl, "Civic Awareness");
        linearLayouts[4] = new KeyValuePair(governmentcl, "Government");


        for (int i = 0; i < linearLayouts.length; i++) {

            // Every section gets the same listener here, which always sends the buyer-compliance
            // name and the page marker; the label paired with each layout is never read.
            linearLayouts[i].key.setOnClickListener(view -> {
               Intent intent = new Intent(AdviceActivity.this,AdviceCategoryListActivity.class);
               intent.putExtra(ExtraKey.ADVICE_BUYER_COMPLIANCE_NAME,"Buyer Compliance");
               intent.putExtra(ExtraKey.ADVICE_BUYER_COMPLIANCE_PAGE,"page");
               startActivity(intent);
            });


        }


        // A view holds a single click listener, so this call replaces the one set in the loop. The
        // next three calls do the same, leaving only the buyer-compliance section on the list
        // screen.
        healthandsafetycl.setOnClickListener(view -> {
            Intent intent = new Intent(AdviceActivity.this,AdviceCategoryActivity.class);
            intent.putExtra(ExtraKey.ADVICE_CATEGORY_NAME,"Health & Safety");
            // AdviceCategoryActivity passes this type string to its presenter to fetch that
            // category's list, so it must match what the presenter expects.
            intent.putExtra(ExtraKey.ADVICE_CATEGORY_TYPE, "healthAndSafety");

            startActivity(intent);
        });

        factorycompliancecl.setOnClickListener(view -> {
            Intent intent = new Intent(AdviceActivity.this,AdviceCategoryActivity.class);
            intent.putExtra(ExtraKey.ADVICE_CATEGORY_NAME,"Factory Compliance");
            intent.putExtra(ExtraKey.ADVICE_CATEGORY_TYPE, "factoryCompliance");

            startActivity(intent);
        });

        civicAwarenesscompliancecl.setOnClickListener(view -> {
            Intent intent = new Intent(AdviceActivity.this,AdviceCategoryActivity.class);
            intent.putExtra(ExtraKey.ADVICE_CATEGORY_NAME,"Civic Awareness");
            intent.putExtra(ExtraKey.ADVICE_CATEGORY_TYPE, "civicAwarness");

            startActivity(intent);
        });


        governmentcl.setOnClickListener(view -> {
            Intent intent = new Intent(AdviceActivity.this,AdviceCategoryActivity.class);
            intent.putExtra(ExtraKey.ADVICE_CATEGORY_NAME,"Government");
            intent.putExtra(ExtraKey.ADVICE_CATEGORY_TYPE, "government");

            startActivity(intent);
        });

    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome(){
        Intent intent = new Intent(AdviceActivity.this, HomeActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses HomeActivity only when it is already at the top of the
        // back stack; otherwise a new instance is placed above this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
