/*
 * Event base that carries an id and an error code; newEvent creates any subclass by reflection and
 * fills both fields.
 */
package cn.aldevia.lib.android.core.common.events;

/**
 * Base of the events posted through EventBusService: an id and an error code.
 */
public class BaseEvent {

    private int id;
    private int error;

    /**
     * The class needs an accessible no-argument constructor; instantiation failures, such as an
     * abstract class, are rethrown as IllegalArgumentException naming the class.
     */
    public static <T extends BaseEvent> T newEvent(Class<T> clazz, int id, int error) {
        T event;
        try {
            event = clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalArgumentException("cannot create event " + clazz.getName(), e);
        }
        event.setId(id);
        event.setError(error);
        return event;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
