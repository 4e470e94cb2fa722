// Stand-in for the bolts fork (not served): hands on to com.parse.bolts:bolts-tasks.
package com.anchorfree.bolts;

public class Task<T> {

    private final bolts.Task<T> task;

    private Task(bolts.Task<T> task) {
        this.task = task;
    }

    public static <T> Task<T> forResult(T value) {
        return new Task<>(bolts.Task.forResult(value));
    }

    public static <T> Task<T> forError(Exception error) {
        return new Task<>(bolts.Task.forError(error));
    }

    public boolean isFaulted() {
        return task.isFaulted();
    }

    public Exception getError() {
        return task.getError();
    }

    public Task<Void> makeVoid() {
        return new Task<>(task.makeVoid());
    }

    /**
     * The continuation receives the wrapped bolts.Task, whereas bolts hands a continuation its own
     * Task type.
     */
    public <R> Task<R> continueWithTask(bolts.Continuation<T, bolts.Task<R>> continuation) {
        return new Task<>(task.continueWithTask(continuation));
    }
}
