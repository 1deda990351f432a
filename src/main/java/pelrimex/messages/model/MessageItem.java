package pelrimex.messages.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response item of the message list API
 */

public class MessageItem {

    /**
     * Null when the JSON has no "bmessage_text" key.
     */
    @Expose
    @SerializedName(value = "bmessage_text")
    private String messageText;

    public String getMessageText() {
        return messageText;
    }
}
