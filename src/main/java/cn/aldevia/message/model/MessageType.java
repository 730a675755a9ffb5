/*
 * Holds one message category for a list row; type, icon and name are fixed at construction, while
 * the title and unread count can be changed in place.
 */
package cn.aldevia.message.model;

/**
 * One row of the message centre: a message category with its icon, name, latest title and unread
 * count.
 */
public class MessageType {
    private final int type;
    private final int icon;
    private final String typeName;
    /**
     * Only title and unreadCount have setters, so a row can be refreshed without rebuilding it.
     */
    private String title;
    private int unreadCount;

    public MessageType(int type, int icon, String typeName, String title, int unreadCount) {
        this.type = type;
        this.icon = icon;
        this.typeName = typeName;
        this.title = title;
        this.unreadCount = unreadCount;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
