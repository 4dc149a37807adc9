/*
 * Models a filter choice as a name plus a code, and the code matches options across separate
 * copies of the filters. A Single holds its own on flag and a tracking code. A Multiple holds a
 * list of Singles and has no flag of its own: it is on whenever a member is. Both write the shared
 * name and code first and then their own fields, so each parcel constructor must read in that same
 * order.
 */
package br.com.solvovia.ifood.mvp.filter.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter the user turns on or off (Single), or a named group of them (Multiple).
 */
public abstract class FilterOption implements Parcelable {

    private final String name;
    private final String code;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    FilterOption(String name, String code) {
        this.name = name;
        this.code = code;
    }

    FilterOption(Parcel source) {
        this.name = source.readString();
        this.code = source.readString();
    }

    public String name() {
        return name;
    }

    public String code() {
        return code;
    }

    public abstract boolean isOn();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    public static class Single extends FilterOption {

        public static final Parcelable.Creator<Single> CREATOR = new Parcelable.Creator<Single>() {
            public Single createFromParcel(Parcel source) {
                return new Single(source);
            }

            public Single[] newArray(int size) {
                return new Single[size];
            }
        };
        private final String trackingCode;
        /**
         * False for a new Single until setOn changes it, as the JSON body and the categories do.
         */
        private boolean on;

        public Single(String name, String code, String trackingCode) {
            super(name, code);
            this.trackingCode = trackingCode;
        }

        Single(Parcel source) {
            super(source);
            this.trackingCode = source.readString();
            // Any non-zero byte reads as on; writeToParcel writes 1 or 0.
            this.on = source.readByte() != 0;
        }

        public String trackingCode() {
            return trackingCode;
        }

        @Override
        public boolean isOn() {
            return on;
        }

        public void setOn(boolean on) {
            this.on = on;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(trackingCode);
            dest.writeByte((byte) (on ? 1 : 0));
        }
    }

    public static class Multiple extends FilterOption {

        public static final Parcelable.Creator<Multiple> CREATOR = new Parcelable.Creator<Multiple>() {
            public Multiple createFromParcel(Parcel source) {
                return new Multiple(source);
            }

            public Multiple[] newArray(int size) {
                return new Multiple[size];
            }
        };
        private final List<Single> options = new ArrayList<>();

        public Multiple(String name, String code) {
            super(name, code);
        }

        Multiple(Parcel source) {
            super(source);
            // A typed list stores no class name per item, so every member is rebuilt as a Single
            // through its CREATOR.
            source.readTypedList(options, Single.CREATOR);
        }

        public void addOption(Single option) {
            options.add(option);
        }

        public List<Single> options() {
            return options;
        }

        /**
         * On while any of its options is on.
         */
        @Override
        public boolean isOn() {
            // An empty group is off.
            for (Single option : options) {
                if (option.isOn()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(options);
        }
    }
}
