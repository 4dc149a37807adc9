/*
 * A filter category for cuisines whose icon is a remote image rather than a resource, so it passes
 * zero as the icon id and keeps an image URL instead. When parcelled it appends the URL after the
 * base fields and reads it back from the same place.
 */
package br.com.solvovia.ifood.mvp.filter.data.categories;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.solvovia.ifood.mvp.filter.data.FilterCategory;

/**
 * One cuisine group, its icon an image on the server.
 */
public class CuisinesFilterCategory extends FilterCategory {

    public static final Parcelable.Creator<CuisinesFilterCategory> CREATOR = new Parcelable.Creator<CuisinesFilterCategory>() {
        public CuisinesFilterCategory createFromParcel(Parcel source) {
            return new CuisinesFilterCategory(source);
        }

        public CuisinesFilterCategory[] newArray(int size) {
            return new CuisinesFilterCategory[size];
        }
    };
    private final String imageUrl;

    public CuisinesFilterCategory(String name, String imageUrl) {
        super(name, 0);
        this.imageUrl = imageUrl;
    }

    CuisinesFilterCategory(Parcel source) {
        super(source);
        this.imageUrl = source.readString();
    }

    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(imageUrl);
    }

    @Override
    public void accept(Visitor visitor) {
        // Dispatches to the visitor's cuisines overload.
        visitor.visit(this);
    }
}
