package com.torletor.justfriends.utils;

/**
 * Wraps a LiveData value that should be acted on once, such as a navigation request.
 */
public class LiveDataEvent<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public LiveDataEvent(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time and null afterwards.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
