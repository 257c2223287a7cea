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

/**
 * Static helpers for building strings, bundles and exceptions. Methods that take a StringBuilder
 * append to it in place, so the caller's builder keeps the added text.
 */
public class AppUtils2 {

    /**
     * Appends the first three strings, then logs the whole builder as a warning with paramString4
     * as the tag. The tag itself is never appended.
     */
    public static void appendThreeAndLogWarning(StringBuilder paramStringBuilder, String paramString1, String paramString2, String paramString3, String paramString4) {
        paramStringBuilder.append(paramString1);
        paramStringBuilder.append(paramString2);
        paramStringBuilder.append(paramString3);
        Log.w(paramString4, paramStringBuilder.toString());
    }

    public static Bundle createBundleWithParcelable(String key, TrackModel paramParcelable) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, paramParcelable);
        return bundle;
    }

    public static SelectTracksFragment createFragment(Bundle paramBundle) {
        SelectTracksFragment fragment = new SelectTracksFragment();
        fragment.setArguments(paramBundle);
        return fragment;
    }

    /**
     * Reads the strong binder before recycling the parcel, so the caller must not use the parcel
     * afterwards.
     */
    public static IObjectWrapper readBinderInterface(Parcel paramParcel) {
        IObjectWrapper a1 = IObjectWrapper.Stub.asInterface(paramParcel.readStrongBinder());
        paramParcel.recycle();
        return a1;
    }

    /**
     * paramInt1 goes to the StringBuilder(int) constructor, so it only sets the initial capacity
     * and never appears in the output: (16, "x=", 3) gives "x=3". A negative value throws
     * NegativeArraySizeException.
     */
    public static String concatIntStringInt(int paramInt1, String paramString, int paramInt2) {
        StringBuilder stringBuilder = new StringBuilder(paramInt1);
        stringBuilder.append(paramString);
        stringBuilder.append(paramInt2);
        return stringBuilder.toString();
    }

    /**
     * As above, paramInt1 is only a capacity: (32, "w=", 4, ",h=", 5) gives "w=4,h=5".
     */
    public static String concatIntStringIntStringInt(int paramInt1, String paramString1, int paramInt2, String paramString2, int paramInt3) {
        StringBuilder stringBuilder = new StringBuilder(paramInt1);
        stringBuilder.append(paramString1);
        stringBuilder.append(paramInt2);
        stringBuilder.append(paramString2);
        stringBuilder.append(paramInt3);
        return stringBuilder.toString();
    }

    /**
     * Subtracts, scales, then offsets: (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4) {
        return ((paramFloat1 - paramFloat2) * paramFloat3 + paramFloat4);
    }

    /**
     * Overflow wraps silently, as with any int addition.
     */
    public static int sumInts(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        return paramInt1 + paramInt2 + paramInt3 + paramInt4;
    }

    /**
     * paramInt is a capacity only, not output text.
     */
    public static String concatIntStringLong(int paramInt, String paramString, long paramLong) {
        StringBuilder stringBuilder = new StringBuilder(paramInt);
        stringBuilder.append(paramString);
        stringBuilder.append(paramLong);
        return stringBuilder.toString();
    }

    public static String concatIntStringLongString(int paramInt1, String paramString1, long paramLong, String paramString2) {
        StringBuilder stringBuilder = new StringBuilder(paramInt1);
        stringBuilder.append(paramString1);
        stringBuilder.append(paramLong);
        stringBuilder.append(paramString2);
        return stringBuilder.toString();
    }

    public static String concatStringInt(String paramString, int paramInt) {
        return paramString + paramInt;
    }

    public static String concatStringIntString(String paramString1, int paramInt, String paramString2) {
        return paramString1 + paramInt + paramString2;
    }

    public static String concatStringIntStringInt(String paramString1, int paramInt1, String paramString2, int paramInt2) {
        return paramString1 + paramInt1 + paramString2 + paramInt2;
    }

    public static String concatStringLong(String paramString, long paramLong) {
        return paramString + paramLong;
    }

    public static String concatStringUri(String paramString, Uri paramUri) {
        return paramString + paramUri;
    }

    /**
     * String concatenation prints a null paramObject as "null".
     */
    public static String concatStringObjectString(String paramString1, Fragment paramObject, String paramString2) {
        return paramString1 + paramObject + paramString2;
    }

    public static String concatStrings(String paramString1, String paramString2) {
        return paramString1 + paramString2;
    }

    /**
     * Multiplies before the integer division, so truncation happens once: (7, 3, 2, 1) gives 21 /
     * 2 + 1 = 11. The product can overflow, and a paramInt3 of zero throws ArithmeticException.
     */
    public static int multiplyDivideAdd(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        return paramInt1 * paramInt2 / paramInt3 + paramInt4;
    }

    public static String concatThreeStrings(String paramString1, String paramString2, String paramString3) {
        return paramString1 + paramString2 + paramString3;
    }

    public static String appendTwoToString(StringBuilder paramStringBuilder, String paramString1, String paramString2) {
        paramStringBuilder.append(paramString1);
        paramStringBuilder.append(paramString2);
        return paramStringBuilder.toString();
    }

    public static String appendThreeToString(StringBuilder paramStringBuilder, String paramString1, String paramString2, String paramString3) {
        paramStringBuilder.append(paramString1);
        paramStringBuilder.append(paramString2);
        paramStringBuilder.append(paramString3);
        return paramStringBuilder.toString();
    }

    public static String appendFourToString(StringBuilder paramStringBuilder, String paramString1, String paramString2, String paramString3, String paramString4) {
        paramStringBuilder.append(paramString1);
        paramStringBuilder.append(paramString2);
        paramStringBuilder.append(paramString3);
        paramStringBuilder.append(paramString4);
        return paramStringBuilder.toString();
    }

    public static String appendPositionDescription(XmlPullParser paramXmlPullParser, StringBuilder paramStringBuilder, String paramString) {
        paramStringBuilder.append(paramXmlPullParser.getPositionDescription());
        paramStringBuilder.append(paramString);
        return paramStringBuilder.toString();
    }

    /**
     * paramInt sets capacity only, so the returned builder holds just paramString.
     */
    public static StringBuilder newBuilderWithString(int paramInt, String paramString) {
        StringBuilder stringBuilder = new StringBuilder(paramInt);
        stringBuilder.append(paramString);
        return stringBuilder;
    }

    public static StringBuilder newBuilderWithValues(int paramInt1, String paramString1, int paramInt2, String paramString2, int paramInt3) {
        StringBuilder stringBuilder = new StringBuilder(paramInt1);
        stringBuilder.append(paramString1).append(paramInt2).append(paramString2).append(paramInt3);
        return stringBuilder;
    }

    public static StringBuilder newBuilderFrom(String paramString) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(paramString);
        return stringBuilder;
    }

    public static StringBuilder newBuilderConcat(String paramString1, String paramString2) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(paramString1);
        stringBuilder.append(paramString2);
        return stringBuilder;
    }

    public static void appendLongAndString(StringBuilder paramStringBuilder, String paramString1, long paramLong, String paramString2) {
        paramStringBuilder.append(paramString1);
        paramStringBuilder.append(paramLong);
        paramStringBuilder.append(paramString2);
    }

    /**
     * A null paramString throws NullPointerException. Example: "a" hashes to 97, so ("a", 1, 31)
     * gives 98 * 31 = 3038. Large results wrap.
     */
    public static int hashCodeTimes(String paramString, int paramInt1, int paramInt2) {
        return (paramString.hashCode() + paramInt1) * paramInt2;
    }

    /**
     * Like appendThreeAndLogWarning but with two strings. paramString3 is used only as the tag.
     */
    public static void appendTwoAndLogWarning(StringBuilder paramStringBuilder, String paramString1, String paramString2, String paramString3) {
        paramStringBuilder.append(paramString1);
        paramStringBuilder.append(paramString2);
        Log.w(paramString3, paramStringBuilder.toString());
    }

    public static void appendFourStrings(StringBuilder paramStringBuilder, String paramString1, String paramString2, String paramString3, String paramString4) {
        paramStringBuilder.append(paramString1);
        paramStringBuilder.append(paramString2);
        paramStringBuilder.append(paramString3);
        paramStringBuilder.append(paramString4);
    }
}
