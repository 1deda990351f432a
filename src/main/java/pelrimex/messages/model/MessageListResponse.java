/*
 * Wraps the message list response, which Gson fills from the JSON array of message entries.
 */
package pelrimex.messages.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the message list API
 */

public class MessageListResponse {

    /**
     * Stays null, not empty, when the key is absent.
     */
    @Expose
    @SerializedName(value = "message_detail")
    private List<MessageItem> messageDetail = null;

    public List<MessageItem> getMessageDetail() {
        return messageDetail;
    }
}
