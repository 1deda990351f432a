/*
 * Holds one category entry that Gson reads from JSON, offering its id and name as strings through
 * getters only.
 */
package pelrimex.messages.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response item of a category
 */

public class BmCategory {

    /**
     * Stays null when the JSON omits this key.
     */
    @Expose
    @SerializedName(value = "bmcategory_id")
    private String categoryId;
    @Expose
    @SerializedName(value = "bmcategory_name")
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
