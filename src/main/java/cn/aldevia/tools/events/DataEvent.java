/*
 * Extends Event with one typed argument, set at construction and read through getArgs.
 */
package cn.aldevia.tools.events;

public class DataEvent <A> extends Event{
    protected A args;

    public DataEvent(Object sender, String type, A args) {
        super(sender, type);
        this.args = args;
    }

    public A getArgs() {
        return args;
    }
}
