/*
 * Supplies the text for auto-update error codes as a ListResourceBundle, which the standard
 * ResourceBundle lookup picks for the "ja" locale through the class-name suffix. A static
 * initializer builds one table of key and text pairs once, when the class is initialized, and
 * getContents hands that table to ListResourceBundle, which builds its own lookup map from it on
 * the first query. Each key comes from ResourceKey applied to an AutoUpdatesErrorCode constant, in
 * value, cause and action forms, so one error code can carry up to three separate messages.
 * Callers never read the table directly; they ask the bundle for a key and get the matching string
 * back.
 */
package oracle.install.ivw.common.resource;

import java.util.ListResourceBundle;

import oracle.install.commons.util.ResourceKey;

/**
 * A key missing from this table is looked up in the parent bundle that ResourceBundle.getBundle
 * links in, if there is one, and getString throws MissingResourceException when no bundle in that
 * chain has it. To give this locale its own text for a new error code, add that code's rows to the
 * table below; without them, lookups quietly fall back along the parent chain.
 */
public class AutoUpdatesErrorResID_ja extends ListResourceBundle
{
    
    /**
     * Each row holds two elements, the key first and the text second. ListResourceBundle casts
     * every key to String when it loads the rows, so the ResourceKey methods must return Strings
     * or loading fails with ClassCastException. A null key or null text makes loading throw
     * NullPointerException. Rows go into a map in array order, so if two rows produce the same
     * key, the later row silently wins.
     */
    private static final Object[][]contents;
    /**
     * Runs once during class initialization, before any instance can call getContents, so the
     * final field is always set when it is read. The table has 35 rows. Eleven error codes each
     * get value, cause and action rows. UPDATES_SECTION_MISSING and
     * EXISTENT_UPDATES_LOCATION_PROVIDED get only a value row, so asking for their cause or action
     * falls through to the parent chain.
     */
    static
    {
        // The text is written as Unicode escapes so the source file stays ASCII. Every + joins two
        // literals, so the compiler folds each entry into one constant string at no runtime cost.
        // Some rows carry identical text: the value rows of UPDATES_DOWNLOAD_FAILED and
        // FAILURE_IN_UPDATES_RETRIEVAL, and the value and cause rows of
        // PATCHDOWNLOAD_LOCATION_INVALID and of NO_DOWNLOAD_PRIVILEGES. The last pair is split at
        // different points but joins to the same string. Each row is its own literal, so editing
        // one leaves its twin unchanged.
        contents =
            new Object[][] 
            {
                {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED),
                 "My Oracle Support\u3078\u306E\u63A5\u7D9A\u3092\u78BA\u7ACB\u3067\u304D\u307E" +
                 "\u305B\u3093\u3067\u3057\u305F\u3002"},
                {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED), 
                 "\u6307\u5B9A\u3057\u305F\u8CC7\u683C\u8A3C\u660E\u304C\u7121\u52B9\u3067\u3042\u308B\u304B" +
                 "\u3001\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u63A5\u7D9A\u306B\u554F\u984C\u304C\u3042\u308B" +
                 "\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002"}, 
                {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_CONNECTION_FAILED), 
                 "My Oracle Support\u306E\u8CC7\u683C\u8A3C\u660E\u3092\u78BA\u8A8D\u3057\u307E\u3059\u3002\u30D7" +
                 "\u30ED\u30AD\u30B7\u8A2D\u5B9A\u3068\u8A8D\u8A3C\u8CC7\u683C\u8A3C\u660E\u3001\u304A\u3088\u3073\u30CD" +
                 "\u30C3\u30C8\u30EF\u30FC\u30AF\u63A5\u7D9A\u3082\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
                {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_PASSWORD_EMPTY), 
                 "My Oracle Support\u306E\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u7A7A\u3067\u3059\u3002"}, 
                {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_PASSWORD_EMPTY), 
                 "My Oracle Support\u306E\u30D1\u30B9\u30EF\u30FC\u30C9\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B" +
                 "\u3093\u3002"}, 
                {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_PASSWORD_EMPTY), 
                 "\u6709\u52B9\u306AMy Oracle Support\u30D1\u30B9\u30EF\u30FC\u30C9\u3092\u6307\u5B9A\u3057" +
                 "\u3066\u304F\u3060\u3055\u3044\u3002"}, 
                {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_EMPTY), 
                 "My Oracle Support\u306E\u30E6\u30FC\u30B6\u30FC\u540D\u304C\u7A7A\u3067\u3059\u3002"}, 
                {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_EMPTY), 
                 "My Oracle Support\u306E\u30E6\u30FC\u30B6\u30FC\u540D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B" +
                 "\u3093\u3002"}, 
                {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_EMPTY),
                 "\u6709\u52B9\u306AMy Oracle Support\u30E6\u30FC\u30B6\u30FC\u540D\u3092\u6307" +
                 "\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, 
                {ResourceKey.value(AutoUpdatesErrorCode.UPDATES_DOWNLOAD_FAILED), 
                 "My Oracle Support\u304B\u3089\u306E\u66F4\u65B0\u306E\u53D6\u5F97" +
                 "\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"}, 
                {ResourceKey.cause(AutoUpdatesErrorCode.UPDATES_DOWNLOAD_FAILED),
                 "\u3053\u308C\u306F\u3001\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u63A5\u7D9A\u306E\u554F" +
                 "\u984C\u304C\u539F\u56E0\u3067\u3042\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002"}, 
                {ResourceKey.action(AutoUpdatesErrorCode.UPDATES_DOWNLOAD_FAILED), 
                 "My Oracle Support\u3078\u306E\u63A5\u7D9A\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, 
                {ResourceKey.value(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID), 
                 "\u30A4\u30F3\u30B9\u30C8\u30FC\u30E9\u306F\u3001\u6307\u5B9A\u3055\u308C\u305F\u30C7\u30A3\u30EC" +
                 "\u30AF\u30C8\u30EA\u306B\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u66F4\u65B0\u3092\u691C\u51FA\u3067" +
                 "\u304D\u307E\u305B\u3093\u3002"}, 
                {ResourceKey.cause(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID), 
                 "\u30A4\u30F3\u30B9\u30C8\u30FC\u30E9\u306F\u3001\u6307\u5B9A\u3055\u308C\u305F\u30C7\u30A3\u30EC" +
                 "\u30AF\u30C8\u30EA\u306B\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u66F4\u65B0\u3092\u691C\u51FA\u3067" +
                 "\u304D\u307E\u305B\u3093\u3002"}, 
                {ResourceKey.action(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_INVALID), 
                 "\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u306E\u66F4\u65B0\u3092\u30AA\u30D5\u30E9\u30A4" +
                 "\u30F3\u30FB\u30E2\u30FC\u30C9\u3067\u6A5F\u80FD\u3055\u305B\u308B\u306B\u306F\u3001\u30C0\u30A6" +
                 "\u30F3\u30ED\u30FC\u30C9\u3057\u305F\u66F4\u65B0\u304C\u7279\u5B9A\u306E\u30D1\u30B9\u306E\u5834" +
                 "\u6240\u306B\u5B58\u5728\u3057\u3066\u3044\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" +
                 "\u8A73\u7D30\u306F\u3001\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u30FB\u30DE\u30CB\u30E5\u30A2" +
                 "\u30EB\u3092\u53C2\u7167\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
                {ResourceKey.value(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY), 
                                "\u6307\u5B9A\u3057\u305F\u30D1\u30C3\u30C1\u30FB\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u306E" +
                                "\u5834\u6240\u306F\u7A7A\u3067\u3059\u3002"}, 
                                {ResourceKey.cause(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY), 
                                "\u30D1\u30C3\u30C1\u306E\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u5834\u6240\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B" +
                                "\u3093\u3002"}, 
                                {ResourceKey.action(AutoUpdatesErrorCode.PATCHDOWNLOAD_LOCATION_EMPTY), 
                                "\u66F4\u65B0\u304C\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u3055\u308C\u3066\u3044\u308B\u5834\u6240" +
                                "\u3092\u6307\u5B9A\u3057\u307E\u3059\u3002"},
                {ResourceKey.value(AutoUpdatesErrorCode.METADATA_PARSE_FAILED),
                 "\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u3057\u305F\u30E1\u30BF\u30C7\u30FC\u30BF\u304B\u3089\u8A73\u7D30" +
                 "\u3092\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093\u3002"}, 
                {ResourceKey.cause(AutoUpdatesErrorCode.METADATA_PARSE_FAILED), 
                 "\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u3057\u305F\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u66F4\u65B0\u306E" +
                 "\u30E1\u30BF\u30C7\u30FC\u30BF\u304C\u6B63\u3057\u304F\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8\u3055\u308C" +
                 "\u3066\u3044\u307E\u305B\u3093\u3002"}, 
                {ResourceKey.action(AutoUpdatesErrorCode.METADATA_PARSE_FAILED),
                 "\u30ED\u30B0\u3092\u53C2\u7167\u3059\u308B\u304B\u3001Oracle\u30B5\u30DD" +
                 "\u30FC\u30C8\u30FB\u30B5\u30FC\u30D3\u30B9\u306B\u9023\u7D61\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
                {ResourceKey.value(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL), 
                 "My Oracle Support\u304B\u3089\u306E\u66F4\u65B0\u306E\u53D6\u5F97" +
                 "\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002"}, 
                {ResourceKey.cause(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL), 
                 "\u6307\u5B9A\u3057\u305FMy Oracle Support\u8CC7\u683C\u8A3C\u660E" +
                 "\u306B\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u6A29\u9650\u304C\u306A\u3044\u304B\u3001\u30CD\u30C3\u30C8\u30EF" +
                 "\u30FC\u30AF\u307E\u305F\u306F\u30D7\u30ED\u30AD\u30B7\u8A8D\u8A3C" +
                 "\u306E\u554F\u984C\u304C\u3042\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002"}, 
                {ResourceKey.action(AutoUpdatesErrorCode.FAILURE_IN_UPDATES_RETRIEVAL), 
                 "\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u6A29\u9650\u306E\u3042\u308B" +
                 "\u8CC7\u683C\u8A3C\u660E\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u307E\u305F\u3001" +
                 "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u63A5\u7D9A\u3092\u78BA\u8A8D\u3057\u3001\u30D7" +
                 "\u30ED\u30AD\u30B7\u30FB\u30EC\u30EB\u30E0\u304C\u3042\u308B\u5834\u5408\u306F\u3001\u30D7" +
                 "\u30ED\u30AD\u30B7\u8CC7\u683C\u8A3C\u660E\u3082\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
                {ResourceKey.value(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_INVALID), 
                 "My Oracle Support\u30E6\u30FC\u30B6\u30FC\u540D\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060" +
                 "\u3055\u3044\u3002"}, 
                {ResourceKey.cause(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_INVALID), 
                 "\u6307\u5B9A\u3055\u308C\u305F\u30E6\u30FC\u30B6\u30FC\u540D\u306F\u7121\u52B9\u3067\u3059\u3002\u7121\u52B9" +
                 "\u306A\u6587\u5B57\u304C\u542B\u307E\u308C\u3066\u3044\u308B\u304B\u3001\u6A19\u6E96" +
                 "\u306E\u96FB\u5B50\u30E1\u30FC\u30EB\u30FB\u30A2\u30C9\u30EC\u30B9\u306E\u5F62\u5F0F\u306B" +
                 "\u5F93\u3063\u3066\u3044\u307E\u305B\u3093\u3002"}, 
                {ResourceKey.action(AutoUpdatesErrorCode.MYORACLESUPPORT_USERNAME_INVALID), 
                 "RFC 2822\u304A\u3088\u3073RFC 2821\u66F8\u5F0F" +
                 "\u306B\u5F93\u3063\u3066\u3001\u96FB\u5B50\u30E1\u30FC\u30EB\u30FB\u30A2\u30C9\u30EC\u30B9\u3092" +
                 "\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, 
                {ResourceKey.value(AutoUpdatesErrorCode.INSUFFICIENT_SPACE_IN_DOWNLOAD_LOC), 
                 "\u6307\u5B9A\u3057\u305F\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9" +
                 "\u306E\u5834\u6240\u306B\u5341\u5206\u306A\u9818\u57DF\u304C\u3042\u308A\u307E\u305B\u3093\u3002"}, 
                {ResourceKey.cause(AutoUpdatesErrorCode.INSUFFICIENT_SPACE_IN_DOWNLOAD_LOC),
                 "\u6307\u5B9A\u3057\u305F\u5834\u6240\u306B\u3001\u3059\u3079" +
                 "\u3066\u306E\u66F4\u65B0\u3092\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u3059\u308B\u305F\u3081" +
                 "\u306E\u9818\u57DF\u304C\u3042\u308A\u307E\u305B\u3093\u3002"}, 
                {ResourceKey.action(AutoUpdatesErrorCode.INSUFFICIENT_SPACE_IN_DOWNLOAD_LOC), 
                 "\u5341\u5206\u306A\u9818\u57DF\u306E\u3042\u308B\u5834\u6240" +
                 "\u3092\u9078\u629E\u3059\u308B\u304B\u3001\u65E2\u5B58\u306E\u30DC\u30EA\u30E5\u30FC\u30E0" +
                 "\u306E\u9818\u57DF\u3092\u89E3\u653E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
                {ResourceKey.value(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES), 
                 "\u6307\u5B9A\u3055\u308C\u305FMy Oracle Support" +
                 "\u8CC7\u683C\u8A3C\u660E\u306B\u306F\u3001\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u6A29\u9650\u304C\u3042\u308A" +
                 "\u307E\u305B\u3093\u3002"}, 
                {ResourceKey.cause(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES), 
                 "\u6307\u5B9A\u3055\u308C\u305FMy Oracle Support" +
                 "\u8CC7\u683C\u8A3C\u660E\u306B\u306F\u3001\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u6A29\u9650\u304C\u3042" +
                 "\u308A\u307E\u305B\u3093\u3002"},
                {ResourceKey.action(AutoUpdatesErrorCode.NO_DOWNLOAD_PRIVILEGES),
                 "\u6700\u65B0\u306E\u66F4\u65B0\u3092\u78BA\u8A8D\u3059\u308B\u306B\u306F\u3001" +
                 "\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u6A29\u9650\u306E\u3042\u308BMy Oracle " +
                 "Support\u8CC7\u683C\u8A3C\u660E\u3092\u6307\u5B9A\u3057\u3066\u304F" +
                 "\u3060\u3055\u3044\u3002"},
                {ResourceKey.value(AutoUpdatesErrorCode.UPDATES_SECTION_MISSING), 
                 "\u66F4\u65B0\u306E\u5834\u6240\u3092\u8AAD\u307F\u53D6\u308C\u307E\u305B\u3093\u3002"}, 
                {ResourceKey.value(AutoUpdatesErrorCode.EXISTENT_UPDATES_LOCATION_PROVIDED),
                 "\u6307\u5B9A\u3055\u308C\u305F\u5834\u6240\u306B\u306F\u3001\u3059\u3067" +
                 "\u306B\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u3055\u308C\u305F\u30BD\u30D5\u30C8\u30A6\u30A7" +
                 "\u30A2\u306E\u66F4\u65B0\u304C\u5B58\u5728\u3059\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A" +
                 "\u307E\u3059\u3002\u3053\u306E\u5834\u6240\u306B\u30C0\u30A6\u30F3\u30ED\u30FC\u30C9\u3059" +
                 "\u308B\u3068\u3001\u65E2\u5B58\u306E\u30BD\u30D5\u30C8\u30A6\u30A7" +
                 "\u30A2\u306E\u66F4\u65B0\u304C\u4E0A\u66F8\u304D\u3055\u308C\u307E\u3059\u3002"}
            };
    }

    /**
     * ListResourceBundle calls this when it first needs its lookup map, not on every lookup. After
     * that, key queries are answered from the map it built.
     */
    @Override
    protected Object[][] getContents() 
    {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // sees the same rows. Changing the array after a bundle has built its map would not show
        // up in that bundle's lookups.
        return contents;
    }
}
