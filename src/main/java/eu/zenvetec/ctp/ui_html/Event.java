/*
 * Wraps one value so that only the first getContentIfNotHandled call gets it, however many
 * observers or redeliveries see the same Event; peekContent reads it regardless.
 */
package eu.zenvetec.ctp.ui_html;

/**
 * Content delivered through a LiveData that is to be handled once.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * The content on the first call, null afterwards.
     */
    public synchronized T getContentIfNotHandled() {
        // Being synchronized makes the check and the set one step, so two threads cannot both
        // receive the content.
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * The content, whether handled or not.
     */
    public T peekContent() {
        return content;
    }
}
