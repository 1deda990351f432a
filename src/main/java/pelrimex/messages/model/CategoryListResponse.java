/*
 * Wraps the category list response, which Gson fills from the JSON array of category entries.
 */
package pelrimex.messages.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the category list API
 */

public class CategoryListResponse {

    /**
     * Stays null, not empty, when the key is absent.
     */
    @Expose
    @SerializedName(value = "category_detail")
    private List<BmCategory> categoryDetail = null;

    public List<BmCategory> getCategoryDetail() {
        return categoryDetail;
    }
}
