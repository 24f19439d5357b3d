/*
 * Shows bulletins as tabbed pages and loads each category's item list on demand. onCreate asks the
 * presenter for the categories, and loadBulletinCategories records each known category's server id
 * and adds a page for those marked default. Selecting a tab maps its title to a slot from 0 to 3.
 * It then either reposts that slot's cached list or asks requestBulletinList for it, and
 * requestBulletinList allows only one request at a time through pendingBulletinId.
 * loadBulletinListByCategories caches each reply and posts it on the event bus for the matching
 * fragment, then fetches any tab chosen in the meantime. Item clicks look up the cached list by
 * category name to open the details screen.
 */
package bd.com.cslsoft.kormee.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import bd.com.cslsoft.kormee.R;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinCategoriesContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.BulletinListContentItem;
import bd.com.cslsoft.kormee.eventbus.EventBusHandler;
import bd.com.cslsoft.kormee.eventbus.events.BulletinAchivementContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.BulletinAnnounceContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.BulletinCirculerContentDataEvent;
import bd.com.cslsoft.kormee.eventbus.events.BulletinNewContentDataEvent;
import bd.com.cslsoft.kormee.mvp.contractor.BullletinContractor;
import bd.com.cslsoft.kormee.presenter.BulletinPresenter;
import bd.com.cslsoft.kormee.utility.ActivityLifeCycle;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;
import bd.com.cslsoft.kormee.view.activities.base.BaseOwnerActivity;
import bd.com.cslsoft.kormee.view.adapters.PagerViewAdapterForBulletin;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;
import bd.com.cslsoft.kormee.view.fragments.BulletinAchievementFragment;
import bd.com.cslsoft.kormee.view.fragments.BulletinAnnouncementFragment;
import bd.com.cslsoft.kormee.view.fragments.BulletinCircularFragment;
import bd.com.cslsoft.kormee.view.fragments.BulletinNewsFragment;
import bd.com.cslsoft.kormee.view.fragments.listener.BulletinItemClickListener;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class BulletinActivity extends BaseOwnerActivity implements BullletinContractor.BulletinView, BulletinItemClickListener {

    private static String TAG = BulletinActivity.class.getName();
    private Context context;
    /**
     * Static, so every instance of this activity shares it; each lifecycle callback overwrites it
     * with the value of the matching ActivityLifeCycle constant, and activityLifeCycle() reports
     * it.
     */
    private static String ACTIVITY_LIFE_CYCLE = null;
    private ProgressDialog progressDialog;
    /**
     * One cache per slot: null means the slot has never been loaded, which is what the tab
     * listener checks before requesting; loadDataBulletinData fills them and onClickBulletinItem
     * reads them by position.
     */
    private List<BulletinListContentItem> bulletinNewsList, bulletinAchievementList, bulletinAnnounceList, bulletinCirculerList;
    private AlertDialogManager dialogManager;
    private BullletinContractor.BulletinPresenter bulletinPresenter;
    private SharedPrefsHandler sharedPrefsHandler;
    private PagerViewAdapterForBulletin pagerViewAdapterForBulletin;
    /**
     * Category slot 0..3 (News, Announcement, Acheivement, Circular) of the selected tab. A list
     * response is routed by pendingBulletinId, the slot that requested it.
     */
    private int bulletinSelectedId;
    /**
     * -1 means no list request is outstanding; otherwise it holds the slot 0..3 whose reply is
     * awaited.
     */
    private int pendingBulletinId = -1;
    /**
     * Server category ids used by requestBulletinList, replaced in loadBulletinCategories by the
     * id the server sends for each matching category name.
     */
    private String newsId = "1", announcementId = "2", acheivementId = "3", circulerId = "4";

    /**
     * Takes a View so it can serve as a click handler; it only runs the normal back navigation.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    private ViewPager viewPager;
    private TabLayout tabLayout;


    /**
     * Opens the given activity unless it is this same class, so a navigation request for this
     * screen does not stack a second copy on top of it.
     */
    @Override
    protected void startActivity(Class anyClass) {
        if (!anyClass.getName().equals(BulletinActivity.class.getName())) {
            Intent activity = new Intent(this, anyClass);
            startActivity(activity);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bulletin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onCreate.value();
        // Binds the llHomeButton click to onClickHome through BulletinActivity_ViewBinding.
        ButterKnife.bind(this);
        // Must run before the categories call, because it creates the presenter and the pager that
        // loadBulletinCategories fills.
        initializeGlobalVariable();
        // The reply arrives in loadBulletinCategories, which adds the tab pages.
        bulletinPresenter.getBulletinCategories();


    }


    @Override
    protected void onStart() {
        super.onStart();
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStart.value();
    }

    @Override
    protected void onResume() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onResume.value();
        super.onResume();
    }

    @Override
    protected void onPause() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onPause.value();
        super.onPause();
    }

    @Override
    protected void onStop() {
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onStop.value();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the window goes away keeps Android from
        // reporting a leaked window when the screen closes during a load.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ACTIVITY_LIFE_CYCLE = ActivityLifeCycle.onDestroy.value();
        super.onDestroy();
    }

    @OnClick(R.id.llHomeButton)
    public void onClickHome() {
        Intent callingIntent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses HomeActivity if it is already at the top of the task instead of
        // creating another instance.
        callingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(callingIntent);

    }

    /**
     * Creates the collaborators and links the pager to the tabs; because of setupWithViewPager the
     * tab strip follows the adapter's pages, so tabs appear once loadBulletinCategories adds
     * fragments and calls notifyDataSetChanged.
     */
    private void initializeGlobalVariable() {
        context = this;
        bulletinPresenter = new BulletinPresenter(this);
        sharedPrefsHandler = new SharedPrefsHandler(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.Please wait....");
        dialogManager = new AlertDialogManager(this);
        viewPager = findViewById(R.id.fragment_container);
        tabLayout = findViewById(R.id.tabs);
        pagerViewAdapterForBulletin = new PagerViewAdapterForBulletin(getSupportFragmentManager());
        viewPager.setAdapter(pagerViewAdapterForBulletin);
        tabLayout.setupWithViewPager(viewPager);




        // Load each tab's list on first selection, reuse the cached list afterwards
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabSelected " + tab.getPosition());
                // Slots 0..3 are News, Announcement, Acheivement, Circular, found from the tab's
                // category name, since pages are added in the order the server lists the categories.
                bulletinSelectedId = categorySlot(tab.getText());
                // A title outside the four names gives -1, which matches no case, so nothing is
                // loaded or posted.
                switch (bulletinSelectedId) {
                    case 0:
                        if (bulletinNewsList == null) {
                            requestBulletinList(0);
                        } else {
                            loadDataBulletinData(true, bulletinNewsList);
                        }

                        break;
                    case 1:
                        // Example: the first time Announcement is selected, bulletinAnnounceList
                        // is null, so slot 1 is requested; later selections repost the cached list
                        // as a success with no network call.
                        if (bulletinAnnounceList == null) {
                            requestBulletinList(1);
                        } else {
                            loadDataBulletinData(true, bulletinAnnounceList);
                        }

                        break;
                    case 2:
                        if (bulletinAchievementList == null) {
                            requestBulletinList(2);
                        } else {
                            loadDataBulletinData(true, bulletinAchievementList);
                        }

                        break;
                    case 3:
                        if (bulletinCirculerList == null) {
                            requestBulletinList(3);
                        } else {
                            loadDataBulletinData(true, bulletinCirculerList);
                        }

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabUnselected " + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabReselected " + tab.getPosition());
            }
        });


    }


    /**
     * Matches each category by exact name. The id is stored for every matched name, but a page is
     * added only when the server marks the category default, so a non-default category gets no
     * tab. Names outside the four are ignored. Pages follow the server's order, which is why slots
     * are worked out from tab titles rather than positions.
     */
    @Override
    public void loadBulletinCategories(boolean isSuccess, List<BulletinCategoriesContentItem> categoriesContentItems, String errorMessage) {

        Log.d(TAG, "loadBulletinCategories acasfda " + categoriesContentItems);


        // A successful reply with a null list adds no pages and shows no alert.
        if (isSuccess) {
            if (categoriesContentItems != null) {
                for (BulletinCategoriesContentItem item : categoriesContentItems) {

                    if (item.getBulletinCategoryName().equals("News")) {
                        newsId = item.getBulletinCategoryID();
                        if (item.isIsDefault()) {

                            BulletinNewsFragment mBulletinNewsFragment = BulletinNewsFragment.getInstance("", "", true);

                            pagerViewAdapterForBulletin.addFragment(mBulletinNewsFragment, item.getBulletinCategoryName());
                        }
                    } else if (item.getBulletinCategoryName().equals("Announcement")) {
                        announcementId = item.getBulletinCategoryID();
                        if (item.isIsDefault()) {
                            BulletinAnnouncementFragment mBulletinAnnouncementFragment = BulletinAnnouncementFragment.getInstance("", "", true);


                            pagerViewAdapterForBulletin.addFragment(mBulletinAnnouncementFragment, item.getBulletinCategoryName());
                        }
                    } else if (item.getBulletinCategoryName().equals("Acheivement")) {
                        acheivementId = item.getBulletinCategoryID();
                        if (item.isIsDefault()) {
                            BulletinAchievementFragment mbBulletinAchievementFragment = BulletinAchievementFragment.getInstance("", "", true);

                            pagerViewAdapterForBulletin.addFragment(mbBulletinAchievementFragment, item.getBulletinCategoryName());
                        }
                    } else if (item.getBulletinCategoryName().equals("Circular")) {
                        circulerId = item.getBulletinCategoryID();
                        if (item.isIsDefault()) {
                            BulletinCircularFragment mBulletinCircularFragment = BulletinCircularFragment.getInstance("", "", true);
                            pagerViewAdapterForBulletin.addFragment(mBulletinCircularFragment, item.getBulletinCategoryName());

                        }
                    }
                }

                // Tells the adapter its page list changed, so the ViewPager and the linked tab
                // strip rebuild their pages and tabs.
                pagerViewAdapterForBulletin.notifyDataSetChanged();
                // Reset to the first tab's slot.
                bulletinSelectedId = tabLayout.getTabCount() > 0 ? categorySlot(tabLayout.getTabAt(0).getText()) : 0;

            }

        } else {
            // A fixed message is shown; the errorMessage passed in is not used.
            dialogManager.showAlertDialog("Error Message", "Data not Found", false);
        }
    }


    /**
     * Routes the reply to the slot that asked for it, not the current tab. It sets
     * bulletinSelectedId to pendingBulletinId so loadDataBulletinData caches and posts under that
     * slot, then restores the user's choice. Example: News (0) is pending and the user selects
     * Circular (3); that request is refused, so when News arrives it is stored as slot 0, the
     * selection goes back to 3, and Circular is requested now. With no pending slot (-1) the list
     * matches no branch and is dropped.
     */
    @Override
    public void loadBulletinListByCategories(boolean isSuccess, List<BulletinListContentItem> itemList, String errorMessage) {

        Log.d(TAG, "loadBulletinListByCategories " + bulletinSelectedId + "," + itemList);

        int selectedId = bulletinSelectedId;
        int requestedId = pendingBulletinId;
        // Cleared before the deferred request below, since requestBulletinList refuses to start
        // while a slot is pending.
        pendingBulletinId = -1;
        bulletinSelectedId = requestedId;
        loadDataBulletinData(isSuccess, itemList);
        bulletinSelectedId = selectedId;
        // The tab selected while this list was loading is fetched now.
        if (selectedId != requestedId && selectedId >= 0 && selectedId <= 3 && cachedList(selectedId) == null) {
            requestBulletinList(selectedId);
        }

    }

    /**
     * Maps a tab title to its slot using the same four names as loadBulletinCategories;
     * String.valueOf turns a null title into "null", which gives -1.
     */
    private int categorySlot(CharSequence title) {
        String name = String.valueOf(title);
        if (name.equals("News")) return 0;
        if (name.equals("Announcement")) return 1;
        if (name.equals("Acheivement")) return 2;
        if (name.equals("Circular")) return 3;
        return -1;
    }

    /**
     * Returns a slot's cache, or null for an unloaded slot or one outside 0..3; used to decide
     * whether a deferred tab still needs fetching.
     */
    private List<BulletinListContentItem> cachedList(int slot) {
        if (slot == 0) return bulletinNewsList;
        if (slot == 1) return bulletinAnnounceList;
        if (slot == 2) return bulletinAchievementList;
        if (slot == 3) return bulletinCirculerList;
        return null;
    }

    private void requestBulletinList(int slot) {
        // One request at a time; a tab selected meanwhile is fetched when the pending list arrives.
        if (pendingBulletinId != -1) {
            return;
        }
        // Offline the presenter only alerts and no list comes back to free the slot.
        if (Connection.isConnectingToInternet(this)) {
            pendingBulletinId = slot;
        }
        // Slots 0, 1 and 2 pick the news, announcement and achievement ids; any other slot, 3
        // included, falls through to the circular id.
        bulletinPresenter.getBulletinListByCategoryId(slot == 0 ? newsId : slot == 1 ? announcementId : slot == 2 ? acheivementId : circulerId);
    }

    /**
     * Caches the list under bulletinSelectedId and posts it as that category's event; callers must
     * set bulletinSelectedId to the intended slot first, and a value outside 0..3 does nothing. If
     * a failed reply carries a null list, the slot stays unloaded and the next selection of that
     * tab requests it again.
     */
    private void loadDataBulletinData(boolean isSuccess, List<BulletinListContentItem> itemList) {
        if (bulletinSelectedId == 0) {
            bulletinNewsList = itemList;
            BulletinNewContentDataEvent mBulletinNewContentDataEvent = new BulletinNewContentDataEvent();
            mBulletinNewContentDataEvent.setSuccess(isSuccess);
            mBulletinNewContentDataEvent.setBulletinListContentItems(itemList);
            EventBusHandler.postBulletiveNewsData(mBulletinNewContentDataEvent);
        } else if (bulletinSelectedId == 1) {
            bulletinAnnounceList = itemList;
            BulletinAnnounceContentDataEvent mBulletinAnnounceContentDataEvent = new BulletinAnnounceContentDataEvent();
            mBulletinAnnounceContentDataEvent.setSuccess(isSuccess);
            mBulletinAnnounceContentDataEvent.setBulletinListContentItems(itemList);
            EventBusHandler.postBulletiveAnnouncementData(mBulletinAnnounceContentDataEvent);
        } else if (bulletinSelectedId == 2) {
            bulletinAchievementList = itemList;
            BulletinAchivementContentDataEvent mBulletinAchivementContentDataEvent = new BulletinAchivementContentDataEvent();
            mBulletinAchivementContentDataEvent.setSuccess(isSuccess);
            mBulletinAchivementContentDataEvent.setBulletinListContentItems(itemList);
            EventBusHandler.postBulletiveAchievementData(mBulletinAchivementContentDataEvent);
        } else if (bulletinSelectedId == 3) {
            bulletinCirculerList = itemList;
            BulletinCirculerContentDataEvent mBulletinCirculerContentDataEvent = new BulletinCirculerContentDataEvent();
            mBulletinCirculerContentDataEvent.setSuccess(isSuccess);
            mBulletinCirculerContentDataEvent.setBulletinListContentItems(itemList);
            EventBusHandler.postBulletiveCirculerData(mBulletinCirculerContentDataEvent);
        }
    }

    /**
     * The tag is a category name and the position indexes that category's cached list, which is
     * the list last posted to it; an unrecognized tag leaves name and url at their initial values.
     */
    @Override
    public void onClickBulletinItem(String tag, int position) {
        Log.d(TAG, "onClickBulletinItem " + tag + "," + position);

        String name = "", url = "";
        if (tag.equals("News")) {
            BulletinListContentItem mBulletinListContentItem = bulletinNewsList.get(position);
            name = mBulletinListContentItem.getBulletinTitle();
            url = mBulletinListContentItem.getRTFcontentUrl();
        } else if (tag.equals("Announcement")) {
            BulletinListContentItem mBulletinListContentItem = bulletinAnnounceList.get(position);
            name = mBulletinListContentItem.getBulletinTitle();
            url = mBulletinListContentItem.getRTFcontentUrl();

        } else if (tag.equals("Acheivement")) {
            BulletinListContentItem mBulletinListContentItem = bulletinAchievementList.get(position);
            name = mBulletinListContentItem.getBulletinTitle();
            url = mBulletinListContentItem.getRTFcontentUrl();

        } else if (tag.equals("Circular")) {
            BulletinListContentItem mBulletinListContentItem = bulletinCirculerList.get(position);
            name = mBulletinListContentItem.getBulletinTitle();
            url = mBulletinListContentItem.getRTFcontentUrl();
        }

        // The details screen receives the item's title and RTF content url under the extras "name"
        // and "url".
        Intent callingIntent = BulletinDetailsActivity.getCallingIntent(this);
        callingIntent.putExtra("name", name);
        callingIntent.putExtra("url", url);
        startActivity(callingIntent);
    }


    /**
     * NEW_TASK with CLEAR_TASK empties the back stack so Back from login cannot return here;
     * finish() also ends this instance.
     */
    @Override
    public void onLogout() {
        Intent callingIntent = LoginActivity.getCallingIntent(this);
        callingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(callingIntent);
        finish();

    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();


    }

    /**
     * The retry state reuses the loading dialog rather than a separate view.
     */
    @Override
    public void showRetry() {
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns a new handler on each call instead of the field created in initializeGlobalVariable.
     */
    @Override
    public SharedPrefsHandler sharedPrefsHandler() {
        return new SharedPrefsHandler(this);
    }

    @Override
    public String activityLifeCycle() {
        return ACTIVITY_LIFE_CYCLE;
    }

    @Override
    public Context context() {
        return this;
    }



}
