/*
 * Shows a two-tab survey screen. A ViewPager fed by PagerViewAdapterForSurvey holds the pages, and
 * two row layouts act as tabs that move the pager. A tab click only calls setCurrentItem; the
 * pager's page-selected callback then calls onChangeTab, which recolours the labels and toggles
 * the underline views, so the highlight follows swipes and taps alike. ButterKnife binds the home
 * button, and the overridden startActivity refuses to reopen this same screen.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.PagerViewAdapterForSurvey;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class SurveyActivity extends BaseOwnerActivity {
    /**
     * View references, all filled in onCreate and null before it runs.
     */
    TextView current_survey , past_survey;
    ViewPager viewPager;
    LinearLayout ll_current_survey, ll_past_survey;
    View current_survey_view, past_survey_view;
    PagerViewAdapterForSurvey pagerViewAdapterForSurvey;


    /**
     * Ignores the passed view and behaves like the system back button.
     */
    public void onBack(View view) {
        onBackPressed();

    }

    @Override
    protected void startActivity(Class aClass) {
        // Compares class names so that a request to open SurveyActivity from here is ignored
        // rather than stacking a second copy; any other class is launched with a plain explicit
        // intent.
        if (!aClass.getName().equals(SurveyActivity.class.getName())){
            startActivity(new Intent(this,aClass));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate relies on the layout already being in place; it attaches
        // the home-button handler.
        ButterKnife.bind(this);
        current_survey = findViewById(R.id.current_survey);
        past_survey = findViewById(R.id.past_survey);
        viewPager = findViewById(R.id.fragment_container) ;

        ll_current_survey = findViewById(R.id.ll_current_survey) ;
        ll_past_survey = findViewById(R.id.ll_past_survey) ;


        current_survey_view = findViewById(R.id.current_survey_view) ;
        past_survey_view = findViewById(R.id.past_survey_view) ;



        // The pager opens on page 0 and does not report that first page to the change listener, so
        // the first tab's highlight is set by hand here.
        current_survey.setTextColor(getResources().getColor(R.color.colorBlack));
        current_survey_view.setVisibility(View.VISIBLE);
        past_survey_view.setVisibility(View.INVISIBLE);


        pagerViewAdapterForSurvey = new PagerViewAdapterForSurvey(getSupportFragmentManager());

        //Adding adapter to pager
        viewPager.setAdapter(pagerViewAdapterForSurvey);


        // Tab taps only move the pager; the highlight changes later, when onPageSelected fires.
        ll_current_survey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });
        ll_past_survey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
               onChangeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity if it is already at the top of the task; otherwise a new
        // instance is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Sets the label colours and underline visibility for the selected page. For example, position
     * 1 greys current_survey and hides its underline, then turns past_survey black and shows its
     * underline. Positions 2 and 3 grey both tabs, and any other value changes nothing.
     */
    private void onChangeTab(int position) {
        if(position==0){
            current_survey.setTextColor(getResources().getColor(R.color.colorBlack));
            current_survey_view.setVisibility(View.VISIBLE);
            past_survey.setTextColor(getResources().getColor(R.color.colouGray));
            past_survey_view.setVisibility(View.INVISIBLE);

        }if(position == 1){
            current_survey.setTextColor(getResources().getColor(R.color.colouGray));
            current_survey_view.setVisibility(View.INVISIBLE);
            past_survey.setTextColor(getResources().getColor(R.color.colorBlack));
            past_survey_view.setVisibility(View.VISIBLE);
        }if(position == 2){
            current_survey.setTextColor(getResources().getColor(R.color.colouGray));
            current_survey_view.setVisibility(View.INVISIBLE);
            past_survey.setTextColor(getResources().getColor(R.color.colouGray));
            past_survey_view.setVisibility(View.INVISIBLE);
        }if(position == 3){
            current_survey.setTextColor(getResources().getColor(R.color.colouGray));
            current_survey_view.setVisibility(View.INVISIBLE);
            past_survey.setTextColor(getResources().getColor(R.color.colouGray));
            past_survey_view.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Overrides the base class's layout hook to name activity_survey as this screen's layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_survey;
    }





}
