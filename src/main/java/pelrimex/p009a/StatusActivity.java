/*
 * Shows the messages of one category in four language tabs. The category id and display name
 * arrive as the bmcategory and bmcategoryname intent extras. The name becomes the toolbar title,
 * and the id is handed to each tab's fragment. TabPagerAdapter holds the fragments and their
 * titles, and the TabLayout takes its tabs from the ViewPager once the adapter is set. A banner ad
 * is loaded into banner_container at start.
 */
package pelrimex.p009a;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import best.messageapp.messageswishes.sms.R;
import pelrimex.messages.lang.EnglishFragment;
import pelrimex.messages.lang.GujaratiFragment;
import pelrimex.messages.lang.HindiFragment;
import pelrimex.messages.lang.TamilFragment;

import java.util.ArrayList;
import java.util.List;

public class StatusActivity extends AppCompatActivity    {

    Toolbar toolbar;
    String category,categoryName;
    public AdsManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        adManager = new AdsManager(this);
        // Runs right after setContentView, because loadBannerAd looks up banner_container in this
        // layout.
        adManager.loadBannerAd();

        Intent intent = getIntent();

        category = intent.getStringExtra("bmcategory");
        categoryName=intent.getStringExtra("bmcategoryname");

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar.setTitle(categoryName);
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The pager and tab fields are declared below onCreate. setupViewPager must run before
        // setupWithViewPager so the tabs are built from an adapter that already holds all four
        // pages.
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        // Set tabs
        mTabLayout = (TabLayout) findViewById(R.id.tabs);

        // Setup the viewpager
        setupViewPager(mViewPager);

        // Link the tabs to the viewpager
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    public TabPagerAdapter mTabAdapter;

    // Adds one tab per language, each given the current category id.
    public void setupViewPager(ViewPager viewPager) {

        mTabAdapter = new TabPagerAdapter(getSupportFragmentManager());

        HindiFragment hindiFragment = new HindiFragment();
        EnglishFragment englishFragment = new EnglishFragment();
        GujaratiFragment gujaratiFragment = new GujaratiFragment();
        TamilFragment tamilFragment=new TamilFragment();


        // One Bundle is shared by all four fragments, so each gets the same bmcategory argument;
        // the id is also set directly through setCategoryId.
        Bundle b = new Bundle();


        hindiFragment.setCategoryId(category);
        gujaratiFragment.setCategoryId(category);
        englishFragment.setCategoryId(category);
        tamilFragment.setCategoryId(category);

        b.putString("bmcategory", category);



        hindiFragment.setArguments(b);
        englishFragment.setArguments(b);
        gujaratiFragment.setArguments(b);
        tamilFragment.setArguments(b);


        // The order of these calls sets the tab positions: Hindi 0, English 1, Gujarati 2, Tamil
        // 3.
        mTabAdapter.addFragment(hindiFragment, "Hindi");
        mTabAdapter.addFragment(englishFragment, "English");
        mTabAdapter.addFragment(gujaratiFragment, "Gujarati");
        mTabAdapter.addFragment(tamilFragment, "Tamil");

        viewPager.setAdapter(mTabAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * fragments and titles are parallel lists kept in step by addFragment, so one position indexes
     * both a page and its tab label.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            // The page count comes from fragments. titles always has the same size, because both
            // lists grow only in addFragment.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
