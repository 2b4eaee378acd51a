/*
 * Maps integer language ids 0 to 58 to short language code strings, using a table filled once when
 * the class loads. getLanguageCode passes a containment check to ArgumentChecks before looking an
 * id up. getLegacyLanguageCode special-cases id 21 and otherwise looks the id up without a check.
 */
package app.translate;

import checks.ArgumentChecks;

import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.jc;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.zzo;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.zzv;

/**
 * Converts internal language identifiers to language codes.
 */
public abstract class LanguageCodes {

  /**
   * Filled in the static block from ids 0 to 58, each passed with its code to the builder; both
   * public methods read it.
   */
  private static final zzo languageCodeMap;
  /**
   * Pairs the codes "iw", "in" and "nb" with ids 21, 26 and 40, which the table below gives as
   * "he", "id" and "no".
   */
  private static final zzv languageIdMap = zzv.zza("iw", 21, "in", 26, "nb", 40);

  static {
    jc builder = new jc();
    builder.a(0, "af");
    builder.a(1, "ar");
    builder.a(2, "be");
    builder.a(3, "bg");
    builder.a(4, "bn");
    builder.a(5, "ca");
    builder.a(6, "cs");
    builder.a(7, "cy");
    builder.a(8, "da");
    builder.a(9, "de");
    builder.a(10, "el");
    builder.a(11, "en");
    builder.a(12, "eo");
    builder.a(13, "es");
    builder.a(14, "et");
    builder.a(15, "fa");
    builder.a(16, "fi");
    builder.a(17, "fr");
    builder.a(18, "ga");
    builder.a(19, "gl");
    builder.a(20, "gu");
    builder.a(21, "he");
    builder.a(22, "hi");
    builder.a(23, "hr");
    builder.a(24, "ht");
    builder.a(25, "hu");
    builder.a(26, "id");
    builder.a(27, "is");
    builder.a(28, "it");
    builder.a(29, "ja");
    builder.a(30, "ka");
    builder.a(31, "kn");
    builder.a(32, "ko");
    builder.a(33, "lt");
    builder.a(34, "lv");
    builder.a(35, "mk");
    builder.a(36, "mr");
    builder.a(37, "ms");
    builder.a(38, "mt");
    builder.a(39, "nl");
    builder.a(40, "no");
    builder.a(41, "pl");
    builder.a(42, "pt");
    builder.a(43, "ro");
    builder.a(44, "ru");
    builder.a(45, "sk");
    builder.a(46, "sl");
    builder.a(47, "sq");
    builder.a(48, "sv");
    builder.a(49, "sw");
    builder.a(50, "ta");
    builder.a(51, "te");
    builder.a(52, "th");
    builder.a(53, "tl");
    builder.a(54, "tr");
    builder.a(55, "uk");
    builder.a(56, "ur");
    builder.a(57, "vi");
    builder.a(58, "zh");
    languageCodeMap = builder.b();
  }

  public static String getLanguageCode(int language) {
    zzv map = LanguageCodes.languageCodeMap;
    // For example, 99 is not among the ids passed above, so the check is given false with the
    // message "Invalid language 99".
    ArgumentChecks.checkArgument(map.containsKey(Integer.valueOf(language)), "Invalid language " + language);
    return (String) map.get(Integer.valueOf(language));
  }

  public static String getLegacyLanguageCode(int language) {
    // Id 21 returns "iw" instead of the table's "he" without consulting the map. Every other id
    // goes straight to languageCodeMap.get with no argument check.
    return language == 21 ? "iw" : (String) languageCodeMap.get(Integer.valueOf(language));
  }
}
