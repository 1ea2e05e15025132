public final class EncodedStrings extends StringsBase {
  private static int[] constants;
  public static int indexOffset;

  static {
    initEncodedData();
  }

  private static void initEncodedData() {
    constants = new int[2];
    // step added to the call counter on each call
    constants[0] = " ".length();

    // number of calls to skip before the language is applied
    constants[1] = 0x18 ^ 0x1d;
  }

  private static boolean isNonPositive(int i) {
    return i <= 0;
  }

  public final void decodeString() {
    int o = indexOffset;
    indexOffset = o + constants[0];

    // The value before the increment is compared, so with step 1 and limit 5 the first six calls
    // skip and every later call reloads a language.
    if (isGreater(o, constants[1])) {
      // A zero or negative lookup selects the default language.
      if (isNonPositive(LanguageStrings.lookupKey("indLanguage"))) {
        LanguageManager.loadLanguage();
        LanguageManager.defaultLanguage.apply();
      } else {
        LanguageManager.loadLanguage();
        LanguageManager.currentLanguage.apply();
      }
    }
  }

  private static boolean isGreater(int x, int y) {
    return x > y;
  }

}
