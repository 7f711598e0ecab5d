package common.util.text.format;

/**
 * Text formatting helpers.
 */
public class CurrencyFormatter {

    /**
     * Joins the date parts into yyyyMMdd. The parts are used as given, so month and day must
     * already be zero-padded ("2024", "03", "07" -> "20240307").
     */
    public static String formatDate(String year, String month, String day) {
        return year + month + day;
    }
}
