package br.com.solvovia.ifood.utils;

import android.content.Context;

import br.com.paparango.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Addresses of the web service and its images (the base_url setting), and display formatting.
 */
public class ImageUrlHelper {

    public static String getBaseUrl(Context context) {
        return context.getString(R.string.base_url);
    }

    public static String getImageBaseUrl(Context context) {
        return getBaseUrl(context) + "imagens/";
    }

    /**
     * Capitalises each word, e.g. "PIZZA DA PRAÇA" becomes "Pizza Da Praça"; null becomes "".
     */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder formatted = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toLowerCase().toCharArray()) {
            formatted.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return formatted.toString();
    }

    /**
     * Money in the given locale, e.g. 25.9 in pt_BR is "R$ 25,90".
     */
    public static String formatPrice(BigDecimal value, Locale locale) {
        return NumberFormat.getCurrencyInstance(locale).format(value);
    }
}
