/*
 * Drives FilterListActivity for location 1 through its rendered rows. open() builds the screen,
 * optionally with applied FilterOptions, lines() flattens the category container into text, tap()
 * clicks an option by its label, summary() reads the count, and apply() clicks apply and returns
 * the FilterOptions from the result. Reopening with what apply returned tests which checks the
 * screen restores and what it reports to analytics. The service comes from AppTestSupport, so
 * stopping it beforehand tests the empty screen.
 */
package br.com.solvovia.ifood.mvp.listing.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import br.com.paparango.R;
import br.com.solvovia.ifood.AppTestSupport;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h2000dp")
public class FilterListActivityTest extends AppTestSupport {

    /**
     * idle(10) lets the work posted while loading render its rows before the caller reads them.
     */
    private static FilterListActivity open(FilterOptions applied) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterListActivity.class)
                .putExtra(FilterListActivity.EXTRA_LOCATION_ID, 1L);
        if (applied != null) {
            // Through a Parcel, as between screens.
            Parcel parcel = Parcel.obtain();
            // Writes the options, rewinds to position 0 and reads a new object back; without the
            // rewind, createFromParcel would start reading at the end of the written data.
            applied.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            intent.putExtra(FilterListActivity.EXTRA_OPTIONS, FilterOptions.CREATOR.createFromParcel(parcel));
        }
        FilterListActivity activity = Robolectric.buildActivity(FilterListActivity.class, intent).setup().get();
        idle(10);
        return activity;
    }

    /**
     * Category headers as "# name", a payment type's group name, each option as "[x] name".
     */
    private static List<String> lines(Activity activity) {
        // CheckBox is tested before TextView because a CheckBox is itself a TextView; any other
        // child is taken as a category header and read through its inner name view.
        ViewGroup categories = (ViewGroup) activity.findViewById(R.id.filter_list_categories);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < categories.getChildCount(); i++) {
            View line = categories.getChildAt(i);
            if (line instanceof CheckBox) {
                lines.add((((CheckBox) line).isChecked() ? "[x] " : "[ ] ") + ((CheckBox) line).getText());
            } else if (line instanceof TextView) {
                lines.add(((TextView) line).getText().toString());
            } else {
                // The cast assumes every such child contains filter_list_category_name; a child
                // without it throws here.
                lines.add("# " + ((TextView) line.findViewById(R.id.filter_list_category_name)).getText());
            }
        }
        return lines;
    }

    /**
     * Clicks the first CheckBox whose label equals option exactly; an unknown label fails the test
     * rather than doing nothing.
     */
    private static void tap(Activity activity, String option) {
        ViewGroup categories = (ViewGroup) activity.findViewById(R.id.filter_list_categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            View line = categories.getChildAt(i);
            if (line instanceof CheckBox && ((CheckBox) line).getText().toString().equals(option)) {
                line.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private static String summary(Activity activity) {
        return ((TextView) activity.findViewById(R.id.filter_list_summary)).getText().toString();
    }

    /**
     * result() gives null unless the activity is finishing, and the parcelable is read only when a
     * result intent exists.
     */
    private static FilterOptions apply(Activity activity) {
        activity.findViewById(R.id.filter_list_apply).performClick();
        assertTrue(activity.isFinishing());
        Intent result = result(activity);
        return result == null ? null : (FilterOptions) result.getParcelableExtra(FilterListActivity.EXTRA_OPTIONS);
    }

    @Test
    public void selectionsMadeAreHandedBackAndShownAndTrackedWhenReopenedWithThem() {
        // With nothing applied, Relevância is the checked sort and is not counted, so the summary
        // reads 0.
        FilterListActivity activity = open(null);
        assertEquals(Arrays.asList("# Ordenar por", "[x] Relevância", "[ ] Tempo de entrega", "[ ] Taxa de entrega",
                "[ ] Avaliação", "# Entrega", "[ ] Entrega grátis", "[ ] Para retirar",
                "# Formas de pagamento", "Cartão de crédito", "[ ] Visa", "[ ] Mastercard", "[ ] Dinheiro",
                "Vale-refeição", "[ ] Ticket Restaurante", "[ ] Sodexo",
                "# Italiana", "[ ] Pizza", "[ ] Massas", "# Oriental", "[ ] Japonesa"), lines(activity));
        assertEquals("Filtros selecionados: 0", summary(activity));

        // Massas is tapped twice and ends unchecked, leaving Avaliação, Entrega grátis, Dinheiro
        // and Japonesa: 4.
        tap(activity, "Avaliação");
        tap(activity, "Entrega grátis");
        tap(activity, "Dinheiro");
        tap(activity, "Japonesa");
        tap(activity, "Massas");
        tap(activity, "Massas");
        assertEquals("Filtros selecionados: 4", summary(activity));
        // The order category has one option on at a time, and the one on stays on.
        tap(activity, "Avaliação");
        // The second tap on Avaliação leaves it checked, and Relevância stays off.
        assertEquals(Arrays.asList("# Ordenar por", "[ ] Relevância", "[ ] Tempo de entrega", "[ ] Taxa de entrega",
                "[x] Avaliação"), lines(activity).subList(0, 5));
        // Selecting options logs nothing; the event appears only when the screen is reopened with
        // them.
        assertEquals(Arrays.asList(), analytics());

        // apply hands the selection back, and opening a new screen with it must restore the same
        // checks.
        FilterListActivity reopened = open(apply(activity));
        List<String> lines = lines(reopened);
        for (String selected : new String[]{"[x] Avaliação", "[x] Entrega grátis", "[x] Dinheiro", "[x] Japonesa", "[ ] Relevância", "[ ] Massas"}) {
            assertTrue(selected + " in " + lines, lines.contains(selected));
        }
        assertEquals("Filtros selecionados: 4", summary(reopened));
        // One event whose label joins the sort, delivery and option codes with spaces, here in the
        // order of the rows.
        assertEquals(Arrays.asList("event category=ListaRestaurante action=Filtro label=ordem_avaliacao entrega_gratis DIN JAP"),
                analytics());
    }

    @Test
    public void reopenedWithOnlyTheDefaultsNothingIsTracked() {
        // Reopened with only the default sort, Relevância is checked again and no event is sent.
        FilterListActivity reopened = open(apply(open(null)));
        assertEquals("[x] Relevância", lines(reopened).get(1));
        assertEquals(Arrays.asList(), analytics());
    }

    @Test
    public void withTheServiceDownNothingIsRenderedAndApplyHandsNothingBack() {
        // With the service stopped before opening, no rows render and apply sets no result, so the
        // result code stays RESULT_CANCELED.
        stopWebService();
        FilterListActivity activity = open(null);
        assertEquals(Arrays.asList(), lines(activity));
        assertEquals(null, apply(activity));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
