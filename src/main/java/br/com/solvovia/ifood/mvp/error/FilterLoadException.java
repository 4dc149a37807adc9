/*
 * Signals that filters could not be loaded; carries no message or cause.
 */
package br.com.solvovia.ifood.mvp.error;

public class FilterLoadException extends Exception {

    public FilterLoadException() {
    }
}
