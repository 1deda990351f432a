/*
 * Shows a list of English messages for one category, fetched from a remote PHP endpoint. Creating
 * the view inflates a layout holding a ListView and calls loadMessages, which shows a progress
 * dialog and sends an asynchronous GET carrying the category id and language. The response handler
 * parses the JSON body with the Gson from ApiClient.getInstance into a MessageListResponse. A
 * usable result replaces the list's adapter with a StatusAdapter over its message items.
 * categoryId is read when the request is built, so setCategoryId has to be called before the view
 * is created.
 */
package pelrimex.messages.lang;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import best.messageapp.messageswishes.sms.R;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import pelrimex.p009a.ApiClient;
import app.adapter.StatusAdapter;
import pelrimex.messages.favourite.FavouriteDbHelper;
import pelrimex.messages.model.MessageItem;
import pelrimex.messages.model.MessageListResponse;

public class EnglishFragment extends Fragment {
    /**
     * Sent as bmcategory_id; only loads started after setCategoryId see a new value.
     */
    String categoryId;
    ApiClient apiClient;
    StatusAdapter adapter;
    /**
     * Rebuilt from each usable response and handed to the adapter.
     */
    ArrayList<MessageItem> messages;
    ListView listView;
    ProgressDialog progressDialog;
    FavouriteDbHelper dbHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_english, container, false);

        // Must be found before loadMessages runs, because onSuccess sets the adapter on this list.
        listView = (ListView) view.findViewById(R.id.lstview);
        // parseResponse uses this client's Gson, so it is assigned before any request starts.
        apiClient = ApiClient.getInstance();

        loadMessages();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiClient = ApiClient.getInstance();
        loadMessages();

        dbHelper = new FavouriteDbHelper(getContext());
    }

    private void loadMessages() {

        // A new dialog is built for every load; with cancelable false the back key cannot close
        // it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading Message... Please wait");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // The request carries the category id and the fixed language value English.
        params.put("bmcategory_id", categoryId);
        params.put("bmessage_lang", "English");

        try {
            // Timeout of 40000 ms, that is 40 seconds.
            client.setTimeout(40000);
            client.get("http://www.host.example/API/get_bmmessage.php", params, new BaseJsonHttpResponseHandler<MessageListResponse>() {

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                // Only a non-empty, non-failure body is parsed. A failure, an empty body or a parse
                // exception all give null.
                @Override
                protected MessageListResponse parseResponse(String responsebody, boolean isFailure) {
                    // Dismiss is repeated in each callback; dismissing a dialog that is no longer
                    // showing has no effect.
                    progressDialog.dismiss();
                    try {
                        if (!isFailure) {
                            // A null body throws here inside the try, so it also ends in null.
                            if (!responsebody.isEmpty()) {
                                return apiClient.getGson().fromJson(responsebody, MessageListResponse.class);
                            }
                        }
                    } catch (Exception e) {
                        // an unparsable response yields null
                    }
                    return null;
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, MessageListResponse statusResponse) {
                    progressDialog.dismiss();
                    // An empty or unparsable body, or one without message_detail, leaves the list
                    // as it is.
                    if (statusResponse == null || statusResponse.getMessageDetail() == null) {
                        return;
                    }

                    // A fresh list and adapter replace the old ones, so a response with 3 items
                    // shows exactly those 3.
                    messages = new ArrayList<>();
                    messages.addAll(statusResponse.getMessageDetail());
                    adapter = new StatusAdapter(getActivity(), messages);
                    listView.setAdapter(adapter);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, MessageListResponse errorResponse) {
                    // A failed request only hides the dialog; the list keeps what it showed
                    // before.
                    progressDialog.dismiss();
                }
            });

            progressDialog.dismiss();

        } catch (Exception e) {

        }
    }

    /**
     * Call before the view is created, since loadMessages reads the value at that point.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
