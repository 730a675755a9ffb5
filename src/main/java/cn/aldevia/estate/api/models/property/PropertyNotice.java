/*
 * A property notice whose id is boxed, so an absent id stays null.
 */
package cn.aldevia.estate.api.models.property;

public class PropertyNotice {
    public Long id;
    public String title;
    public String content;
    public String releaseDate;
    public boolean isRead;

    /**
     * Returns null for a null id, else its decimal text; id 42 gives "42".
     */
    public String getIdAsStr() {
        return id == null ? null : id.toString();
    }
}
