/*
 * Pairs a favourite's row id, kept as a string, with its message text.
 */
package pelrimex.messages.favourite;

public class FavouriteItem {

    String id;
    String message;

    public FavouriteItem(String id, String message) {
        this.id = id;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
