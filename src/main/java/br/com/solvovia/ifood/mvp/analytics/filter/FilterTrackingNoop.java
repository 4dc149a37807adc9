/*
 * Declares an empty package-private class with no fields or methods.
 */
package br.com.solvovia.ifood.mvp.analytics.filter;

class FilterTrackingNoop {
}
