/*
 * Runs the home screen. It fetches category records over HTTP, parses the JSON with the shared
 * Gson from ApiClient, and appends the results to the list behind CategoryAdapter. Network access
 * is checked first: with a connection, the interstitial request and the category load start;
 * without one, the offline layout is shown. The options menu opens the favourites and about
 * screens, shares the app, or opens store and policy pages, and the back key shows a custom exit
 * dialog. The categories list is created once in onCreate and shared with the adapter, so later
 * changes only need notifyDataSetChanged.
 */
package pelrimex.p009a;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import best.messageapp.messageswishes.sms.R;
import app.adapter.CategoryAdapter;
import pelrimex.messages.model.BmCategory;
import pelrimex.messages.model.CategoryListResponse;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {


    ProgressDialog loadingDialog;
    Button birthdayButton;
    Animation slideAnimation;

    ApiClient gsonProvider;
    ArrayList<BmCategory> categories;
    CategoryAdapter categoryAdapter;
    ListView categoryList;
    Toolbar toolbar;
    public AdsManager adManager;

     Dialog exitDialog;
    boolean active = true;
    /**
     * Appended to each share, rate and policy URL. The rate and policy items also use it alone as
     * the first URI they try.
     */
    String shareSuffix ="";

    // Restarts this activity.
    private final Runnable restartRunnable = new Runnable() {
        @Override
        public void run() {
            // Calls finish before startActivity with the same intent, so a new instance replaces
            // this one instead of stacking on top of it.
            finish();
            startActivity(getIntent());
        }
    };

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so that case counts
        // as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    public void loadCategories() {

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading Message... Please wait");
        loadingDialog.setIndeterminate(false);
        // The user cannot dismiss the dialog; only parseCategories or onFailure close it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();


        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Sent as query parameters start=1 and end=10 on the GET request.
        params.put("start", 1);
        params.put("end", 10);

        try {

            // The timeout is in milliseconds, so requests give up after 40 seconds.
            client.setTimeout(40000);
            client.get("http://www.messages-api.example/API/get_bmcategory.php", params, new BaseJsonHttpResponseHandler<CategoryListResponse>() {

                @Override
                protected CategoryListResponse parseResponse(String responsebody, boolean isFailure) {
                    // The parsed result is passed to onSuccess or onFailure as the typed response
                    // argument.
                    return parseCategories(responsebody, isFailure);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                              CategoryListResponse response) {
                    // A null response leaves the list unchanged. That covers a failure flag, an
                    // empty body or JSON that failed to parse; JSON without category_detail leaves
                    // it unchanged too. Otherwise the new categories are appended and the adapter
                    // is told to redraw.
                    if (response != null && response.getCategoryDetail() != null) {
                        categories.addAll(response.getCategoryDetail());
                        categoryAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                              String rawJsonData, CategoryListResponse errorResponse) {
                    // A failure without a body, such as no connection, never reaches parseResponse.
                    loadingDialog.dismiss();
                }

                protected CategoryListResponse parseCategories(String responsebody, boolean isFailure) {

                    // Dismisses the loading dialog first, so it closes whether or not parsing
                    // succeeds.
                    loadingDialog.dismiss();

                    if (isFailure) {

                    } else {
                        try {
                            // An empty body yields null. Any exception Gson throws on malformed
                            // JSON is caught and also yields null.
                            if (responsebody.isEmpty() == false) {
                                return gsonProvider.getGson().fromJson(responsebody, CategoryListResponse.class);
                            } else {

                            }
                        } catch (Exception e) {

                        }
                    }
                    return null;
                }

                @Override
                public void onStart() {

                    super.onStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }

            });
        } catch (Exception e) {
        }
    }



    public void shareApp()
    {
        try {
            Intent intent = new Intent();
            // The shared text is the fixed message and store link with shareSuffix appended,
            // offered through a chooser so the user picks the receiving app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);

            intent.putExtra(Intent.EXTRA_TEXT, "Best Wishes, status and messages in all language\n\n" +
                    "https://play.google.com/store/apps/details?id=best.messageapp.messageswishes.sms"+shareSuffix );
            intent.setType("text/plain");

            startActivity(Intent.createChooser(intent, "Share this via"));
        }
        catch (Exception e)
        {
            // Any failure to start the chooser is printed and otherwise ignored.
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {


        // The dialog content is set again on every back press, so the listeners below attach to
        // freshly inflated views each time.
        exitDialog.setContentView(R.layout.custompopup);

        ImageView closeme = (ImageView) exitDialog.findViewById(R.id.closeme);
        TextView btnExit = (TextView) exitDialog.findViewById(R.id.btn_okay);
        TextView btnMore = (TextView) exitDialog.findViewById(R.id.btn_cancel);


        // A transparent window background means only the custompopup layout's own drawing shows
        // around the content.
        exitDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitDialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, which leaves the app.
                ActivityCompat.finishAffinity(MainActivity.this);

            }
        });
        exitDialog.show();
        closeme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitDialog.dismiss();

            }
        });
        exitDialog.show();
        exitDialog.show();

        // The btn_cancel view opens the store page rather than cancelling, then closes the dialog.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=best.messageapp.messageswishes.sms"));
                startActivity(browserIntent);

                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Created here so onBackPressed always has a dialog to fill, even when the network check
        // below fails.
        exitDialog = new Dialog(MainActivity.this);
        // Must exist before the adapter is built and must not be reassigned later, because
        // onSuccess appends to this same list and then notifies the adapter.
        categories = new ArrayList<>();
        gsonProvider = ApiClient.getInstance();
        categoryAdapter = new CategoryAdapter(this, categories);

        birthdayButton = (Button) findViewById(R.id.btnBirthday);
        categoryList = (ListView) findViewById(R.id.categorylist);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Category");
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);


        slideAnimation = AnimationUtils.loadAnimation(MainActivity.this,
                R.anim.fromtop);
        toolbar.setAnimation(slideAnimation);
        slideAnimation.setDuration(1000);

        // Without a network, neither ads nor categories are requested and the list gets no
        // adapter; the layoutmain view is shown in its place.
        if (isNetworkAvailable()) {

            adManager = new AdsManager(this);
            adManager.loadInterstitialAd();

            loadCategories();
            // The adapter is set while the request is still pending; results reach the list later
            // through onSuccess.
            categoryList.setAdapter(categoryAdapter);
        } else {
            LinearLayout layoutmain = (LinearLayout) findViewById(R.id.layoutmain);
            layoutmain.setVisibility(View.VISIBLE);
        }

    }






    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.shareapp:
                shareApp();
                break;

            case R.id.rate:
                try {
                    // First tries the URI made from shareSuffix alone. If no activity can handle
                    // it, the store page URL with shareSuffix appended is opened instead.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareSuffix));
                    startActivity(browserIntent);
                }
                catch (ActivityNotFoundException anfe)
                {
                    Intent googleIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=best.messageapp.messageswishes.sms"+shareSuffix));
                    startActivity(googleIntent);
                }
                break;


            case R.id.fav:

                Intent favoriteIntent = new Intent(this, FavoriteActivity.class);
                startActivity(favoriteIntent);
                break;

            case R.id.about:

                Intent aboutIntent = new Intent(this, AboutActivity.class);
                startActivity(aboutIntent);

                break;
            case R.id.policy:


                try {
                    // Follows the same pattern as the rate item, but falls back to the privacy
                    // policy URL when the first URI finds no handler.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareSuffix));
                    startActivity(browserIntent);
                }
                catch (ActivityNotFoundException anfe)
                {
                    Intent googleIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy/"+shareSuffix));
                    startActivity(googleIntent);
                }



               break;


        }
        // Returns true for every item, including ids the switch does not match.
        return true;
    }

    @Override
    protected void onResume() {
        // Redraws the category list each time the screen returns to the foreground, for example
        // after leaving the favourites screen.
        categoryAdapter.notifyDataSetChanged();
        super.onResume();
    }
}
