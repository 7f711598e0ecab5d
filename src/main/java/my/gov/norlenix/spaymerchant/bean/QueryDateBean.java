/*
 * A mutable data holder whose outer object carries a success flag, an int status, an error code
 * string, a locale string and two nested holders, DataBean and FAPPageBean. Every field is public
 * and also has a getter and setter that read or write it with no checks, so callers may use either
 * path and see the same value. Nothing is computed or validated here: unset object fields stay
 * null, ints stay 0 and booleans stay false.
 */
package my.gov.norlenix.spaymerchant.bean;

public class QueryDateBean {

    /**
     * Null until set, so code reading the totals must check it before dereferencing.
     */
    public DataBean data;
    /**
     * Primitive, so false until set; nothing here keeps it consistent with ResStatus or errorCode.
     */
    public boolean success;
    public FAPPageBean FAPPage;
    public String FAPLangLocale;
    /**
     * Primitive int, so a value that was never set reads as 0 and this class cannot tell that
     * apart from a real 0.
     */
    public int ResStatus;
    public String errorCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public FAPPageBean getFAPPage() {
        return FAPPage;
    }

    public void setFAPPage(FAPPageBean FAPPage) {
        this.FAPPage = FAPPage;
    }

    public String getFAPLangLocale() {
        return FAPLangLocale;
    }

    public void setFAPLangLocale(String FAPLangLocale) {
        this.FAPLangLocale = FAPLangLocale;
    }

    public int getResStatus() {
        return ResStatus;
    }

    public void setResStatus(int ResStatus) {
        this.ResStatus = ResStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * The three money-like values are held as strings, so no parsing or rounding happens here,
     * while the three counts are ints that default to 0.
     */
    public static class DataBean {

        public String totalAmount;
        public String income;
        public String expenditure;
        public int incomeNumber;
        public int expenditureNumber;
        /**
         * Stored on its own; nothing here keeps it equal to incomeNumber plus expenditureNumber.
         */
        public int totalNumber;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public int getExpenditureNumber() {
            return expenditureNumber;
        }

        public void setExpenditureNumber(int expenditureNumber) {
            this.expenditureNumber = expenditureNumber;
        }

        public String getExpenditure() {
            return expenditure;
        }

        public void setExpenditure(String expenditure) {
            this.expenditure = expenditure;
        }

        public int getIncomeNumber() {
            return incomeNumber;
        }

        public void setIncomeNumber(int incomeNumber) {
            this.incomeNumber = incomeNumber;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }
    }

    /**
     * Holds five strings and a cache flag and has no behaviour. RecordsBean declares its own class
     * with the same name and shape, but the two are separate types and neither can be assigned to
     * the other.
     */
    public static class FAPPageBean {

        public String contentType;
        public String page;
        public String view;
        public String type;
        public String charset;
        public boolean cache;

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCharset() {
            return charset;
        }

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public boolean isCache() {
            return cache;
        }

        public void setCache(boolean cache) {
            this.cache = cache;
        }
    }
}
