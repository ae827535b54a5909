/*
 * Shortens two-part titles made of a name and a number into a truncated name and a number padded
 * to at least two digits, in either order. formatTitle returns plain text. formatSpannableTitle
 * also takes a second line, cuts it to three characters, and styles the first line bold and the
 * second regular. Both rely on formatNameParts, which uses isNumeric to tell which part is the
 * number.
 */
package com.norrilio.gevx2016.common;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.norrilio.gevx2016.helpers.TabTypefaceSpan;

public class TextFormatter {
  /**
   * @param length number of letters to show after the spcific name expected format is
   *               <name> <number>
   */
  public static String formatTitle(String title, int length, boolean isLetterFirst) {
    // Titles that do not split into exactly two space-separated parts are returned unchanged.
    // Example: ("Hall 3", 2, true) gives "Ha 03"; with isLetterFirst false it gives "03 Ha".
    String returnedTitle = title;
    String[] separatedTitle = title.split(" ");
    if (separatedTitle.length == 2) {
      returnedTitle = formatNameParts(length, isLetterFirst, separatedTitle);
    }
    return returnedTitle;
  }

  public static Spannable formatSpannableTitle(Context context,
                                               String spannableTitle,
                                               int length,
                                               boolean isLetterFirst) {
    Spannable sb;
    // The separator is a space, a line break and a space, so "Hall 3 \n Org" splits into "Hall 3"
    // and "Org".
    String[] separatedSpannableTitle = spannableTitle.split(" \n ");

    String first;
    String second;

    if (separatedSpannableTitle.length != 2) {
      return new SpannableStringBuilder(spannableTitle);
    }
    // make sure 1st item is a title. items are split to convert format from:
    // <name> <number> \n <organization>
    String[] separatedTitle = separatedSpannableTitle[0].split(" ");

    // Only the first three characters of the trimmed second part are kept, so "Org Name" becomes
    // "Org". A second part shorter than three characters is kept whole.
    second = separatedSpannableTitle[1].trim();
    second = second.substring(0, Math.min(3, second.length()));

    if (separatedTitle.length != 2) {
      return new SpannableStringBuilder(spannableTitle);
    }

    first = formatNameParts(length, isLetterFirst, separatedTitle);

    // Both typefaces are loaded from assets on every call.
    Typeface boldTf = Typeface.createFromAsset(context.getAssets(),
            "fonts/Montserrat-Bold.otf");
    Typeface regTf = Typeface.createFromAsset(context.getAssets(),
            "fonts/Montserrat-Regular.otf");

    // With "Hall 3 \n Org" and length 2 the text is "Ha 03" plus a line break plus "Org". Bold
    // covers 0-5, and regular covers 5-9, including the line break.
    sb = new SpannableStringBuilder(first + "\n" + second);

    sb.setSpan(new TabTypefaceSpan(context, "", true, boldTf), 0, first.length(),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    sb.setSpan(new TabTypefaceSpan(context, "", false, regTf), first.length(),
            first.length() + second.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    return sb;
  }

  private static String formatNameParts(int length,
                                        boolean isLetterFirst,
                                        String[] separatedTitle) {
    String returnedTitle;// <name> <number>
    String numberString;
    String nameString;
    // The first part is the name unless Double.parseDouble accepts it, so "3 Hall" gives the name
    // "Hall". The number part must parse with Integer.parseInt, or NumberFormatException is
    // thrown. Leading zeros are dropped and then re-padded, so "007" becomes "07".
    if (!isNumeric(separatedTitle[0])) {
      nameString = separatedTitle[0];
      numberString = Integer.toString(Integer.parseInt(separatedTitle[1]));
    } else {
      nameString = separatedTitle[1];
      numberString = Integer.toString(Integer.parseInt(separatedTitle[0]));
    }

    if (numberString.length() == 1) {
      numberString = "0" + numberString;
    }

    // A negative length disables truncation. A name at least length long is cut to its first
    // length characters.
    if (nameString.length() < length || length < 0) {
      if (isLetterFirst) {
        returnedTitle = nameString + " " + numberString;
      } else {
        returnedTitle = numberString + " " + nameString;
      }
    } else {
      if (isLetterFirst) {
        returnedTitle = nameString.substring(0, length) + " " + numberString;
      } else {
        returnedTitle = numberString + " " + nameString.substring(0, length);
      }
    }
    return returnedTitle;
  }

  private static boolean isNumeric(String string) {
    boolean isNumeric = true;
    try {
      Double.parseDouble(string);
    } catch (NumberFormatException e) {
      isNumeric = false;
    }

    return isNumeric;
  }
}
