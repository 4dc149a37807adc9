/*
 * Checked exception for a filter parse failure, carrying no message or cause.
 */
package br.com.solvovia.ifood.mvp.error;

public class FilterParseException extends Exception {

    public FilterParseException() {
    }
}
