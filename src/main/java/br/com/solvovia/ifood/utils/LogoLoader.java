package br.com.solvovia.ifood.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows a restaurant's logo from the image server; with no logo the view is cleared.
 */
public class LogoLoader {

    public static void load(Context context, String logo, ImageView imageView) {
        String url = logo == null || logo.isEmpty() ? null : ImageUrlHelper.getImageBaseUrl(context) + "logos/" + logo;
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
