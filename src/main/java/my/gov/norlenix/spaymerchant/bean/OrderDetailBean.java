package my.gov.norlenix.spaymerchant.bean;

/**
 * Payment or refund detail answer. Every value in data is kept as received text, amounts
 * included, so they must be parsed before any arithmetic.
 */
public class OrderDetailBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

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

        public void setTrxAmount(String trxAmount) {
            this.trxAmount = trxAmount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPayCstName() {
            return payCstName;
        }

        public void setPayCstName(String payCstName) {
            this.payCstName = payCstName;
        }

        public String getSuccTime() {
            return succTime;
        }

        public void setSuccTime(String succTime) {
            this.succTime = succTime;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public String getCampaign() {
            return campaign;
        }

        public void setCampaign(String campaign) {
            this.campaign = campaign;
        }

        public String getCampaignDetailName() {
            return campaignDetailName;
        }

        public void setCampaignDetailName(String campaignDetailName) {
            this.campaignDetailName = campaignDetailName;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getMdrMode() {
            return mdrMode;
        }

        public void setMdrMode(String mdrMode) {
            this.mdrMode = mdrMode;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getTranFlowNo() {
            return tranFlowNo;
        }

        public void setTranFlowNo(String tranFlowNo) {
            this.tranFlowNo = tranFlowNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(String isRefund) {
            this.isRefund = isRefund;
        }
    }
}
