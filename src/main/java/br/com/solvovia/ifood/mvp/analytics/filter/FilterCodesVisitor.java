/*
 * Gathers the tracking codes of the filter options that are turned on: each visit appends its
 * codes, each preceded by a space, to one shared buffer, and trackingCodes returns that buffer
 * trimmed. Delivery, payment and cuisines add every single option turned on, while order adds its
 * selected option only when it is not the default.
 */
package br.com.solvovia.ifood.mvp.analytics.filter;

import br.com.solvovia.ifood.mvp.filter.data.FilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.FilterOption;
import br.com.solvovia.ifood.mvp.filter.data.categories.CuisinesFilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.categories.DeliveryFilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.categories.OrderFilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.categories.PaymentFilterCategory;

class FilterCodesVisitor implements FilterCategory.Visitor {

    private final StringBuilder codes = new StringBuilder();

    @Override
    public void visit(OrderFilterCategory order) {
        // A default order choice adds nothing, so an untouched sort contributes no code to the
        // label.
        if (!order.isDefaultOptionSelected()) {
            codes.append(" ");
            codes.append(order.optionTurnedOn().trackingCode());
        }
    }

    @Override
    public void visit(DeliveryFilterCategory delivery) {
        for (FilterOption.Single d : delivery.singleOptionsTurnedOn()) {
            codes.append(" ");
            codes.append(d.trackingCode());
        }
    }

    @Override
    public void visit(PaymentFilterCategory payment) {
        for (FilterOption.Single p : payment.singleOptionsTurnedOn()) {
            codes.append(" ");
            codes.append(p.trackingCode());
        }
    }

    @Override
    public void visit(CuisinesFilterCategory cuisines) {
        for (FilterOption.Single c : cuisines.singleOptionsTurnedOn()) {
            codes.append(" ");
            codes.append(c.trackingCode());
        }
    }

    public String trackingCodes() {
        // Trimming drops the leading space, e.g. codes A and B build " A B" and return "A B"; when
        // nothing was appended the result is an empty string.
        return codes.toString().trim();
    }
}
