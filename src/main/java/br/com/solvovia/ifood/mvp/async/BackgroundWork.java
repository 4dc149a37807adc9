/*
 * doWork runs on a worker thread; deliverResult receives its return value on the main thread.
 */
package br.com.solvovia.ifood.mvp.async;

public interface BackgroundWork<T> {
    T doWork();

    void deliverResult(T result);
}
