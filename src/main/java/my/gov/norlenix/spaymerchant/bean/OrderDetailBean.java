/*
 * A plain holder for the payment or refund detail answer. The JSON parser fills data and the
 * DataBean fields under it, and the screens read them back through the getters. Nothing is
 * computed, checked or converted here.
 */
package my.gov.norlenix.spaymerchant.bean;

/**
 * Payment or refund detail answer. Every value in data is kept as received text, amounts
 * included, so they must be parsed before any arithmetic.
 */
public class OrderDetailBean {

    /**
     * Null until something assigns it; getData hands it back unchanged, so callers must check it
     * before reading any field.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so it can be created without an enclosing OrderDetailBean instance.
     */
    public static class DataBean {

        /**
         * trxAmount, realAmount, feeAmount and serviceCharge are amount texts;
         * BigDecimalUtils.getStandardAmount accepts such text and throws NumberFormatException on
         * anything that is not a number.
         */
        public String trxAmount;
        public String description;
        public String payCstName;
        public String succTime;
        public String realAmount;
        public String campaign;
        public String campaignDetailName;
        public String coupon;
        public String couponName;
        public String rights;
        public String points;
        public String mdrMode;
        public String feeAmount;
        public String serviceCharge;
        public String tranFlowNo;
        public String orderNo;
        /**
         * Text rather than boolean, so it has to be compared as a string.
         */
        public String isRefund;

        public String getTrxAmount() {
            return trxAmount;
        }

        public String getDescription() {
            return description;
        }

        public String getPayCstName() {
            return payCstName;
        }

        public String getSuccTime() {
            return succTime;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getCampaign() {
            return campaign;
        }

        public String getCampaignDetailName() {
            return campaignDetailName;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getRights() {
            return rights;
        }

        public String getPoints() {
            return points;
        }

        public String getMdrMode() {
            return mdrMode;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public String getTranFlowNo() {
            return tranFlowNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Returns text, so compare it with equals and never with ==.
         */
        public String getIsRefund() {
            return isRefund;
        }
    }
}
