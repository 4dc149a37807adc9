/*
 * Base for analytics events: subclasses give category and action, and may override label and
 * value, which default to null.
 */
package br.com.solvovia.ifood.mvp.analytics;

public abstract class AnalyticsEvent {

    protected abstract String getCategory();

    protected abstract String getAction();

    protected String getLabel() {
        return null;
    }

    protected Long getValueObject() {
        return null;
    }

    public long getValue() {
        Long valueObject = getValueObject();
        // Null maps to 0, so callers must check getValueObject to tell an absent value from zero.
        return valueObject != null ? valueObject.longValue() : 0L;
    }
}
