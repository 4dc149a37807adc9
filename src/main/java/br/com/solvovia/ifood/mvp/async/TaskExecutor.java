/*
 * Accepts BackgroundWork to run off the main thread; ActivityAsyncRunner is the shown
 * implementation.
 */
package br.com.solvovia.ifood.mvp.async;

public interface TaskExecutor {
    <T> void execute(BackgroundWork<T> work);
}
