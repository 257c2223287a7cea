/*
 * Static helpers that build strings by concatenation or StringBuilder appends, some logging the
 * result as a warning, plus small arithmetic formulas and factories for a Bundle, a
 * SelectTracksFragment and a binder interface read from a Parcel. The methods share no state and
 * can be called in any order. Helpers taking a StringBuilder append to the caller's builder, so
 * its earlier contents stay in the output and the builder keeps the new text after the call.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.model.TrackModel;
import app.ui.SelectTracksFragment;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils2 {

    /**
     * Appends the first three strings, then logs the whole builder as a warning with tag
     * as the tag. The tag itself is never appended.
     */
    public static void appendThreeAndLogWarning(StringBuilder builder, String first, String second, String third, String tag) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        // Log.w gets the builder's full content, including any text it held before the three
        // appends.
        Log.w(tag, builder.toString());
    }

    /**
     * Puts one TrackModel under key in a fresh Bundle as a Parcelable, so the Bundle can serve as
     * fragment arguments, for example in createFragment.
     */
    public static Bundle createBundleWithParcelable(String key, TrackModel track) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, track);
        return bundle;
    }

    /**
     * setArguments runs on the new fragment before anything attaches it, which the Fragment API
     * requires before its state is saved.
     */
    public static SelectTracksFragment createFragment(Bundle arguments) {
        SelectTracksFragment fragment = new SelectTracksFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Reads one strong binder and wraps it through the stub's asInterface. The parcel is recycled
     * right after the read, so it must not be used again by the caller.
     */
    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * size goes to the StringBuilder(int) constructor, so it only sets the initial capacity
     * and never appears in the output: (16, "x=", 3) gives "x=3". A negative value throws
     * NegativeArraySizeException.
     */
    public static String concatIntStringInt(int size, String text, int value) {
        StringBuilder stringBuilder = new StringBuilder(size);
        stringBuilder.append(text);
        stringBuilder.append(value);
        return stringBuilder.toString();
    }

    /**
     * As above, size is only a capacity: (32, "w=", 4, ",h=", 5) gives "w=4,h=5".
     */
    public static String concatIntStringIntStringInt(int size, String first, int firstValue, String second, int secondValue) {
        StringBuilder stringBuilder = new StringBuilder(size);
        stringBuilder.append(first);
        stringBuilder.append(firstValue);
        stringBuilder.append(second);
        stringBuilder.append(secondValue);
        return stringBuilder.toString();
    }

    /**
     * Maps value from a scale starting at origin to one starting at offset: (5, 2, 3, 1) gives (5
     * - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale + offset);
    }

    /**
     * Plain int sum that wraps on overflow: Integer.MAX_VALUE, 1, 0, 0 gives Integer.MIN_VALUE.
     */
    public static int sumInts(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * size is a capacity only, not output text.
     */
    public static String concatIntStringLong(int size, String text, long value) {
        StringBuilder stringBuilder = new StringBuilder(size);
        stringBuilder.append(text);
        stringBuilder.append(value);
        return stringBuilder.toString();
    }

    /**
     * Like concatIntStringLong with a trailing suffix: (8, "t=", 5L, "ms") gives "t=5ms"; size is
     * capacity only.
     */
    public static String concatIntStringLongString(int size, String prefix, long value, String suffix) {
        StringBuilder stringBuilder = new StringBuilder(size);
        stringBuilder.append(prefix);
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Java string concatenation turns a null text into "null", so (null, 1) gives "null1".
     */
    public static String concatStringInt(String text, int value) {
        return text + value;
    }

    public static String concatStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStringIntStringInt(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }

    public static String concatStringLong(String text, long value) {
        return text + value;
    }

    /**
     * uri is appended through its toString, and a null uri prints "null".
     */
    public static String concatStringUri(String text, Uri uri) {
        return text + uri;
    }

    /**
     * String concatenation prints a null fragment as "null".
     */
    public static String concatStringObjectString(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    /**
     * Multiplies before the integer division, so truncation happens once: (7, 3, 2, 1) gives 21 /
     * 2 + 1 = 11. The product can overflow, and a divisor of zero throws ArithmeticException.
     */
    public static int multiplyDivideAdd(int value, int multiplier, int divisor, int addend) {
        return value * multiplier / divisor + addend;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns the builder's whole content, including text already in it: a builder holding "a"
     * with ("b", "c") returns "abc".
     */
    public static String appendTwoToString(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeToString(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFourToString(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Appends the parser's position description and then suffix, and returns the full builder
     * text; the parser is only queried through getPositionDescription.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * size sets capacity only, so the returned builder holds just text.
     */
    public static StringBuilder newBuilderWithString(int size, String text) {
        StringBuilder stringBuilder = new StringBuilder(size);
        stringBuilder.append(text);
        return stringBuilder;
    }

    /**
     * Chains all four appends, so (16, "w=", 4, ",h=", 5) holds "w=4,h=5". size is capacity only,
     * and the builder is returned unconverted so callers can keep appending.
     */
    public static StringBuilder newBuilderWithValues(int size, String first, int firstValue, String second, int secondValue) {
        StringBuilder stringBuilder = new StringBuilder(size);
        stringBuilder.append(first).append(firstValue).append(second).append(secondValue);
        return stringBuilder;
    }

    public static StringBuilder newBuilderFrom(String text) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(text);
        return stringBuilder;
    }

    /**
     * Starts a new default-capacity builder; a null string argument is appended as "null".
     */
    public static StringBuilder newBuilderConcat(String first, String second) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(first);
        stringBuilder.append(second);
        return stringBuilder;
    }

    /**
     * Returns nothing; the caller reads the result from its own builder, e.g. ("id=", 7L, ";")
     * adds "id=7;".
     */
    public static void appendLongAndString(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * A null text throws NullPointerException. Example: "a" hashes to 97, so ("a", 1, 31)
     * gives 98 * 31 = 3038. Large results wrap.
     */
    public static int hashCodeTimes(String text, int hash, int multiplier) {
        return (text.hashCode() + hash) * multiplier;
    }

    /**
     * Like appendThreeAndLogWarning but with two strings. tag is used only as the tag.
     */
    public static void appendTwoAndLogWarning(StringBuilder builder, String first, String second, String tag) {
        builder.append(first);
        builder.append(second);
        Log.w(tag, builder.toString());
    }

    /**
     * Same appends as appendFourToString but returns nothing, leaving the caller to read its
     * builder.
     */
    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
