/*
 * A mutable data holder for a list of record rows, with the same outer fields as QueryDateBean
 * plus an errors holder. Its DataBean wraps one List of RecordsListBean rows, and each row keeps
 * its values as strings except ROWNUM_, which is an int. All fields are public and paired with
 * accessors that read or write them directly, so the list is kept by reference as given and later
 * changes to that list show through getRecordsList. The nested classes are static, so rows and
 * holders can be created without an outer instance.
 */
package my.gov.norlenix.spaymerchant.bean;

import java.util.List;

public class RecordsBean {

    public DataBean data;
    /**
     * Primitive, so false until set; it is independent of errorCode and errors, and nothing here
     * keeps them consistent.
     */
    public boolean success;
    public FAPPageBean FAPPage;
    public String FAPLangLocale;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    public int ResStatus;
    public ErrorsBean errors;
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

    public ErrorsBean getErrors() {
        return errors;
    }

    public void setErrors(ErrorsBean errors) {
        this.errors = errors;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public static class DataBean {
        /**
         * Null until set; no empty list is created by default, so callers must check for null
         * before iterating.
         */
        public List<RecordsListBean> recordsList;

        public List<RecordsListBean> getRecordsList() {
            return recordsList;
        }

        public void setRecordsList(List<RecordsListBean> recordsList) {
            this.recordsList = recordsList;
        }
    }

    /**
     * Each row holds all its values except ROWNUM_ as strings, so amounts, times and statuses
     * reach callers exactly as stored, with no parsing, formatting or check.
     */
    public static class RecordsListBean {

        /**
         * The only int in a row; it defaults to 0 when never set.
         */
        public int ROWNUM_;
        public String payCstNo;
        public String tranFlowNo;
        public String payCstName;
        /**
         * trxAmount and trxAmout are two separate fields with separate accessor pairs. Writing one
         * leaves the other unchanged, so code must read the one that was actually filled.
         */
        public String trxAmount;
        public String trxAmout;
        public String createTime;
        public String orderNo;
        public String orderStatus;
        public String succTime;
        public String description;
        public String orderTypeDesc;
        /**
         * Held as a String rather than a boolean, so callers must compare its text, and it is null
         * when never set.
         */
        public String isRefund;
        public String orderType;
        public String cashierNo;

        public int getROWNUM_() {
            return ROWNUM_;
        }

        public void setROWNUM_(int ROWNUM_) {
            this.ROWNUM_ = ROWNUM_;
        }

        public String getPayCstNo() {
            return payCstNo;
        }

        public void setPayCstNo(String payCstNo) {
            this.payCstNo = payCstNo;
        }

        /**
         * This accessor pair uses the name Tranflow while the field is tranFlowNo. Both reach the
         * same value, but a search for getTranFlowNo will not find it.
         */
        public String getTranflow() {
            return tranFlowNo;
        }

        public void setTranflow(String tranFlowNo) {
            this.tranFlowNo = tranFlowNo;
        }

        public String getPayCstName() {
            return payCstName;
        }

        public void setPayCstName(String payCstName) {
            this.payCstName = payCstName;
        }

        public String getTrxAmount() {
            return trxAmount;
        }

        public void setTrxAmount(String trxAmount) {
            this.trxAmount = trxAmount;
        }

        public String getTrxAmout() {
            return trxAmout;
        }

        public void setTrxAmout(String trxAmout) {
            this.trxAmout = trxAmout;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getSuccTime() {
            return succTime;
        }

        public void setSuccTime(String succTime) {
            this.succTime = succTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOrderTypeDesc() {
            return orderTypeDesc;
        }

        public void setOrderTypeDesc(String orderTypeDesc) {
            this.orderTypeDesc = orderTypeDesc;
        }

        public String getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(String isRefund) {
            this.isRefund = isRefund;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getCashierNo() {
            return cashierNo;
        }

        public void setCashierNo(String cashierNo) {
            this.cashierNo = cashierNo;
        }
    }

    /**
     * Has the same fields as QueryDateBean.FAPPageBean but is a distinct type, so a value of one
     * cannot be passed where the other is expected.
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

    public static class ErrorsBean {
    }
}
