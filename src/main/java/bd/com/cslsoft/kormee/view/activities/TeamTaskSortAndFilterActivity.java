/*
 * Runs a sort-and-filter screen for team tasks. Eight radio buttons act as one mutually exclusive
 * choice, and a pair of ascending/descending pills acts as a two-state toggle. onCreate inflates
 * the layout, then initializeGlobalVariable binds the views into fields, and only then does
 * setOncliickListener attach handlers, because every handler reads those fields. Each radio
 * handler unchecks and grays the other seven options, tints its own button blue on API 21 and up,
 * and resets the pills to ascending. The pill handlers only swap backgrounds and label colors, and
 * the close row finishes the activity.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.cslsoft.kormee.R;

/**
 * Keeps no selection state in plain fields: the chosen option and direction exist only as the
 * checked states, tints, backgrounds and text colors of the views themselves.
 */
public class TeamTaskSortAndFilterActivity extends AppCompatActivity {

    /**
     * Tappable row whose handler dismisses the screen through finish().
     */
    private LinearLayout ll_closemenu;
    /**
     * Eight options that the listeners keep as a single exclusive set. Each handler names the
     * other seven explicitly, so adding a ninth option means editing all eight existing handlers
     * as well as writing a new one.
     */
    private RadioButton rb_assigneeName, rb_designation, rb_department, rb_attendanceStatus, rb_overDue, rb_dueLater,
            rb_completedOnTime, rb_completedLater;
    /**
     * assendindBackgroung and ll_ascendingBg are both bound to R.id.ll_ascendingBg, and
     * descendingBackground and ll_descendingBg are both bound to R.id.ll_descendingBg, so each
     * pair names one view. The radio handlers use the first names and the pill handlers use the
     * second.
     */
    private LinearLayout assendindBackgroung, descendingBackground, ll_ascendingBg, ll_descendingBg;
    /**
     * Labels inside the two pills; the label of the selected pill is white and the other is gray.
     */
    private TextView ascendingTxt, descendingTxt;
    private Button btn_apply_all;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initializeGlobalVariable runs, otherwise every
        // findViewById call there returns null.
        setContentView(R.layout.activity_team_task_sort_and_filter);

        initializeGlobalVariable();
        // Must follow binding, because attaching each listener dereferences a bound field and each
        // handler reads the others when clicked.
        setOncliickListener();
    }

    /**
     * Looks up each view by id and stores it in a field. If an id is absent from the layout for a
     * view that later gets a listener, its field stays null and setOncliickListener throws a
     * NullPointerException.
     */
    private void initializeGlobalVariable() {
        ll_closemenu = findViewById(R.id.ll_close_menu);
        rb_assigneeName = findViewById(R.id.rb_name);
        rb_designation = findViewById(R.id.rb_designation);
        rb_department = findViewById(R.id.rb_department);
        rb_attendanceStatus = findViewById(R.id.rb_attendanceStatus);
        rb_overDue = findViewById(R.id.rb_overDue);
        rb_dueLater = findViewById(R.id.rb_dueLater);
        rb_completedOnTime = findViewById(R.id.rb_completedOnTime);
        rb_completedLater = findViewById(R.id.rb_completedLater);
        // Same id as ll_ascendingBg below, so both fields end up holding the same view.
        assendindBackgroung = findViewById(R.id.ll_ascendingBg);
        descendingBackground = findViewById(R.id.ll_descendingBg);
        ascendingTxt = findViewById(R.id.txt_ascendingTxt);
        descendingTxt = findViewById(R.id.txt_descendingTxt);
        // Fetches the two pills bound just above again; the pill click handlers are attached
        // through these names.
        ll_ascendingBg = findViewById(R.id.ll_ascendingBg);
        ll_descendingBg = findViewById(R.id.ll_descendingBg);
        btn_apply_all = findViewById(R.id.btn_apply_all);
    }

    /**
     * Wires every click handler. None of them copies the selection anywhere else, so what the user
     * picked can only be read back from the view states.
     */
    private void setOncliickListener() {
        // Closes this screen; the activity below it on the back stack shows again.
        ll_closemenu.setOnClickListener(view -> {
            finish();
        });

        // A RadioButton tap never unchecks it, so isChecked() is already true when this runs. The
        // branch therefore fires on every tap, including a repeat tap on the option already
        // chosen.
        rb_assigneeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_assigneeName.isChecked()) {
                    rb_assigneeName.setChecked(true);
                    // Clears the other seven so that, after the tap, exactly this option is
                    // checked. For example, if rb_overDue was checked, only rb_assigneeName is
                    // checked afterwards.
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);
                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    // setButtonTintList exists only from API 21 (Lollipop). On older devices the
                    // checked state still changes, but the button tints keep their layout values.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Blue marks the chosen option and #99282828 marks the rest.
                        // Color.parseColor reads an eight-digit value as #AARRGGBB, so the 0x99
                        // alpha (153 of 255) leaves the unchosen buttons about 60% opaque.
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                    }
                    // Picking an option also resets the order toggle to ascending, applying the
                    // same drawables and label colors as the ascending pill handler. For example,
                    // if descending was highlighted, tapping this option turns the ascending pill
                    // back to the highlighted look with a white label.
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));


                }
            }
        });

        // Same pattern as the handler above, with rb_designation as the option kept checked and
        // tinted blue.
        rb_designation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_designation.isChecked()) {
                    rb_designation.setChecked(true);
                    // The other seven options are cleared, now including rb_assigneeName.
                    rb_assigneeName.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);
                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Only the tinted-blue target changes between handlers; the gray value is
                        // shared by the seven others.
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                    }
                    // Resets the pills to ascending here too, so any option tap discards a
                    // descending choice.
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));


                }
            }
        });

        // Department handler: the same clear, tint and reset steps as the others, with
        // rb_department as the target.
        rb_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_department.isChecked()) {
                    rb_department.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_attendanceStatus.setChecked(false);
                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    // The tint step is again skipped below API 21, while the check changes above
                    // still apply.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                    }
                    // Ascending becomes the highlighted pill and descending the plain one.
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));


                }
            }
        });

        // Attendance-status handler, following the same exclusive-selection steps.
        rb_attendanceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_attendanceStatus.isChecked()) {
                    rb_attendanceStatus.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);
                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    // Blue for rb_attendanceStatus and translucent gray for the remaining seven.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                    }
                    // The direction toggle resets to ascending whichever option is tapped.
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));


                }
            }
        });

        // Overdue handler: clears the other seven options and keeps this one checked.
        rb_overDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_overDue.isChecked()) {
                    rb_overDue.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    // Tints are applied only on API 21 and up, as in every radio handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                    }
                    // The pill reset happens even though this option does not touch the direction
                    // otherwise.
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));


                }
            }
        });

        // Due-later handler, with the same structure and rb_dueLater as the target.
        rb_dueLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_dueLater.isChecked()) {
                    rb_dueLater.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);
                    rb_overDue.setChecked(false);
                    rb_completedOnTime.setChecked(false);
                    rb_completedLater.setChecked(false);

                    // Blue for the chosen button and gray for the seven it unchecked above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                    }
                    // Resets the pills to ascending; a later tap on the descending pill can switch
                    // it back.
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));


                }
            }
        });

        // Completed-on-time handler: the target is rb_completedOnTime and the other seven are
        // cleared.
        rb_completedOnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_completedOnTime.isChecked()) {
                    rb_completedOnTime.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);
                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedLater.setChecked(false);

                    // Only this button turns blue; the others revert to the translucent gray.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                    }
                    // The order toggle returns to ascending with a white ascending label and a
                    // gray descending label.
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));


                }
            }
        });

        // Last option handler; it completes the set of eight mutually exclusive listeners.
        rb_completedLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_completedLater.isChecked()) {
                    // After this runs, rb_completedLater is the only checked option among the
                    // eight.
                    rb_completedLater.setChecked(true);
                    rb_assigneeName.setChecked(false);
                    rb_designation.setChecked(false);
                    rb_department.setChecked(false);
                    rb_attendanceStatus.setChecked(false);
                    rb_overDue.setChecked(false);
                    rb_dueLater.setChecked(false);
                    rb_completedOnTime.setChecked(false);


                    // Tints this button blue and the seven others gray, only on API 21 and up.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        rb_completedLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2650A3")));
                        rb_assigneeName.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_designation.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_department.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_attendanceStatus.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_overDue.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_dueLater.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));
                        rb_completedOnTime.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#99282828")));

                    }
                    // Like every radio handler, this puts the pills back to ascending.
                    assendindBackgroung.setBackgroundResource(R.drawable.ascending_background_bg);
                    descendingBackground.setBackgroundResource(R.drawable.descending_background);
                    ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
                    descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));


                }
            }
        });

        // Selects ascending. The _bg drawable is this pill's highlighted look, and the plain
        // descending drawable is the other pill's unselected look; the labels become white and
        // gray to match. Tapping while ascending is already shown just reapplies the same state.
        ll_ascendingBg.setOnClickListener(view -> {
            ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background_bg);
            ll_descendingBg.setBackgroundResource(R.drawable.descending_background);
            ascendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
            descendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
        });

        // Mirror of the ascending handler: descending_background_bg highlights this pill,
        // ascending_background returns the other pill to its unselected look, and the label colors
        // swap. It leaves the radio selection untouched, whereas any radio tap sends this toggle
        // back to ascending.
        ll_descendingBg.setOnClickListener(view -> {
            ll_descendingBg.setBackgroundResource(R.drawable.descending_background_bg);
            ll_ascendingBg.setBackgroundResource(R.drawable.ascending_background);
            descendingTxt.setTextColor(getResources().getColor(R.color.colorWhite));
            ascendingTxt.setTextColor(getResources().getColor(R.color.colouGray));
        });



    }
}
